/*
 * Shows a bottom share sheet and sends a web-page message to WeChat, either to a chat or to
 * Moments. Each public entry point saves the context in the static mContext and the id under the
 * "wxTid" preference. It then inflates one shared layout, hides the items that variant does not
 * offer and wires the taps that remain. Share taps go through share(), which adds a flag to the
 * URL and stores query values with parse(). share() then builds a thumbnail, either the launcher
 * icon or a Glide-loaded image shrunk by compressByQuality, and calls sendReq. The report,
 * favourite and share-callback helpers post through the API service, and several of them read
 * mContext, so one of the sheet methods must run before them.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.api.ApiServices;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.CollectStatusBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ReportCustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ReportJavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;
import zxlt.com.zxlt.mvp.widget.textview.DrawableCenterTextView;

/**
 * Every field is static and every method is static, so the context, edit data and report dialog
 * seen by listeners and helpers are those left by the most recent call.
 */
public class ShareWeiXinUtil {
    /**
     * Overwritten by every sheet method. userReport, doHouseReport and collectFavact use it for
     * dialogs, toasts and preferences, so it must be set by one of those methods before they run.
     */
    private static Context mContext;
    /**
     * Set only by the overloads that take a DetailBean list. The edit listener reads element 0 at
     * tap time, so a later call that replaces this list changes what that listener publishes.
     */
    private static List<DetailBean> mEditData = new ArrayList<>();
    /**
     * Holds the launcher-icon bitmap decoded when a share has no image URL; it is replaced on each
     * such share.
     */
    private static Bitmap zxBitmap;
    /**
     * The report dialog in use. Its listeners read this field when they fire instead of holding
     * their own instance, so they act on whichever report dialog was created last.
     */
    private static ReportCustomDialog customDialog;
    /**
     * Rebuilt as a new map on every report submission in userReport.
     */
    private static HashMap<String, String> paramsMap;
    /**
     * Label bean for the report dialog, recreated each time a report dialog is built.
     */
    private static ReportJavaBean bean;
    private static String uri = "api/report";
    /**
     * 贴子分享
     */
    public static void ShareFriends(Context context, String wxTid, String title, String desc, String shareUrl, String imgurl, String fuid, String customfid, List<DetailBean> editData, String customid, String tid) {
        // Set before the sheet is built because the report path reads the static mContext, not the
        // context parameter.
        mContext = context;
        mEditData = editData;
        // Each sheet method writes the id here before showing, so among these methods the
        // preference holds the id of the sheet opened most recently.
        SharedPrefsUtil.setStringPreference(context, "wxTid", wxTid);
        // Every variant inflates the same layout from the bottom at full width. The variants
        // differ only in which items they hide and which taps they wire.
        final AlertDialog dialog = new AlertDialog.Builder(context).
                setContentView(R.layout.layout_dialog_wechat_share).
                formBottom(true).
                fullWidth().show();
        //微信好友
        final DrawableCenterTextView shareFriend = dialog.getView(R.id.tv_share_friend);
        //朋友圈
        final DrawableCenterTextView shareCircleFriend = dialog.getView(R.id.tv_share_circle_friends);
        //收藏
        final DrawableCenterTextView shareCollect = dialog.getView(R.id.tv_share_collect);
        //举报
        DrawableCenterTextView shareReport = dialog.getView(R.id.tv_share_report);
        //复制
        DrawableCenterTextView shareCopy = dialog.getView(R.id.tv_share_copy);
        //编辑
        DrawableCenterTextView contentEdit = dialog.getView(R.id.tv_content_edit);
        // Edit is shown only when edit data is present, the first DetailBean's trimmed isedit is
        // "1" and fuid equals customfid. For example, isedit " 1 " with fuid "8" and customfid "8"
        // shows it; any other combination hides it.
        if (null == mEditData) {
            contentEdit.setVisibility(View.GONE);
        } else {
            if ("1".equals(mEditData.get(0).getIsedit().trim())) {
                if (fuid.equals(customfid)) {
                    contentEdit.setVisibility(View.VISIBLE);
                } else {
                    contentEdit.setVisibility(View.GONE);
                }
            } else {
                contentEdit.setVisibility(View.GONE);
            }
        }

        Button btn_cancel = dialog.getView(R.id.btn_share_cancel);

        //微信好友---事件监听
        shareFriend.setOnClickListener(view -> {
            //微信好友
            share(context, false, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });
        //微信朋友圈
        shareCircleFriend.setOnClickListener(view -> {
            share(context, true, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });
        //复制
        shareCopy.setOnClickListener(view -> {
            // Copies desc as plain text, using an empty string when desc is null or empty. If no
            // clipboard service is returned the copy is skipped, but the sheet still closes and
            // the success toast still shows.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", TextUtils.isEmpty(desc) ? "" : desc);
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            dialog.dismiss();
            ToastUtilNew.showTextToast(context, "复制成功");
        });
        //收藏
        shareCollect.setOnClickListener(view -> {
            // Always sends op "add". collectFavact shows the result toast against mContext.
            collectFavact(wxTid, "add");
            dialog.dismiss();
        });
        //举报
        shareReport.setOnClickListener(view -> {
            // The token is read at tap time. customid becomes the report's pid and tid becomes its
            // fid in userReport.
            String token = SharedPrefsUtil.getStringPreference(mContext, "token");
            userReport(token, customid, tid);
            dialog.dismiss();
        });
        //编辑
        contentEdit.setOnClickListener(view -> {
            // Every field comes from the first DetailBean only. getMei() is cast to Serializable,
            // so its runtime type must implement Serializable or the cast throws
            // ClassCastException. This listener opens the editor without closing the sheet.
            Bundle bundle = new Bundle();
            bundle.putString("tid", mEditData.get(0).getTid());
            bundle.putString("pid", mEditData.get(0).getPid());
            bundle.putBoolean("isEdit", true);
            bundle.putString("plateName", mEditData.get(0).getForumname());
            bundle.putString("subject", mEditData.get(0).getSubject());
            bundle.putString("typeid", mEditData.get(0).getTypeid());
            bundle.putString("typeName", mEditData.get(0).getTypename());
            bundle.putString("isanonymous", mEditData.get(0).getAnonymous());
            bundle.putSerializable("publishBeanList", (Serializable) mEditData.get(0).getMei());
            ActivityUtils.startActivity(bundle, NewPublishActivity.class);
        });
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }


    /**
     * 贴子分享
     * @param context
     */
    public static void ShareFriends(Context context, String wxTid, String title, String desc, String shareUrl, String imgurl) {
        // Unlike the other overloads, this variant keeps no edit data and reports each WeChat
        // share through shareCallback.
        mContext = context;
        SharedPrefsUtil.setStringPreference(context, "wxTid", wxTid);
        final AlertDialog dialog = new AlertDialog.Builder(context).
                setContentView(R.layout.layout_dialog_wechat_share).
                formBottom(true).
                fullWidth().show();
        //微信好友
        DrawableCenterTextView shareFriend = dialog.getView(R.id.tv_share_friend);
        //朋友圈
        DrawableCenterTextView shareCircleFriend = dialog.getView(R.id.tv_share_circle_friends);
        //收藏
        DrawableCenterTextView shareCollect = dialog.getView(R.id.tv_share_collect);
        // Favourite, report and edit are hidden here, leaving friend, Moments, copy and cancel.
        shareCollect.setVisibility(View.GONE);

        //举报
        DrawableCenterTextView shareReport = dialog.getView(R.id.tv_share_report);
        shareReport.setVisibility(View.GONE);

        //编辑
        DrawableCenterTextView contentEdit = dialog.getView(R.id.tv_content_edit);
        contentEdit.setVisibility(View.GONE);

        //复制
        DrawableCenterTextView shareCopy = dialog.getView(R.id.tv_share_copy);
        Button btn_cancel = dialog.getView(R.id.btn_share_cancel);

        //微信好友---事件监听
        shareFriend.setOnClickListener(view -> {
            //微信好友
            share(context, false, title, desc, shareUrl, imgurl);
            // The callback is posted right after share() is called, not after WeChat confirms. It
            // therefore fires even if the thumbnail never loads or the user backs out in WeChat.
            shareCallback(wxTid);
            dialog.dismiss();
        });

        //微信朋友圈
        shareCircleFriend.setOnClickListener(view -> {
            share(context, true, title, desc, shareUrl, imgurl);
            shareCallback(wxTid);
            dialog.dismiss();
        });
        //复制
        shareCopy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", TextUtils.isEmpty(desc) ? "" : desc);
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            dialog.dismiss();
            ToastUtilNew.showTextToast(context, "复制成功");
        });

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * 拼团内容分享
     *
     * @param wxTid
     */
    public static void ShareGroupBuying(Context context, String wxTid, String title, String desc, String shareUrl, String imgurl) {
        // The group-buying variant reports shares through commonShareCallback instead of
        // shareCallback.
        mContext = context;
        SharedPrefsUtil.setStringPreference(context, "wxTid", wxTid);

        final AlertDialog dialog = new AlertDialog.Builder(context).
                setContentView(R.layout.layout_dialog_wechat_share).
                formBottom(true).
                fullWidth().show();
        //微信好友
        DrawableCenterTextView shareFriend = dialog.getView(R.id.tv_share_friend);
        //朋友圈
        DrawableCenterTextView shareCircleFriend = dialog.getView(R.id.tv_share_circle_friends);
        //收藏
        DrawableCenterTextView shareCollect = dialog.getView(R.id.tv_share_collect);
        shareCollect.setVisibility(View.GONE);

        //举报
        DrawableCenterTextView shareReport = dialog.getView(R.id.tv_share_report);
        shareReport.setVisibility(View.GONE);

        //编辑
        DrawableCenterTextView contentEdit = dialog.getView(R.id.tv_content_edit);
        contentEdit.setVisibility(View.GONE);

        //复制
        DrawableCenterTextView shareCopy = dialog.getView(R.id.tv_share_copy);
        // Copy is hidden as well, so only the two WeChat targets and cancel remain.
        shareCopy.setVisibility(View.GONE);

        Button btn_cancel = dialog.getView(R.id.btn_share_cancel);

        //微信好友---事件监听
        shareFriend.setOnClickListener(view -> {
            //微信好友
            share(context, false, title, desc, shareUrl, imgurl);
            // Reports the share with type "1" through commonShareCallback, again as soon as
            // share() has been called.
            commonShareCallback(wxTid, "1");
            dialog.dismiss();
        });

        //微信朋友圈
        shareCircleFriend.setOnClickListener(view -> {
            share(context, true, title, desc, shareUrl, imgurl);
            commonShareCallback(wxTid, "1");
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * 通用的分享回调
     * @param tid
     * @param type
     */
    private static void commonShareCallback(String tid, String type) {
        // Derives a token/expiry pair from tid and lets ParamsUtils build the base map from it,
        // then adds tid and type. Both result handlers are empty, so success and failure are
        // silent.
        String[] loginParamsUtils = TokenParamsUtils.getTokenAndExpreByAnyId(tid);
        Map<String, String> shareCallBackMap = ParamsUtils.getParams(loginParamsUtils);
        shareCallBackMap.put("tid", tid);
        shareCallBackMap.put("type", type);
        ApiEngine.getInstance().getApiService().postCommonShare(shareCallBackMap).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }
        });
    }

    /**
     * 微信分享的回调
     *
     * @param wxTid
     */
    private static void shareCallback(String wxTid) {
        // Unlike commonShareCallback, builds the map by hand with only token and expre (elements 0
        // and 1 of the pair) plus tid, and posts to a different endpoint. Results are ignored.
        String[] loginParamsUtils = TokenParamsUtils.getTokenAndExpreByAnyId(wxTid);
        Map<String, String> shareCallBackMap = new HashMap<>();
        shareCallBackMap.put("token", loginParamsUtils[0]);
        shareCallBackMap.put("expre", loginParamsUtils[1]);
        shareCallBackMap.put("tid", wxTid);
        ApiEngine.getInstance().getApiService().postShareCallback(shareCallBackMap).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }
        });
    }

    /**
     * 帖子举报
     */
    public static void userReport(String token, String pid, String fid) {
        // Builds a new report dialog on each call using mContext, so a sheet method must have run
        // first. In the listener, onYesBtn only closes the dialog while onNoBtn sends the report.
        bean = new ReportJavaBean("", "取消", "确定");
        customDialog = new ReportCustomDialog(mContext, bean);
        customDialog.setOnCustomPositiveButtonListener(new ReportCustomDialog.CustomPositiveButtonListener() {

            @Override
            public void onYesBtn(String edittext) {
                customDialog.dismiss();
            }

            @Override
            public void onNoBtn(String edittext, EditText mDialog_content) {
                // The request carries pid, fid, the entered message, "android" as os, the stored
                // android_id as ukey and the stored ver. edittext + "" turns a null message into
                // the text "null".
                paramsMap = new HashMap<>();
                paramsMap.put("token", "");
                paramsMap.put("pid", pid);
                paramsMap.put("fid", fid);
                paramsMap.put("message", edittext + "");
                String aid = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "android_id");
                String ver = SharedPrefsUtil.getStringPreference(MyApplication.getAppContext(), "ver");

                paramsMap.put("os", "android");
                paramsMap.put("ukey", aid);
                paramsMap.put("ver", ver);
                ApiEngine.getInstance().getApiService().getTidReport(paramsMap).compose(RxTransformer.transform()).subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        // On success the toast shows, the keyboard is hidden for the dialog's
                        // input and the dialog closes. On failure the dialog just closes with no
                        // message.
                        ToastUtilNew.showTextToast(mContext, "举报成功");
                        SoftKeyboardUtil.hideSoftKeyboard(mContext, mDialog_content);
                        customDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        customDialog.dismiss();
                    }
                });

            }
        });
        customDialog.show();

    }


    /**
     * Logs the call, then builds a sheet whose collect, report and copy items can be hidden by the
     * type flag.
     */
    public static void ShareFriends(Context context, String wxTid, String title, String desc, String shareUrl, String imgurl, boolean type) {
        Log.i("ShareWeiXin", "ShareFriends: ");
        mContext = context;
        SharedPrefsUtil.setStringPreference(context, "wxTid", wxTid);
        final AlertDialog dialog = new AlertDialog.Builder(context).
                setContentView(R.layout.layout_dialog_wechat_share).
                formBottom(true).
                fullWidth().show();
        //微信好友
        DrawableCenterTextView shareFriend = dialog.getView(R.id.tv_share_friend);
        //朋友圈
        DrawableCenterTextView shareCircleFriend = dialog.getView(R.id.tv_share_circle_friends);
        //收藏
        DrawableCenterTextView shareCollect = dialog.getView(R.id.tv_share_collect);
        //举报
        DrawableCenterTextView shareReport = dialog.getView(R.id.tv_share_report);
        //编辑
        DrawableCenterTextView contentEdit = dialog.getView(R.id.tv_content_edit);
        //复制
        DrawableCenterTextView shareCopy = dialog.getView(R.id.tv_share_copy);

        // When type is true, favourite, report and copy are hidden. Only friend, Moments and
        // cancel get listeners in this variant, and neither share tap posts a share callback.
        if (type) {
            shareCollect.setVisibility(View.GONE);
            shareReport.setVisibility(View.GONE);
            shareCopy.setVisibility(View.GONE);
        }

        Button btn_cancel = dialog.getView(R.id.btn_share_cancel);

        //微信好友---事件监听
        shareFriend.setOnClickListener(view -> {
            Log.i("ShareWeiXin", "shareFriend.setOnClickListener: ");
            //微信好友
            share(context, false, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });

        //微信朋友圈
        shareCircleFriend.setOnClickListener(view -> {
            share(context, true, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }


    /**
     * 二手房分享
     */
    public static void ShareFriendsHouse(Context context, String wxTid, String title, String desc, String shareUrl, String imgurl, String reportType, boolean type) {
        // Variant with a report path that needs a stored token and takes the extra reportType.
        Log.i("ShareWeiXin", "ShareFriends: ");
        mContext = context;
        SharedPrefsUtil.setStringPreference(context, "wxTid", wxTid);
        final AlertDialog dialog = new AlertDialog.Builder(context).
                setContentView(R.layout.layout_dialog_wechat_share).
                formBottom(true).
                fullWidth().show();
        //微信好友
        DrawableCenterTextView shareFriend = dialog.getView(R.id.tv_share_friend);
        //朋友圈
        DrawableCenterTextView shareCircleFriend = dialog.getView(R.id.tv_share_circle_friends);
        //收藏
        DrawableCenterTextView shareCollect = dialog.getView(R.id.tv_share_collect);
        //举报
        DrawableCenterTextView shareReport = dialog.getView(R.id.tv_share_report);
        //复制
        DrawableCenterTextView shareCopy = dialog.getView(R.id.tv_share_copy);
        // Favourite and copy are always hidden here; report is hidden only when type is true.
        shareCollect.setVisibility(View.GONE);
        shareCopy.setVisibility(View.GONE);
        if (type) {
            shareReport.setVisibility(View.GONE);
        }

        Button btn_cancel = dialog.getView(R.id.btn_share_cancel);

        //微信好友---事件监听
        shareFriend.setOnClickListener(view -> {
            Log.i("ShareWeiXin", "shareFriend.setOnClickListener: ");
            //微信好友
            share(context, false, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });

        //朋友圈
        shareCircleFriend.setOnClickListener(view -> {
            share(context, true, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });
        //举报
        shareReport.setOnClickListener(view -> {
            // With no stored token the login screen opens and no report dialog is shown. This
            // listener never dismisses the sheet, so it stays open on both paths.
            if (TextUtils.isEmpty(SharedPrefsUtil.getStringPreference(mContext, "token"))) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
            // wxTid is the reported item and reportType is passed on as the type argument of the
            // house report request.
            doHouseReport(wxTid, reportType);
        });
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    /**
     * 二手房举报
     *
     * @param wxTid
     */
    private static void doHouseReport(String wxTid, String type) {
        // Same dialog setup as userReport: a new dialog each call, built on mContext, with
        // onYesBtn only closing it.
        bean = new ReportJavaBean("", "取消", "确定");
        customDialog = new ReportCustomDialog(mContext, bean);
        customDialog.setOnCustomPositiveButtonListener(new ReportCustomDialog.CustomPositiveButtonListener() {

            @Override
            public void onYesBtn(String edittext) {
                customDialog.dismiss();
            }

            @Override
            public void onNoBtn(String edittext, EditText mDialog_content) {
                // Token and expiry come from getTokenAndExpreByUid(wxTid). The message sent is the
                // EditText's current trimmed text, not the edittext argument.
                String[] token = TokenParamsUtils.getTokenAndExpreByUid(wxTid);
                ApiEngine.getInstance().getApiService().postReportHouse(token[0], token[1], wxTid, type, mDialog_content.getText().toString().trim()).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtilNew.showTextToast(mContext, "举报成功");
                        SoftKeyboardUtil.hideSoftKeyboard(mContext, mDialog_content);
                        customDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        customDialog.dismiss();
                    }
                });

            }
        });
        customDialog.show();
    }

    /**
     * 显示分享界面，并注册需要的事件
     *
     * @param context  上下文
     * @param imgurl   分享图片url
     * @param title    分享标题
     * @param desc     分享内容
     * @param shareUrl 分享地址
     */
    public static void ShareFriends(Context context, String wxTid, String title, String desc, String shareUrl, String imgurl, String uid, String fid) {
        // This variant wires every item except edit, and validates the report ids before opening
        // the report dialog.
        mContext = context;
        SharedPrefsUtil.setStringPreference(context, "wxTid", wxTid);
        final AlertDialog dialog = new AlertDialog.Builder(context).
                setContentView(R.layout.layout_dialog_wechat_share).
                formBottom(true).
                fullWidth().show();
        //微信好友
        final DrawableCenterTextView shareFriend = dialog.getView(R.id.tv_share_friend);
        //朋友圈
        DrawableCenterTextView shareCircleFriend = dialog.getView(R.id.tv_share_circle_friends);
        //收藏
        DrawableCenterTextView shareCollect = dialog.getView(R.id.tv_share_collect);
        //举报
        final DrawableCenterTextView shareReport = dialog.getView(R.id.tv_share_report);
        //编辑
        DrawableCenterTextView contentEdit = dialog.getView(R.id.tv_content_edit);
        //复制
        DrawableCenterTextView shareCopy = dialog.getView(R.id.tv_share_copy);
        Button btn_cancel = dialog.getView(R.id.btn_share_cancel);

        //微信好友---事件监听
        shareFriend.setOnClickListener(view -> {
            //微信好友
            share(context, false, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });

        //微信朋友圈
        shareCircleFriend.setOnClickListener(view -> {
            share(context, true, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });
        //复制
        shareCopy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", TextUtils.isEmpty(desc) ? "" : desc);
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            dialog.dismiss();
            ToastUtilNew.showTextToast(context, "复制成功");
        });
        //收藏
        shareCollect.setOnClickListener(view -> {
            collectFavact(wxTid, "add");
            dialog.dismiss();
        });
        //举报
        shareReport.setOnClickListener(view -> {
            String token = SharedPrefsUtil.getStringPreference(mContext, "token");
            // uid and fid are both required. If either is empty a toast shows and the sheet stays
            // open; otherwise uid is sent as the report's pid.
            if (TextUtils.isEmpty(uid)) {
                ToastUtilNew.showTextToast(mContext, "pid为空");
                return;
            }

            if (TextUtils.isEmpty(fid)) {
                ToastUtilNew.showTextToast(mContext, "fid为空");
                return;

            }

            userReport(token, uid, fid);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }


    /**
     * 参数1，上下文
     * 参数2，朋友圈还是好友
     * 参数3，标题
     * 参数4，简介
     * 参数5，网页地址
     * 参数6，图片地址
     */
    private static void share(final Context context, final boolean type, final String title, final String desc, final String shareUrl, final String imgUrl) {
        // The flag is added with '&', so shareUrl is expected to already carry a query string. For
        // example, "a/p?tid=5" becomes "a/p?tid=5&isWechat=1".
        String url = shareUrl + "&isWechat=1";
        Log.i("ShareWeiXin", "shareUrl: " + url);
        Log.i("ShareWeiXin", "imgurl: " + imgUrl);
        //设置描述
        String sharedesc = desc.length() > 1000 ? desc.substring(0, 999).replace(" ", "") : desc;
        //订立微信对象
        WXWebpageObject webpage = new WXWebpageObject();
        //网页地址
        webpage.webpageUrl = url;
        // Parses the final URL, so the appended isWechat pair is scanned too, but only bean and
        // shareUid are stored.
        parse(url);
        //设置微信分享对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //标题
        msg.title = title;
        //描述
        msg.description = sharedesc;

        // Without an image URL the launcher icon is the thumbnail and the request is sent at once.
        // Otherwise sending waits for Glide to deliver the image.
        if (TextUtils.isEmpty(imgUrl)) {
            zxBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            byte[] thumb = WeChatShareUtil.bmpToByteArray(zxBitmap, true);
            msg.thumbData = thumb;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //请了解以下WXMediaMessage
            req.transaction = buildTransaction("img");
            req.message = msg;
            // true targets the Moments timeline scene and false a single chat session.
            req.scene = type ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            MyApplication.mIWXAPI.sendReq(req);
        } else {
            // Only onResourceReady sends the request. If the image never loads, this code sends
            // nothing and nothing reaches the user.
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //Glide Bitmap 压缩后不需要调用回收
                            Bitmap bitmap = ImageUtils.compressBySampleSize(resource, 1000, 1000);
                            // The bitmap is first downsampled by ImageUtils with 1000 and 1000 as
                            // its size bounds, then JPEG-compressed against a 30-byte limit.
                            // Whenever even the quality-0 JPEG is 30 bytes or more,
                            // compressByQuality returns that quality-0 output.
                            byte[] bytes = compressByQuality(bitmap, 30, false);
                            msg.thumbData = bytes;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            //请了解以下WXMediaMessage
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            req.scene = type ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            MyApplication.mIWXAPI.sendReq(req);
                        }
                    });

        }


    }


    /**
     * 通过压缩图片的质量来压缩图片大小
     *
     * @param src              源图片
     * @param maxByteSize      允许最大值字节数
     * @param recycle          是否回收
     * @return 压缩后图片数据
     */
    public static byte[] compressByQuality(
            Bitmap src, long maxByteSize, boolean recycle) {
        // Tries quality 100 first and returns that output when it is within maxByteSize.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes;
        if (baos.size() <= maxByteSize) {
            bytes = baos.toByteArray();
        } else {
            // If quality 0 is still at or over the limit, no smaller JPEG exists, so that output
            // is returned even though it exceeds maxByteSize.
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            if (baos.size() >= maxByteSize) {
                bytes = baos.toByteArray();
            } else {
                // 二分法寻找最小的qualityScale
                int st = 0;
                int end = 100;
                int mid = 0;
                while (st < end) {
                    mid = (st + end) / 2;
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, mid, baos);
                    long len = baos.size();
                    if (len == maxByteSize) {
                        break;
                    } else if (len > maxByteSize) {
                        end = mid - 1;
                    } else {
                        st = mid + 1;
                    }
                }
                // end equals mid-1 only when the last probe was too large, because a break leaves
                // mid at or below end; in that case the buffer holds an oversized result and
                // quality st is encoded again. Otherwise the buffer already holds the last probe,
                // which fit or matched exactly.
                if (end == mid - 1) {
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, st, baos);
                }
                bytes = baos.toByteArray();
            }
        }
        // Logs the size in whole kilobytes using integer division, so anything under 1024 bytes
        // logs as 0.
        Log.i("ShareWeiXin","compressByQuality: "+(bytes.length/1024));
        // Recycling happens only when asked and only after the bytes are copied out; share()
        // passes false, so its bitmap is left alone.
        if (recycle && !src.isRecycled()) src.recycle();
        return bytes;
    }

    /**
     * Returns the PNG encoding if it fits within maxByteSize. Otherwise it re-encodes as JPEG at
     * 100, 90 and so on down to 20, nine attempts at most, and stops at the first that fits. If
     * quality 20 is still too large, those bytes are returned anyway, so the result can be PNG or
     * JPEG.
     */
    public static byte[] bmpToByteArray(Bitmap bm, int maxByteSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        //先转换PNG，获取到bitmap对象的数据
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        while (baos.toByteArray().length > maxByteSize && options != 10) {
            //重置baos即清空baos
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //每次都减少10
            options -= 10;
        }

        return baos.toByteArray();
    }

    /**
     * Reads only the text between the first and second '?' and splits each '&' pair on '='. bean
     * and shareUid are saved to the default SPUtils store, overwriting earlier values. For
     * example, "p?bean=7&shareUid=42&isWechat=1" stores "7" and "42". A value that contains '='
     * keeps only the part before its next '='.
     */
    private static void parse(String url) {
        String s = url.trim();
        String[] split = s.split("\\?");
        if (split.length > 1) {
            String params = split[1];
            String[] split1 = params.split("&");
            for (String param : split1) {
                String[] values = param.split("=");
                //保存bean
                if ("bean".equals(values[0])) {
                    SPUtils.getInstance().put("bean", values[1]);
                }

                //保存ID
                if ("shareUid".equals(values[0])) {
                    SPUtils.getInstance().put("shareUid", values[1]);
                }
            }
        }
    }

    /**
     * A null type gives just the millisecond count; any other type is used as a prefix to it.
     */
    private static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Takes token and expiry from the no-argument getTokenAndExpreByUid(), not from wxTid, and
     * sends them with op and tid. The toast uses mContext, so a sheet method must have set it.
     */
    public static void collectFavact(String wxTid, String operation) {
        ApiServices mApiService = ApiEngine.getInstance().getApiService();
        SharedPrefsUtil.getStringPreference(mContext, "token");
        Map<String, String> map = new HashMap<>();
        String[] loginParamsUtils = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", loginParamsUtils[0]);
        map.put("expre", loginParamsUtils[1]);
        map.put("op", operation);
        map.put("tid", wxTid);
        mApiService.getCollectStatus(map).compose(RxTransformer.transform()).subscribe(new BaseObserver<CollectStatusBean>() {
            @Override
            public void onSuccess(CollectStatusBean collectStatusBean) {
                String errmsg = collectStatusBean.getErrmsg();
                String errnum = collectStatusBean.getErrnum();
                // Errnum "E00000" shows the success toast, any other code shows the server's
                // errmsg, and network failures stay silent.
                if (errnum.equals("E00000")) {
                    ToastUtilNew.showTextToast(mContext, "收藏成功");
                } else {
                    ToastUtilNew.showTextToast(mContext, errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });


    }


    /**
     * Same arguments as the first overload plus flag; it stores the edit data in mEditData but
     * this sheet has no edit listener.
     */
    public static void ShareFriends(Context context, String wxTid, String title, String desc, String shareUrl, String imgurl, String fuid, String customfid, List<DetailBean> editData, String customid, String tid, boolean flag) {
        mContext = context;
        mEditData = editData;
        SharedPrefsUtil.setStringPreference(context, "wxTid", wxTid);
        final AlertDialog dialog = new AlertDialog.Builder(context).
                setContentView(R.layout.layout_dialog_wechat_share).
                formBottom(true).
                fullWidth().show();
        //微信好友
        final DrawableCenterTextView shareFriend = dialog.getView(R.id.tv_share_friend);
        //朋友圈
        DrawableCenterTextView shareCircleFriend = dialog.getView(R.id.tv_share_circle_friends);
        //收藏
        DrawableCenterTextView shareCollect = dialog.getView(R.id.tv_share_collect);
        //举报
        final DrawableCenterTextView shareReport = dialog.getView(R.id.tv_share_report);
        //复制
        DrawableCenterTextView shareCopy = dialog.getView(R.id.tv_share_copy);
        //编辑
        DrawableCenterTextView contentEdit = dialog.getView(R.id.tv_content_edit);
        // When flag is true, edit, favourite and report are hidden. Only friend, Moments, copy and
        // cancel get listeners in this variant, and neither share tap posts a share callback.
        if (flag) {
            contentEdit.setVisibility(View.GONE);
            shareCollect.setVisibility(View.GONE);
            shareReport.setVisibility(View.GONE);
        }


        Button btn_cancel = dialog.getView(R.id.btn_share_cancel);
        //微信好友---事件监听
        shareFriend.setOnClickListener(view -> {
                    //微信好友
                    share(context, false, title, desc, shareUrl, imgurl);
                    dialog.dismiss();
                }
        );
        //微信朋友圈
        shareCircleFriend.setOnClickListener(view -> {
            share(context, true, title, desc, shareUrl, imgurl);
            dialog.dismiss();
        });
        //复制
        shareCopy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", TextUtils.isEmpty(desc) ? "" : desc);
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            dialog.dismiss();
            ToastUtilNew.showTextToast(context, "复制成功");
        });
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }
}
