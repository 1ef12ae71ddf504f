/*
 * Holds an account response: the BaseResponse fields plus a data payload whose DataBean gathers
 * profile strings, two nested info objects and a list of trade entries. Every scalar is a String,
 * so flags, ids and coordinates reach callers as text, and the callers must compare or parse them.
 * The nested CheckBean, CompanyInfoBean and TradeBean are reached only through DataBean's getters.
 * Nothing here validates or copies: each getter returns the stored reference and each setter
 * replaces it, so a field that was never set reads as null.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.account;

import java.util.List;

import zxlt.com.zxlt.mvp.entity.BaseResponse;

/**
 * Adds only the data field to BaseResponse. FriendMsgPresenter reads errnum from that base and
 * treats "E00000" as success before it uses a payload; a caller can make the same check before
 * trusting getData here.
 */
public class AccountBean extends BaseResponse {

    /**
     * Null until setData runs, so a caller must check it before reaching into any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an AccountBean and holds no link back to the
     * envelope.
     */
    public static class DataBean {

        /**
         * Like every flag in this class this is a String, so test it as text; writing the constant
         * first, as in constant.equals(getAllowEdit()), gives false instead of throwing when the
         * value is null.
         */
        private String allowEdit;
        private String allowsigimgcode;
        private String authoravatar;
        private String bio;
        /**
         * check and companyInfo are separate objects that share the keys address, payqrcode,
         * phone, poster and qrcode; the same key can hold a different value in each of them and in
         * DataBean's own phone.
         */
        private CheckBean check;
        private CompanyInfoBean companyInfo;
        private String companyType;
        private String gender;
        private String imgverify;
        private String is_wetch;
        private String loginName;
        private String loginverify;
        private String nameNum;
        private String nameYu;
        private String nameverify;
        private String normal;
        private String phone;
        private String reward_img;
        private String rewardverify;
        private String sightml;
        private String sigverify;
        /**
         * This trade is a list of TradeBean objects, while CheckBean.trade is a single String; the
         * two share a name but not a type.
         */
        private List<TradeBean> trade;
        private String username;
        private String weChat;

        public String getAllowEdit() {
            return allowEdit;
        }

        public void setAllowEdit(String allowEdit) {
            this.allowEdit = allowEdit;
        }

        public String getAllowsigimgcode() {
            return allowsigimgcode;
        }

        public void setAllowsigimgcode(String allowsigimgcode) {
            this.allowsigimgcode = allowsigimgcode;
        }

        public String getAuthoravatar() {
            return authoravatar;
        }

        public void setAuthoravatar(String authoravatar) {
            this.authoravatar = authoravatar;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        /**
         * Returns the nested object itself, so fields set through it change this bean.
         */
        public CheckBean getCheck() {
            return check;
        }

        public void setCheck(CheckBean check) {
            this.check = check;
        }

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(CompanyInfoBean companyInfo) {
            this.companyInfo = companyInfo;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getImgverify() {
            return imgverify;
        }

        public void setImgverify(String imgverify) {
            this.imgverify = imgverify;
        }

        public String getIs_wetch() {
            return is_wetch;
        }

        public void setIs_wetch(String is_wetch) {
            this.is_wetch = is_wetch;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getLoginverify() {
            return loginverify;
        }

        public void setLoginverify(String loginverify) {
            this.loginverify = loginverify;
        }

        public String getNameNum() {
            return nameNum;
        }

        public void setNameNum(String nameNum) {
            this.nameNum = nameNum;
        }

        public String getNameYu() {
            return nameYu;
        }

        public void setNameYu(String nameYu) {
            this.nameYu = nameYu;
        }

        public String getNameverify() {
            return nameverify;
        }

        public void setNameverify(String nameverify) {
            this.nameverify = nameverify;
        }

        public String getNormal() {
            return normal;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReward_img() {
            return reward_img;
        }

        public void setReward_img(String reward_img) {
            this.reward_img = reward_img;
        }

        public String getRewardverify() {
            return rewardverify;
        }

        public void setRewardverify(String rewardverify) {
            this.rewardverify = rewardverify;
        }

        public String getSightml() {
            return sightml;
        }

        public void setSightml(String sightml) {
            this.sightml = sightml;
        }

        public String getSigverify() {
            return sigverify;
        }

        public void setSigverify(String sigverify) {
            this.sigverify = sigverify;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing entries through it changes
         * this bean; it is null when never set, which is not the same as an empty list.
         */
        public List<TradeBean> getTrade() {
            return trade;
        }

        public void setTrade(List<TradeBean> trade) {
            this.trade = trade;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        /**
         * Shares five keys with CompanyInfoBean, lacks the coordinates and adds trade; its values
         * are independent of CompanyInfoBean's.
         */
        public static class CheckBean {

            private String address;
            private String payqrcode;
            private String phone;
            private String poster;
            private String qrcode;
            /**
             * A plain String, unlike DataBean.trade.
             */
            private String trade;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPayqrcode() {
                return payqrcode;
            }

            public void setPayqrcode(String payqrcode) {
                this.payqrcode = payqrcode;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public String getTrade() {
                return trade;
            }

            public void setTrade(String trade) {
                this.trade = trade;
            }
        }

        /**
         * Adds latitude and longitude to the keys it shares with CheckBean.
         */
        public static class CompanyInfoBean {

            private String address;
            /**
             * Both coordinates are stored as text; Double.parseDouble throws NumberFormatException
             * for non-numeric text and NullPointerException for null, so guard before parsing.
             */
            private String latitude;
            private String longitude;
            private String payqrcode;
            private String phone;
            private String poster;
            private String qrcode;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getPayqrcode() {
                return payqrcode;
            }

            public void setPayqrcode(String payqrcode) {
                this.payqrcode = payqrcode;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }
        }

        /**
         * Each entry carries id and name together with pid and pname; its pid and id have the same
         * shape as the two fields of MerchantTradeBean, so new MerchantTradeBean(getPid(),
         * getId()) builds one from an entry.
         */
        public static class TradeBean {

            private String id;
            private String name;
            private String pid;
            private String pname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }
        }
    }
}
