/*
 * Response whose DataBean pairs two independent lists: forum entries (dateline, fid, forumname,
 * replies, subject, tid, views) and user entries (avatar, uid, username). Nothing here relates a
 * ForumBean to a UserBean by index or id, so callers that show them together must match them
 * themselves. All values are Strings, and each getter returns the stored list or object itself, so
 * edits through it change this bean.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class UserAndInvitation extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Either list may be null if never set, independently of the other.
         */
        private List<ForumBean> forum;
        private List<UserBean> user;

        public List<ForumBean> getForum() {
            return forum;
        }

        public void setForum(List<ForumBean> forum) {
            this.forum = forum;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        /**
         * Only plain getters and setters with no equals or hashCode override, so two entries with
         * the same tid are still different objects in sets, maps and List.remove.
         */
        public static class ForumBean implements Serializable {

            private String dateline;
            private String fid;
            private String forumname;
            /**
             * replies and views are counts held as text; sorting by them needs numeric parsing,
             * since string order puts "10" before "9".
             */
            private String replies;
            private String subject;
            private String tid;
            private String views;

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getForumname() {
                return forumname;
            }

            public void setForumname(String forumname) {
                this.forumname = forumname;
            }

            public String getReplies() {
                return replies;
            }

            public void setReplies(String replies) {
                this.replies = replies;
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

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }
        }

        /**
         * Holds identity fields only; with no equals override, a match on user must compare getUid
         * values with equals rather than the beans themselves.
         */
        public static class UserBean implements Serializable {

            private String avatar;
            private String uid;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
