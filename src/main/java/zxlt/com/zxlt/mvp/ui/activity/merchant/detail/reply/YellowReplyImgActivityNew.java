/*
 * Four startForResult overloads cover new reply, supplement, edit and edit-supplement, and all of
 * them pack their values as Intent extras through one private start method. The base class drives
 * the screen. This subclass supplies the presenter, reads company in initData, opens the anonymous
 * picker and chooses between the two presenter upload methods by the edit flag. The two
 * set…Content callbacks take the resulting image list and send it with fid, tid, pid and content,
 * which are inherited from the base class.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.ui.activity.replyimgs.BaseReplyImgActivity;
import zxlt.com.zxlt.mvp.ui.activity.replyimgs.ReplyAnonymousActivity;

/**
 * 商家帖子（黄页）的图文回复：新回复、补充内容（isSupplement "1"）和编辑回复（type "edit"）。
 * company 是帖子类型（summary / introduction）。图片先传到 OSS，拿到 key 后再提交回复；
 * 成功后以结果码 99 返回，MerchantDetailActivity 据此刷新。
 */
public class YellowReplyImgActivityNew extends BaseReplyImgActivity<YellowReplyImgPresenterNew> implements YellowReplyImgContractNew.ReplyImgViewNew {

    private String company;

    /** 新回复，replyContent 是回复框里已输入的草稿 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String replyContent,
                                      int requestCode, String company) {
        // A new reply has no pid, no images and no type: pid and type go in as empty strings, imgs
        // as null, and isSupplement as "0".
        start(activity, fid, tid, "", replyContent, null, "", "0", company, requestCode);
    }

    /** 补充内容（isSupplement "1"） */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String isSupplement,
                                      String company, int requestCode) {
        // The supplement starts empty: message is "" and imgs is null, while pid and isSupplement
        // come from the caller.
        start(activity, fid, tid, pid, "", null, "", isSupplement, company, requestCode);
    }

    /** 编辑回复 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String message,
                                      ArrayList<String> imgs, String type, int requestCode, String company) {
        // Editing keeps the caller's message, images and type but always sends isSupplement "0".
        start(activity, fid, tid, pid, message, imgs, type, "0", company, requestCode);
    }

    /** 编辑补充内容 */
    public static void startForResult(Activity activity, String forumname, String fid, String tid, String pid, String message,
                                      ArrayList<String> imgs, String type, String isSupplement, String company, int requestCode) {
        start(activity, fid, tid, pid, message, imgs, type, isSupplement, company, requestCode);
    }

    private static void start(Activity activity, String fid, String tid, String pid, String message, ArrayList<String> imgs,
                              String type, String isSupplement, String company, int requestCode) {
        Intent intent = new Intent(activity, YellowReplyImgActivityNew.class);
        intent.putExtra("fid", fid);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("message", message);
        // A null list is stored as a null extra, so the reader gets null rather than an empty
        // list.
        intent.putStringArrayListExtra("imgs", imgs);
        intent.putExtra("type", type);
        intent.putExtra("isSupplement", isSupplement);
        intent.putExtra("company", company);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected YellowReplyImgPresenterNew createPresenter() {
        return new YellowReplyImgPresenterNew(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read only after super.initData returns, so anything in the base initData that reaches
        // company still sees null.
        company = getIntent().getStringExtra("company");
    }

    @Override
    protected void openAnonymous() {
        ReplyAnonymousActivity.startForResult(this);
    }

    @Override
    protected void upload(List<String> paths, boolean edit) {
        // edit selects startUpImgsNew; otherwise startUpImgs is used.
        if (edit) {
            mPresenter.startUpImgsNew(paths);
        } else {
            mPresenter.startUpImgs(paths);
        }
    }

    @Override
    public void setReleaseContent(List<String> imgs) {
        mPresenter.sendContentReplyImg(fid, tid, pid, content, imgs, isSupplement, company);
    }

    @Override
    public void setEditReleaseContent(List<String> imgs) {
        mPresenter.sendEditContentReplyImg(fid, tid, pid, content, imgs, company);
    }
}
