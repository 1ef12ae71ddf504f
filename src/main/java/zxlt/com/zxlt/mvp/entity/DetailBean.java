/*
 * Carries one post's full detail as a single Serializable object. Scalar fields are mostly
 * Strings, and nested content arrives as lists of beans from the publish and contentdetail
 * packages, plus the RewardBean counters defined below. Unlike the response beans it does not
 * extend BaseResponse, so it has no errnum or errmsg. Every getter returns the stored reference
 * and every setter keeps the one given.
 */
package zxlt.com.zxlt.mvp.entity;

import java.io.Serializable;
import java.util.List;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean;

/**
 * Java serialization walks every field, so each list element type and the attachvideo value must
 * be Serializable, or writing the bean throws NotSerializableException.
 */
public class DetailBean implements Serializable {

    /**
     * Identifiers such as tid, pid, fid, typeid and authorid are Strings; compare them with
     * equals, because == compares String references.
     */
    private String tid;
    private String forumname;
    private String pid;
    private String subject;
    private String closed;
    private String fid;
    private String isedit;
    private String likestatus;
    private String liketimes;
    private String message;
    private String replies;
    private String thread_type;
    private String amout;
    private String anonymous;
    private String attachtype;
    /**
     * Typed Object, so it holds whatever value was assigned; check with instanceof before casting.
     */
    private Object attachvideo;
    private String author;
    private String authoravatar;
    private String authorid;
    private String beanNum;
    private String company;
    private String dateline;
    private String fans;
    private String grouptitle;
    /**
     * The element type comes from the publish package, so changing PublishBean changes what this
     * field can hold and how it serializes.
     */
    private List<PublishBean> mei;
    private String mutual;
    /**
     * Null until assigned; check it before reading its counters.
     */
    private RewardBean reward;
    private String rewardImg;
    private List<AdmireListBean> rewardList;
    private String sharetimes;
    private String shareurl;
    private String status;
    private List<SupplementListBean> supplement;
    private String supplementShow;
    private String typeid;
    private String typename;
    private String views;
    /**
     * img and attach are separate lists; nothing here keeps them the same length or order.
     */
    private List<String> img;
    private LastReplyBean lastReply;
    private List<ReplyMoreBean> reply;
    private List<String> attach;
    /**
     * Elements are AtBean from the publish package; the list is null until set.
     */
    private List<AtBean> callUser;
    private String child_reply_unread;
    private String choice;
    private String isDel;
    private String isVote;
    private String reply_unread;
    /**
     * Elements are MyReplyBean from the contentdetail package; the list is null until set.
     */
    private List<MyReplyBean> selfReply;
    private String shareImg;
    private String shoppingNum;
    private String shoppingStatus;
    /**
     * This String total and RewardBean.total are separate fields of different types; neither is
     * derived from the other.
     */
    private String total;
    /**
     * vote and voteTotal are independent; voteTotal is not computed from vote.size().
     */
    private List<VoteBean> vote;
    private String voteStatus;
    private String voteTitle;
    private String voteTotal;
    private String whoLooksKey;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getForumname() {
        return forumname;
    }

    public void setForumname(String forumname) {
        this.forumname = forumname;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public String getLiketimes() {
        return liketimes;
    }

    public void setLiketimes(String liketimes) {
        this.liketimes = liketimes;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getThread_type() {
        return thread_type;
    }

    public void setThread_type(String thread_type) {
        this.thread_type = thread_type;
    }

    public String getAmout() {
        return amout;
    }

    public void setAmout(String amout) {
        this.amout = amout;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public String getAttachtype() {
        return attachtype;
    }

    public void setAttachtype(String attachtype) {
        this.attachtype = attachtype;
    }

    public Object getAttachvideo() {
        return attachvideo;
    }

    public void setAttachvideo(Object attachvideo) {
        this.attachvideo = attachvideo;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthoravatar() {
        return authoravatar;
    }

    public void setAuthoravatar(String authoravatar) {
        this.authoravatar = authoravatar;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getBeanNum() {
        return beanNum;
    }

    public void setBeanNum(String beanNum) {
        this.beanNum = beanNum;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getGrouptitle() {
        return grouptitle;
    }

    public void setGrouptitle(String grouptitle) {
        this.grouptitle = grouptitle;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PublishBean> getMei() {
        return mei;
    }

    /**
     * Stores the list given; later changes the caller makes to it show up here.
     */
    public void setMei(List<PublishBean> mei) {
        this.mei = mei;
    }

    public String getMutual() {
        return mutual;
    }

    public void setMutual(String mutual) {
        this.mutual = mutual;
    }

    /**
     * Returns null until a RewardBean has been assigned.
     */
    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public String getRewardImg() {
        return rewardImg;
    }

    public void setRewardImg(String rewardImg) {
        this.rewardImg = rewardImg;
    }

    public List<AdmireListBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<AdmireListBean> rewardList) {
        this.rewardList = rewardList;
    }

    public String getSharetimes() {
        return sharetimes;
    }

    public void setSharetimes(String sharetimes) {
        this.sharetimes = sharetimes;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    /**
     * Returns null until a LastReplyBean has been assigned.
     */
    public LastReplyBean getLastReply() {
        return lastReply;
    }

    public void setLastReply(LastReplyBean lastReply) {
        this.lastReply = lastReply;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this bean.
     */
    public List<ReplyMoreBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyMoreBean> reply) {
        this.reply = reply;
    }

    public List<String> getAttach() {
        return attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }

    public List<AtBean> getCallUser() {
        return callUser;
    }

    public void setCallUser(List<AtBean> callUser) {
        this.callUser = callUser;
    }

    public String getChild_reply_unread() {
        return child_reply_unread;
    }

    public void setChild_reply_unread(String child_reply_unread) {
        this.child_reply_unread = child_reply_unread;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getIsVote() {
        return isVote;
    }

    public void setIsVote(String isVote) {
        this.isVote = isVote;
    }

    public String getReply_unread() {
        return reply_unread;
    }

    public void setReply_unread(String reply_unread) {
        this.reply_unread = reply_unread;
    }

    public List<MyReplyBean> getSelfReply() {
        return selfReply;
    }

    public void setSelfReply(List<MyReplyBean> selfReply) {
        this.selfReply = selfReply;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShoppingNum() {
        return shoppingNum;
    }

    public void setShoppingNum(String shoppingNum) {
        this.shoppingNum = shoppingNum;
    }

    public String getShoppingStatus() {
        return shoppingStatus;
    }

    public void setShoppingStatus(String shoppingStatus) {
        this.shoppingStatus = shoppingStatus;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<VoteBean> getVote() {
        return vote;
    }

    public void setVote(List<VoteBean> vote) {
        this.vote = vote;
    }

    public String getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(String voteStatus) {
        this.voteStatus = voteStatus;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getVoteTotal() {
        return voteTotal;
    }

    public void setVoteTotal(String voteTotal) {
        this.voteTotal = voteTotal;
    }

    public String getWhoLooksKey() {
        return whoLooksKey;
    }

    public void setWhoLooksKey(String whoLooksKey) {
        this.whoLooksKey = whoLooksKey;
    }

    /**
     * Static nested, so instances exist and serialize without a DetailBean; it implements
     * Serializable because the reward field is serialized with the outer bean.
     */
    public static class RewardBean implements Serializable {

        /**
         * Primitive ints read 0 when never set, which looks the same as a real count of 0.
         */
        private int total;
        private int visitorNum;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(int visitorNum) {
            this.visitorNum = visitorNum;
        }
    }
}
