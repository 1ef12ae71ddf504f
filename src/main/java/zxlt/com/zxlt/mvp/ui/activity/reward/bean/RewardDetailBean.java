/*
 * Holds the response for one reward thread's detail. data bundles several String flags, the thread
 * itself in ThreadBean, a grabOrder block, a StatisticsBean and a list of SupplementListBean. The
 * grabOrder block has a total and a list of ListBean entries. The nested values are independent
 * objects reached only through getters. Nothing here links them, checks them against each other or
 * fills in defaults. Absent objects stay null and absent numbers stay 0, so every level needs its
 * own null check before code goes deeper.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.bean;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.SupplementListBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;

public class RewardDetailBean extends BaseResponse {

    /**
     * Null when the response has no data. A chain such as getData().getThread().getTid() throws
     * NullPointerException at the first null link.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * buttonStatus, cancelInfo and cancelOrder are Strings. Compare them with equals, because
         * == tests reference identity and parsed strings are not guaranteed to be the same
         * instance.
         */
        private String buttonStatus;
        private String cancelInfo;
        private String cancelOrder;
        /**
         * Null when absent. Check it before reading total or list.
         */
        private GrabOrderBean grabOrder;
        /**
         * isedit here is separate from the isedit on each grabOrder ListBean entry, and neither
         * updates the other.
         */
        private String isedit;
        /**
         * markup is a plain String with no parsing or validation here.
         */
        private String markup;
        /**
         * This StatisticsBean is the nested class below, not the PersonalDetailBean or list-bean
         * types of the same simple name.
         */
        private StatisticsBean statistics;
        /**
         * The entries are SupplementListBean from the entity package. The field is null when
         * absent, not an empty list.
         */
        private List<SupplementListBean> supplement;
        /**
         * supplementShow is a separate String from the supplement list. Nothing here ties its
         * value to whether the list is empty.
         */
        private String supplementShow;
        /**
         * Holds the thread body and counters. A null here makes every thread getter unreachable.
         */
        private ThreadBean thread;
        /**
         * userType is a String flag, so compare it with equals.
         */
        private String userType;
        /**
         * weChat is a plain String and is null if not sent.
         */
        private String weChat;

        public String getButtonStatus() {
            return buttonStatus;
        }

        public void setButtonStatus(String buttonStatus) {
            this.buttonStatus = buttonStatus;
        }

        public String getCancelInfo() {
            return cancelInfo;
        }

        public void setCancelInfo(String cancelInfo) {
            this.cancelInfo = cancelInfo;
        }

        public String getCancelOrder() {
            return cancelOrder;
        }

        public void setCancelOrder(String cancelOrder) {
            this.cancelOrder = cancelOrder;
        }

        public GrabOrderBean getGrabOrder() {
            return grabOrder;
        }

        public void setGrabOrder(GrabOrderBean grabOrder) {
            this.grabOrder = grabOrder;
        }

        public String getIsedit() {
            return isedit;
        }

        public void setIsedit(String isedit) {
            this.isedit = isedit;
        }

        public String getMarkup() {
            return markup;
        }

        public void setMarkup(String markup) {
            this.markup = markup;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<SupplementListBean> getSupplement() {
            return supplement;
        }

        public void setSupplement(List<SupplementListBean> supplement) {
            this.supplement = supplement;
        }

        public String getSupplementShow() {
            return supplementShow;
        }

        public void setSupplementShow(String supplementShow) {
            this.supplementShow = supplementShow;
        }

        public ThreadBean getThread() {
            return thread;
        }

        public void setThread(ThreadBean thread) {
            this.thread = thread;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        /**
         * Groups the entries attached to the thread together with a count and a shield value.
         */
        public static class GrabOrderBean {

            /**
             * shield is stored as a String, so compare it with equals rather than reading it as a
             * boolean.
             */
            private String shield;
            /**
             * total is a String and is not computed from list, so it can differ from list.size().
             * Parse it before any numeric use.
             */
            private String total;
            /**
             * Null when absent. getList() returns the stored list itself, so adding or removing
             * entries changes what every holder of this bean sees.
             */
            private List<ListBean> list;

            public String getShield() {
                return shield;
            }

            public void setShield(String shield) {
                this.shield = shield;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Each entry combines one user's score summary with that entry's text, images and
             * identifiers.
             */
            public static class ListBean {

                /**
                 * attitude, efficiency and quality are doubles that read 0.0 when missing. bad,
                 * good and perfecte are ints that read 0.
                 */
                private double attitude;
                private String avatar;
                private int bad;
                /**
                 * complete, flee and processing are Strings, unlike the int counts beside them, so
                 * parse them before arithmetic.
                 */
                private String complete;
                /**
                 * dateline is kept as a String, so any formatting or ordering needs parsing first.
                 */
                private String dateline;
                private double efficiency;
                private String flee;
                private int good;
                /**
                 * grouptitle is display text and is null when absent.
                 */
                private String grouptitle;
                /**
                 * id, oid and uid are three separate String identifiers. They are never converted
                 * or checked against each other here.
                 */
                private String id;
                /**
                 * img is a list of String entries and is null when absent. getImg returns the same
                 * list, not a copy.
                 */
                private List<String> img;
                private String isedit;
                /**
                 * message and show_message are separate fields, and nothing here derives one from
                 * the other.
                 */
                private String message;
                private String oid;
                private int perfecte;
                private String processing;
                private double quality;
                private String show_message;
                /**
                 * show_status is a String, so compare it with equals.
                 */
                private String show_status;
                private String uid;
                private String username;

                public double getAttitude() {
                    return attitude;
                }

                public void setAttitude(double attitude) {
                    this.attitude = attitude;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getBad() {
                    return bad;
                }

                public void setBad(int bad) {
                    this.bad = bad;
                }

                public String getComplete() {
                    return complete;
                }

                public void setComplete(String complete) {
                    this.complete = complete;
                }

                public String getDateline() {
                    return dateline;
                }

                public void setDateline(String dateline) {
                    this.dateline = dateline;
                }

                public double getEfficiency() {
                    return efficiency;
                }

                public void setEfficiency(double efficiency) {
                    this.efficiency = efficiency;
                }

                public String getFlee() {
                    return flee;
                }

                public void setFlee(String flee) {
                    this.flee = flee;
                }

                public int getGood() {
                    return good;
                }

                public void setGood(int good) {
                    this.good = good;
                }

                public String getGrouptitle() {
                    return grouptitle;
                }

                public void setGrouptitle(String grouptitle) {
                    this.grouptitle = grouptitle;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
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

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }

                public int getPerfecte() {
                    return perfecte;
                }

                public void setPerfecte(int perfecte) {
                    this.perfecte = perfecte;
                }

                public String getProcessing() {
                    return processing;
                }

                public void setProcessing(String processing) {
                    this.processing = processing;
                }

                public double getQuality() {
                    return quality;
                }

                public void setQuality(double quality) {
                    this.quality = quality;
                }

                public String getShow_message() {
                    return show_message;
                }

                public void setShow_message(String show_message) {
                    this.show_message = show_message;
                }

                public String getShow_status() {
                    return show_status;
                }

                public void setShow_status(String show_status) {
                    this.show_status = show_status;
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

        /**
         * This statistics block lacks the avatar, username, efficiency and quality fields that
         * PersonalDetailBean's has. Code shared between the two must not assume those fields exist
         * here.
         */
        public static class StatisticsBean {

            /**
             * attitude, description and fee are doubles, and bad, good and perfecte are ints. All
             * of them read zero when absent.
             */
            private double attitude;
            private int bad;
            /**
             * complete, flee and processing are Strings, so parse them before combining them with
             * the int counts.
             */
            private String complete;
            private double description;
            private double fee;
            private String flee;
            private int good;
            private int perfecte;
            private String processing;

            public double getAttitude() {
                return attitude;
            }

            public void setAttitude(double attitude) {
                this.attitude = attitude;
            }

            public int getBad() {
                return bad;
            }

            public void setBad(int bad) {
                this.bad = bad;
            }

            public String getComplete() {
                return complete;
            }

            public void setComplete(String complete) {
                this.complete = complete;
            }

            public double getDescription() {
                return description;
            }

            public void setDescription(double description) {
                this.description = description;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public String getFlee() {
                return flee;
            }

            public void setFlee(String flee) {
                this.flee = flee;
            }

            public int getGood() {
                return good;
            }

            public void setGood(int good) {
                this.good = good;
            }

            public int getPerfecte() {
                return perfecte;
            }

            public void setPerfecte(int perfecte) {
                this.perfecte = perfecte;
            }

            public String getProcessing() {
                return processing;
            }

            public void setProcessing(String processing) {
                this.processing = processing;
            }
        }

        public static class ThreadBean {

            /**
             * message is a list of PublishBean parts from the publish bean package, not one
             * string. It is null if absent.
             */
            private List<PublishBean> message;
            /**
             * tid and authorid are String identifiers with no numeric conversion here.
             */
            private String tid;
            private String mutual;
            /**
             * liketimes, views, replies, sharetimes and fans are Strings. To update a count, parse
             * it, change it and write it back through its setter. Integer.parseInt throws on an
             * empty string.
             */
            private String liketimes;
            /**
             * likestatus and mutual are String flags, so compare them with equals.
             */
            private String likestatus;
            private String authorid;
            private String fans;
            private String subject;
            /**
             * shareurl and avatar are plain Strings and are null when absent.
             */
            private String shareurl;
            private String avatar;
            private String author;
            /**
             * dateline is a String like the other time fields, so any date arithmetic needs
             * parsing.
             */
            private String dateline;
            private String type_name;
            private String views;
            private String replies;
            /**
             * money is a String, so parse it before arithmetic. An empty value fails to parse.
             */
            private String money;
            /**
             * end_time, over_time, award_time and receiver_time are four separate Strings, all
             * null when absent. No order between them is checked here.
             */
            private String end_time;
            private String over_time;
            private String award_time;
            private String receiver_time;
            private String grouptitle;
            private String sharetimes;
            /**
             * type_pid and type_id are separate from type_name. Nothing here checks that the name
             * matches either id.
             */
            private String type_pid;
            private String type_id;

            public List<PublishBean> getMessage() {
                return message;
            }

            public void setMessage(List<PublishBean> message) {
                this.message = message;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getMutual() {
                return mutual;
            }

            public void setMutual(String mutual) {
                this.mutual = mutual;
            }

            public String getLiketimes() {
                return liketimes;
            }

            public void setLiketimes(String liketimes) {
                this.liketimes = liketimes;
            }

            public String getLikestatus() {
                return likestatus;
            }

            public void setLikestatus(String likestatus) {
                this.likestatus = likestatus;
            }

            public String getAuthorid() {
                return authorid;
            }

            public void setAuthorid(String authorid) {
                this.authorid = authorid;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }

            public String getReplies() {
                return replies;
            }

            public void setReplies(String replies) {
                this.replies = replies;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getOver_time() {
                return over_time;
            }

            public void setOver_time(String over_time) {
                this.over_time = over_time;
            }

            public String getAward_time() {
                return award_time;
            }

            public void setAward_time(String award_time) {
                this.award_time = award_time;
            }

            public String getReceiver_time() {
                return receiver_time;
            }

            public void setReceiver_time(String receiver_time) {
                this.receiver_time = receiver_time;
            }

            public String getGrouptitle() {
                return grouptitle;
            }

            public void setGrouptitle(String grouptitle) {
                this.grouptitle = grouptitle;
            }

            public String getSharetimes() {
                return sharetimes;
            }

            public void setSharetimes(String sharetimes) {
                this.sharetimes = sharetimes;
            }

            public String getType_pid() {
                return type_pid;
            }

            public void setType_pid(String type_pid) {
                this.type_pid = type_pid;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }
        }
    }
}
