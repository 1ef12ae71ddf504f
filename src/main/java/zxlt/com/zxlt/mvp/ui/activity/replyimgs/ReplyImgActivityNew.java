/*
 * Opens an image-and-text reply screen in one of several modes and submits the reply once the
 * image list is ready. Every startForResult overload goes through start, which packs the mode into
 * Intent extras. initData reads isReward back from those extras. For reward replies it also asks
 * the presenter for the watermark setting and the nickname, which come back through bindWatermark
 * and bindNickName. imagePath, upload and the two release callbacks are overrides of the base
 * screen. The release callbacks choose the reward or the plain presenter endpoint from isReward.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

/**
 * 帖子/悬赏的图文回复：新回复、补充内容（isSupplement "1"）和编辑回复（type "edit"）。
 * 图片先传到 OSS，拿到 key 后再提交回复；成功后以结果码 99 返回，调用页据此刷新。
 */
public class ReplyImgActivityNew extends BaseReplyImgActivity<ReplyImgPresenterNew> implements ReplyImgContractNew.ReplyImgViewNew {

    /**
     * Set from the "isReward" extra in initData. It decides whether watermark data is requested
     * and which endpoint both release callbacks use.
     */
    private boolean isReward;
    /**
     * Stays false until bindWatermark runs, so any image passed to imagePath before the presenter
     * answers keeps its original path.
     */
    private boolean addWatermark;
    /**
     * Starts empty, so a watermark made before bindNickName arrives reads just "@".
     */
    private String nickName = "";

    /** 新回复，replyContent 是回复框里已输入的草稿 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String replyContent, int requestCode) {
        // For a new reply, pid is empty, the "imgs" extra is put as null, type is empty,
        // isSupplement is "0" and the reply is not a reward.
        start(activity, fid, tid, "", replyContent, null, "", "0", false, requestCode);
    }

    /** 补充内容（isSupplement "1"） */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String isSupplement, int requestCode) {
        start(activity, fid, tid, pid, "", null, "", isSupplement, false, requestCode);
    }

    /** 悬赏的回复/补充 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String isSupplement,
                                      boolean isReward, int requestCode) {
        start(activity, fid, tid, pid, "", null, "", isSupplement, isReward, requestCode);
    }

    /** 编辑回复 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String message,
                                      ArrayList<String> imgs, String type, int requestCode) {
        start(activity, fid, tid, pid, message, imgs, type, "0", false, requestCode);
    }

    /** 编辑补充内容 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String message,
                                      ArrayList<String> imgs, String type, String isSupplement, int requestCode) {
        start(activity, fid, tid, pid, message, imgs, type, isSupplement, false, requestCode);
    }

    /** 编辑悬赏的补充内容 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String message,
                                      ArrayList<String> imgs, String type, String isSupplement, boolean isReward, int requestCode) {
        start(activity, fid, tid, pid, message, imgs, type, isSupplement, isReward, requestCode);
    }

    /**
     * This is the only place the extras are written. The keys must match the ones read back.
     * getBooleanExtra("isReward", false) falls back to false without error on a mismatched key.
     */
    private static void start(Activity activity, String fid, String tid, String pid, String message, ArrayList<String> imgs,
                              String type, String isSupplement, boolean isReward, int requestCode) {
        Intent intent = new Intent(activity, ReplyImgActivityNew.class);
        intent.putExtra("fid", fid);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("message", message);
        intent.putStringArrayListExtra("imgs", imgs);
        intent.putExtra("type", type);
        intent.putExtra("isSupplement", isSupplement);
        intent.putExtra("isReward", isReward);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ReplyImgPresenterNew createPresenter() {
        return new ReplyImgPresenterNew(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra gives false, which sends every submission down the plain reply path.
        isReward = getIntent().getBooleanExtra("isReward", false);
        if (isReward) {
            // 悬赏回复的图片按服务器设置加水印（"@昵称"）
            mPresenter.postRewardWatermark();
            mPresenter.getNickName();
        }
    }

    @Override
    protected void openAnonymous() {
        ReplyAnonymousActivity.startForResult(this);
    }

    @Override
    protected String imagePath(String path) {
        boolean local = !path.startsWith("http://") && !path.startsWith("https://") && !path.startsWith("toutiaoforum");
        if (addWatermark && local && !path.endsWith(".gif")) {
            return ImageWatermarkUtil.getAddWatermarkImagePath(this, path, "@" + nickName);
        }
        return path;
    }

    @Override
    protected void upload(List<String> paths, boolean edit) {
        // Edits and new posts use different presenter upload methods, and the caller supplies the
        // edit flag.
        if (edit) {
            mPresenter.startUpImgsNew(paths);
        } else {
            mPresenter.startUpImgs(paths);
        }
    }

    private String isAnonymous() {
        // 99 is the default returned when "sp_reply_anonymous" has never been stored.
        int anonymous = SharedPrefsUtil.getIntegerPreference(this, "sp_reply_anonymous", 99);
        // A stored 99 or 1 maps to "0". Any other value, for example 2, maps to "1".
        return anonymous == 99 || anonymous == 1 ? "0" : "1";
    }

    @Override
    public void setReleaseContent(List<String> imageData) {
        if (isReward) {
            // The reward endpoint takes the images as a List, together with the anonymity flag and
            // isSupplement.
            mPresenter.postRewardAddReply(tid, "0", content, isAnonymous(), isSupplement, imageData);
        } else {
            // The plain endpoint takes one comma-joined string, so ["a","b"] becomes "a,b" and an
            // empty list becomes "". No anonymity flag is sent.
            mPresenter.sendContentReplyImg("", fid, tid, content, TextUtils.join(",", imageData), isSupplement);
        }
    }

    @Override
    public void setEditReleaseContent(List<String> arrayList) {
        if (isReward) {
            // Reward edits send pid and the anonymity flag but no isSupplement.
            mPresenter.postRewardAddReplyEdit(tid, pid, "0", content, isAnonymous(), arrayList);
        } else {
            // Uses the same comma join as setReleaseContent, and addresses the existing reply by
            // tid and pid.
            mPresenter.sendEditContentReplyImg("", tid, pid, content, TextUtils.join(",", arrayList));
        }
    }

    @Override
    public void bindWatermark(boolean isWatermark) {
        addWatermark = isWatermark;
    }

    @Override
    public void bindNickName(String name) {
        nickName = name;
    }

    @Override
    public void bindRewardAddReply() {
        // Reward submissions finish here by handing off to returnResultToAct.
        returnResultToAct();
    }
}
