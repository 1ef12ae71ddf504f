/*
 * Holds a reply whose data is a list of entries, each made of seven string fields: author,
 * bean_num, dateline, uid, small_type, subject and tid. The list and its elements are plain
 * mutable holders with no checks, so any field can be null.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class ScrollDataBean extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * renaming a field makes earlier serialized entries unreadable.
     */
    public static class DataBean implements Serializable {

        private String author;
        /**
         * Kept as a String, like dateline, so comparing or adding it as a number means the caller
         * parses it first and handles a value that doesn't parse.
         */
        private String bean_num;
        private String dateline;
        private String uid;
        private String small_type;
        private String subject;
        private String tid;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getBean_num() {
            return bean_num;
        }

        public void setBean_num(String bean_num) {
            this.bean_num = bean_num;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSmall_type() {
            return small_type;
        }

        public void setSmall_type(String small_type) {
            this.small_type = small_type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
