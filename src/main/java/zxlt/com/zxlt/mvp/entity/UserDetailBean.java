/*
 * Carries a large response where, besides data, the top level holds company, trade, check,
 * commodity, introduction, summary and visit parts plus several String totals. Each nested part is
 * a separate static Serializable holder with only getters and setters, so nothing here keeps the
 * parts consistent with each other. Every getter returns the stored reference, lists included, so
 * edits through it change this object. Any field never set stays null, or 0 for the one int.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The nested holders implement Serializable without a serialVersionUID, so Java computes one from
 * each class's shape; adding, removing or renaming fields or public methods makes earlier
 * serialized copies fail to read back with InvalidClassException.
 */
public class UserDetailBean extends BaseResponse {

    /**
     * Null when never set; profile values such as username or credits are reached only through it,
     * so callers must check it first.
     */
    private DataBean data;
    /**
     * Top-level company record kept apart from CheckBean, though both declare phone, poster,
     * address, appimg, payqrcode, qrcode and img; setting one copy never updates the other.
     */
    private CompanyInfoBean companyInfo;
    /**
     * companyType and apply are Strings; no set of allowed values is enforced here, so any
     * branching on them relies on exact string equality.
     */
    private String companyType;
    /**
     * List of TradeBean at the top level, distinct from the single String trade inside CheckBean;
     * the two share a name but never share data.
     */
    private List<TradeBean> trade;
    private String apply;
    /**
     * A single object, null until setCheck runs, and not filled from companyInfo or data.
     */
    private CheckBean check;
    private List<commodityBean> commodity;
    /**
     * commodityNum is stored independently of the commodity list, so it need not equal
     * commodity.size(); a count of "12" alongside a list of 3 entries is representable.
     */
    private String commodityNum;
    private List<IntroductionBean> introduction;
    /**
     * Likewise introductionTotal is kept apart from the introduction list and is never recomputed
     * from it.
     */
    private String introductionTotal;
    /**
     * orderNum is a String count; arithmetic on it needs Integer.parseInt, which throws
     * NumberFormatException for null or non-numeric text.
     */
    private String orderNum;
    /**
     * summary and visit are single objects rather than lists, each null until its own setter runs.
     */
    private SummaryBean summary;
    private VisitBean visit;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public List<TradeBean> getTrade() {
        return trade;
    }

