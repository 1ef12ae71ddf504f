/*
 * Plain Serializable record with text, ids, a dateline and two String lists, img and attach.
 * Unlike the neighbouring response beans it extends nothing, so it carries no BaseResponse
 * members.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing its fields
 * or public methods makes earlier serialized instances fail to read back with
 * InvalidClassException.
 */
public class SupplementListBean implements Serializable {

    private String dateline;
    private String isedit;
    private String message;
    private String pid;
    /**
     * img and attach are separate lists with no link between their indexes kept here, and both
     * getters return the stored lists themselves, not copies.
     */
    private List<String> img;
    private String status;
    private String tid;
    private List<String> attach;
    /**
     * isDel, isedit and status are Strings, not booleans, so a check needs a string comparison,
     * and a null value must be handled before calling equals on it.
     */
    private String isDel;

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public List<String> getAttach() {
        return attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }
}
