/*
 * Models a profile response. data holds the user's avatar, follower and following values, postNum,
 * sightml, type and username, plus a goldenBean block. That block carries account and total
 * strings, several more strings, a report list, a withdraw log list and a switch object. Every
 * nested type is Serializable, so the whole tree serializes together. Gson's @SerializedName lets
 * the keyword key "switch" land on switchX.
 */
package zxlt.com.zxlt.mvp.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MyBean extends BaseResponse {

    /**
     * Null until set; every profile field hangs off it, so a null here means none of them are
     * available.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String avatar;
        /**
         * follower, following and postNum are strings even when they hold counts, so parse them
         * before any arithmetic.
         */
        private String follower;
        private String following;
        /**
         * The only non-string field of DataBean, and it is null until set. Guard it before
         * reaching its fields: getGoldenBean().getTotal() throws NullPointerException when
         * goldenBean is null.
         */
        private GoldenBeanBean goldenBean;
        private String postNum;
        /**
         * Holds text as received; nothing here escapes or strips markup, so whatever renders it
         * gets the content unchanged.
         */
        private String sightml;
        private String type;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFollower() {
            return follower;
        }

        public void setFollower(String follower) {
            this.follower = follower;
        }

        public String getFollowing() {
            return following;
        }

        public void setFollowing(String following) {
            this.following = following;
        }

        public GoldenBeanBean getGoldenBean() {
            return goldenBean;
        }

        public void setGoldenBean(GoldenBeanBean goldenBean) {
            this.goldenBean = goldenBean;
        }

        public String getPostNum() {
            return postNum;
        }

        public void setPostNum(String postNum) {
            this.postNum = postNum;
        }

        public String getSightml() {
            return sightml;
        }

        public void setSightml(String sightml) {
            this.sightml = sightml;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public static class GoldenBeanBean implements Serializable {

            /**
             * account and total are both strings; nothing here checks that they agree or that
             * either parses as a number.
             */
            private String account;
            /**
             * Name used as it stands; its getter and setter follow it, so a rename must change all
             * three.
             */
            private String artice;
            private String install;
            private String install_type;
            private String invite;
            /**
             * A null list differs from an empty one here, so loop over it only after a null check.
             */
            private List<ReportBean> report;
            /**
             * A separate string kept beside the report list; nothing in this class links the two.
             */
            private String reportInfo;
            private String share;
            @SerializedName("switch")
            private SwitchXBean switchX;
            private String total;
            /**
             * Each WithdrawLogBean is one entry with amout, author, dateline and uid strings, kept
             * in the order received.
             */
            private List<WithdrawLogBean> withdrawLog;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getArtice() {
                return artice;
            }

            public void setArtice(String artice) {
                this.artice = artice;
            }

            public String getInstall() {
                return install;
            }

            public void setInstall(String install) {
                this.install = install;
            }

            public String getInstall_type() {
                return install_type;
            }

            public void setInstall_type(String install_type) {
                this.install_type = install_type;
            }

            public String getInvite() {
                return invite;
            }

            public void setInvite(String invite) {
                this.invite = invite;
            }

            public List<ReportBean> getReport() {
                return report;
            }

            public void setReport(List<ReportBean> report) {
                this.report = report;
            }

            public String getReportInfo() {
                return reportInfo;
            }

            public void setReportInfo(String reportInfo) {
                this.reportInfo = reportInfo;
            }

            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public SwitchXBean getSwitchX() {
                return switchX;
            }

            public void setSwitchX(SwitchXBean switchX) {
                this.switchX = switchX;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<WithdrawLogBean> getWithdrawLog() {
                return withdrawLog;
            }

            public void setWithdrawLog(List<WithdrawLogBean> withdrawLog) {
                this.withdrawLog = withdrawLog;
            }

            /**
             * Single-field entry; it is Serializable because it sits in a List inside a
             * Serializable parent, and serializing the parent needs every nested object to be
             * Serializable.
             */
            public static class ReportBean implements Serializable {

                private String show;

                public String getShow() {
                    return show;
                }

                public void setShow(String show) {
                    this.show = show;
                }
            }

            public static class WithdrawLogBean implements Serializable {

                /**
                 * Kept as text. Summing with + concatenates, so "1.5" + "2" gives "1.52", not 3.5;
                 * parse before totalling withdrawals.
                 */
                private String amout;
                private String author;
                private String dateline;
                private String uid;

                public String getAmout() {
                    return amout;
                }

                public void setAmout(String amout) {
                    this.amout = amout;
                }

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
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
            }

            /**
             * Five independent strings. Nothing links invite here to GoldenBeanBean's own invite
             * field, so each must be read separately.
             */
            public static class SwitchXBean implements Serializable {

                /**
                 * A value like "0" is still a non-null, non-empty string, so test its content
                 * rather than testing for null.
                 */
                private String login;
                private String post_rating;
                private String invite;
                private String share_post;
                private String app_install;

                public String getLogin() {
                    return login;
                }

                public void setLogin(String login) {
                    this.login = login;
                }

                public String getPost_rating() {
                    return post_rating;
                }

                public void setPost_rating(String post_rating) {
                    this.post_rating = post_rating;
                }

                public String getInvite() {
                    return invite;
                }

                public void setInvite(String invite) {
                    this.invite = invite;
                }

                public String getShare_post() {
                    return share_post;
                }

                public void setShare_post(String share_post) {
                    this.share_post = share_post;
                }

                public String getApp_install() {
                    return app_install;
                }

                public void setApp_install(String app_install) {
                    this.app_install = app_install;
                }
            }
        }
    }
}