    public void setTrade(List<TradeBean> trade) {
        this.trade = trade;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public CheckBean getCheck() {
        return check;
    }

    public void setCheck(CheckBean check) {
        this.check = check;
    }

    public List<commodityBean> getCommodity() {
        return commodity;
    }

    public void setCommodity(List<commodityBean> commodity) {
        this.commodity = commodity;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(String commodityNum) {
        this.commodityNum = commodityNum;
    }

    public List<IntroductionBean> getIntroduction() {
        return introduction;
    }

    public void setIntroduction(List<IntroductionBean> introduction) {
        this.introduction = introduction;
    }

    public String getIntroductionTotal() {
        return introductionTotal;
    }

    public void setIntroductionTotal(String introductionTotal) {
        this.introductionTotal = introductionTotal;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public VisitBean getVisit() {
        return visit;
    }

    public void setVisit(VisitBean visit) {
        this.visit = visit;
    }

    /**
     * A second set of contact and image fields that overlaps CompanyInfoBean; the two are filled
     * and read separately, and nothing copies values between them.
     */
    public static class CheckBean implements Serializable {

        private String address;
        private String appimg;
        private String img;
        private String payqrcode;
        private String phone;
        private String poster;
        private String qrcode;
        /**
         * trade here is a single String, unlike the top-level List of TradeBean with the same
         * name.
         */
        private String trade;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAppimg() {
            return appimg;
        }

        public void setAppimg(String appimg) {
            this.appimg = appimg;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

    public static class CompanyInfoBean implements Serializable {

        private String phone;
        private String poster;
        private String address;
        private String appimg;
        /**
         * latitude and longitude are Strings; to place a point, callers parse them, e.g.
         * Double.parseDouble("31.2") gives 31.2, while null throws NullPointerException and blank
         * text throws NumberFormatException, so check first.
         */
        private String latitude;
        private String longitude;
        private String payqrcode;
        private String qrcode;
        /**
         * detailed_address sits beside address with no rule here joining them or deriving one from
         * the other.
         */
        private String detailed_address;
        private String img;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAppimg() {
            return appimg;
        }

        public void setAppimg(String appimg) {
            this.appimg = appimg;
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

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getDetailed_address() {
            return detailed_address;
        }

        public void setDetailed_address(String detailed_address) {
            this.detailed_address = detailed_address;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Largest holder: profile strings, verify flags, counts and a medal list. All but nameYu are
     * reference types that stay null when unset.
     */
    public static class DataBean implements Serializable {

        private String username;
        private String authoravatar;
        private String gender;
        private String groupName;
        /**
         * fans, fng, mutual, friendNum, forumTotal, replyTotal and credits are counts kept as
         * text; comparing them as Strings orders "100" before "99", so parse them before sorting
         * or adding.
         */
        private String fans;
        private String fng;
        private String mutual;
        private String sightml;
        private String appimg;
        private String bio;
        /**
         * The several verify Strings (nameverify, sigverify, appbgverify, bgverify, imgverify,
         * loginverify, rewardverify) are independent; setting one does not touch another, and none
         * is checked against a fixed set of values here.
         */
        private String nameverify;
        private String shareUrl;
        private String sigverify;
        /**
         * allowEdit, allowsigimgcode, is_wetch, push and normal are Strings rather than booleans,
         * so a flag test needs equals on text and a null guard.
         */
        private String allowEdit;
        private String allowsigimgcode;
        private String appbgverify;
        private String bgverify;
        private String credits;
        private String forumTotal;
        private String friendNum;
        private String img;
        private String imgverify;
        private String is_wetch;
        /**
         * lastvisit and regTime are Strings whose format is not fixed here; comparing them as
         * dates requires parsing each one first.
         */
        private String lastvisit;
        private String loginName;
        private String loginverify;
        /**
         * Null when never set and returned by reference; callers adding medals through getMedal
         * change this bean directly.
         */
        private List<MedalBean> medal;
        private String nameNum;
        /**
         * Primitive int, unlike its String neighbour nameNum, so it can never be null and reads 0
         * if never set, making an absent value and a real zero look the same.
         */
        private int nameYu;
        private String normal;
        private String phone;
        private String push;
        private String regTime;
        private String replyTotal;
        private String resideprovince;
        private String reward_img;
        private String rewardverify;
        private String weChat;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAuthoravatar() {
            return authoravatar;
        }

        public void setAuthoravatar(String authoravatar) {
            this.authoravatar = authoravatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getFng() {
            return fng;
        }

        public void setFng(String fng) {
            this.fng = fng;
        }

        public String getMutual() {
            return mutual;
        }

        public void setMutual(String mutual) {
            this.mutual = mutual;
        }

        public String getSightml() {
            return sightml;
        }

        public void setSightml(String sightml) {
            this.sightml = sightml;
        }

        public String getAppimg() {
            return appimg;
        }

        public void setAppimg(String appimg) {
            this.appimg = appimg;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getNameverify() {
            return nameverify;
        }

        public void setNameverify(String nameverify) {
            this.nameverify = nameverify;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getSigverify() {
            return sigverify;
        }

        public void setSigverify(String sigverify) {
            this.sigverify = sigverify;
        }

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

        public String getAppbgverify() {
            return appbgverify;
        }

        public void setAppbgverify(String appbgverify) {
            this.appbgverify = appbgverify;
        }

        public String getBgverify() {
            return bgverify;
        }

        public void setBgverify(String bgverify) {
            this.bgverify = bgverify;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getForumTotal() {
            return forumTotal;
        }

        public void setForumTotal(String forumTotal) {
            this.forumTotal = forumTotal;
        }

        public String getFriendNum() {
            return friendNum;
        }

        public void setFriendNum(String friendNum) {
            this.friendNum = friendNum;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getLastvisit() {
            return lastvisit;
        }

        public void setLastvisit(String lastvisit) {
            this.lastvisit = lastvisit;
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

        public List<MedalBean> getMedal() {
            return medal;
        }

        public void setMedal(List<MedalBean> medal) {
            this.medal = medal;
        }

        public String getNameNum() {
            return nameNum;
        }

        public void setNameNum(String nameNum) {
            this.nameNum = nameNum;
        }

        public int getNameYu() {
            return nameYu;
        }

        public void setNameYu(int nameYu) {
            this.nameYu = nameYu;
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

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public String getReplyTotal() {
            return replyTotal;
        }

        public void setReplyTotal(String replyTotal) {
            this.replyTotal = replyTotal;
        }

        public String getResideprovince() {
            return resideprovince;
        }

        public void setResideprovince(String resideprovince) {
            this.resideprovince = resideprovince;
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

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        /**
         * Each medal carries only dateline, image and name, all Strings, and the list holding them
         * keeps no ordering or uniqueness.
         */
        public static class MedalBean implements Serializable {

            private String dateline;
            private String image;
            private String name;

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * The only nested holder here that declares a constructor; doing so removes the implicit
     * no-arg constructor, so Java code must pass all three values to create one.
     */
    public static class IntroductionBean implements Serializable {

        private String tid;
        private String img;
        private String subject;

        /**
         * Arguments come as tid, subject, img, an order different from the field declarations; new
         * IntroductionBean("7", "Title", "a.png") sets tid to "7", subject to "Title" and img to
         * "a.png", so swapping the last two silently stores the image path as the subject.
         */
        public IntroductionBean(String tid, String subject, String img) {
            this.tid = tid;
            this.subject = subject;
            this.img = img;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    /**
     * A single summary record; total is text and is not derived from any list in this class.
     */
    public static class SummaryBean implements Serializable {

        private String message;
        private String tid;
        private String total;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * Each trade entry carries its own id and name plus a pid and pname pair; nothing here looks
     * up pid among other TradeBean entries or checks that pname matches it.
     */
    public static class TradeBean implements Serializable {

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

    /**
     * Three separate counters held as Strings; monthNum is not computed from todayNum and
     * yesterdayNum, so the three can disagree.
     */
    public static class VisitBean implements Serializable {

        private String monthNum;
        private String todayNum;
        private String yesterdayNum;

        public String getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(String monthNum) {
            this.monthNum = monthNum;
        }

        public String getTodayNum() {
            return todayNum;
        }

        public void setTodayNum(String todayNum) {
            this.todayNum = todayNum;
        }

        public String getYesterdayNum() {
            return yesterdayNum;
        }

        public void setYesterdayNum(String yesterdayNum) {
            this.yesterdayNum = yesterdayNum;
        }
    }

    /**
     * Lower-case class name; references elsewhere must use commodityBean exactly as written.
     */
    public static class commodityBean implements Serializable {

        private String ad_slogan;
        private String img;
        /**
         * price and purchase_price are text; computing a margin means parsing both, e.g. new
         * BigDecimal("19.90").subtract(new BigDecimal("12.50")) gives 7.40, while parsing as
         * double can add rounding error.
         */
        private String price;
        private String purchase_price;
        /**
         * sales is a count held as text, separate from commodityNum on the outer class.
         */
        private String sales;
        private String subject;
        private String tid;

        public String getAd_slogan() {
            return ad_slogan;
        }

        public void setAd_slogan(String ad_slogan) {
            this.ad_slogan = ad_slogan;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public void setPurchase_price(String purchase_price) {
            this.purchase_price = purchase_price;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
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
