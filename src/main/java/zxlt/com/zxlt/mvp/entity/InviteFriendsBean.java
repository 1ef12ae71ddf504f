/*
 * Models an invite response as a tree. data holds a list of friends and an info block, and info
 * holds a code string and a list of level entries. Each level pairs a groupid with a reward string
 * and a boolean flag. Every nested type is Serializable, so the whole tree serializes in one
 * piece, provided the List implementations stored in it are Serializable too.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

public class InviteFriendsBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; each FriendBean is one user with avatar, grouptitle, username and uid,
         * all strings.
         */
        private List<FriendBean> friend;
        private InfoBean info;

        public List<FriendBean> getFriend() {
            return friend;
        }

        public void setFriend(List<FriendBean> friend) {
            this.friend = friend;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class FriendBean implements Serializable {

            private String avatar;
            private String grouptitle;
            private String username;
            private String uid;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getGrouptitle() {
                return grouptitle;
            }

            public void setGrouptitle(String grouptitle) {
                this.grouptitle = grouptitle;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        public static class InfoBean implements Serializable {

            private String code;
            /**
             * Each entry carries a groupid, but nothing here enforces unique ids, so duplicates
             * are kept as given.
             */
            private List<LevelBean> level;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public List<LevelBean> getLevel() {
                return level;
            }

            public void setLevel(List<LevelBean> level) {
                this.level = level;
            }

            public static class LevelBean implements Serializable {

                private String groupid;
                /**
                 * Kept as text; parse it before doing arithmetic, since "2" + "3" concatenates to
                 * "23".
                 */
                private String invite_reward_bean;
                /**
                 * Primitive boolean, so it reads false when never set, unlike the String fields
                 * beside it, which read null.
                 */
                private boolean hasChance;

                public String getGroupid() {
                    return groupid;
                }

                public void setGroupid(String groupid) {
                    this.groupid = groupid;
                }

                public String getInvite_reward_bean() {
                    return invite_reward_bean;
                }

                public void setInvite_reward_bean(String invite_reward_bean) {
                    this.invite_reward_bean = invite_reward_bean;
                }

                public boolean isHasChance() {
                    return hasChance;
                }

                public void setHasChance(boolean hasChance) {
                    this.hasChance = hasChance;
                }
            }
        }
    }
}
