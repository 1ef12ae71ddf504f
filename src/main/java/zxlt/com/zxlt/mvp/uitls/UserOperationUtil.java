/*
 * Shows a bottom action sheet for a forum post or user and sends the chosen action to the server.
 * UserOperation stores the Context in a static field, builds the sheet and wires its buttons to
 * forumShield (hide a thread), forumUserShield (block a user) or forumReportDialog.
 * forumReportDialog opens a second dialog that collects a message for forumReport. Requests go
 * through ApiEngine's service composed with RxTransformer.transform(), and the shield requests
 * carry a token and expiry pair from TokenParamsUtils. On success the user or report calls toast
 * the server's errmsg, while a thread shield posts an EventBus event chosen by the value string;
 * failures show nothing.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.api.ApiServices;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.entity.UserReplyEvent;
import zxlt.com.zxlt.mvp.entity.UserReportZxEvent;
import zxlt.com.zxlt.mvp.entity.UserSelfieEvent;
import zxlt.com.zxlt.mvp.event.UserCollectEvent;
import zxlt.com.zxlt.mvp.event.UserReportAttenEvent;
import zxlt.com.zxlt.mvp.event.UserReportHeadEvent;
import zxlt.com.zxlt.mvp.event.UserShowContentEvent;
import zxlt.com.zxlt.mvp.event.UserShowEvent;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;

public class UserOperationUtil {

    /**
     * Set only by UserOperation and read by the report dialog, the report request and both toasts,
     * so those depend on UserOperation having been called first; it holds whichever Context was
     * passed last.
     */
    private static Context mContext;

    public static void UserOperation(Context context, String pid, String fid, String tid, String uid, Object
            bean, String value) {
        mContext = context;
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setContentView(R.layout.layout_dialog_head_item_close).formBottom(true)
                .fullWidth().show();
        final Button btn_no_interest = dialog.getView(R.id.btn_no_interest);
        final Button btn_shield = dialog.getView(R.id.btn_shield);
        final Button btn_report = dialog.getView(R.id.btn_report);
        final Button btn_cancel = dialog.getView(R.id.btn_cancel);

        // The not-interested and report buttons are hidden, so only shield and cancel can be
        // reached from this sheet even though all four listeners are wired.
        btn_no_interest.setVisibility(View.GONE);
        btn_report.setVisibility(View.GONE);
        // Each action button dismisses the sheet right after starting its request; the result
        // arrives later in the subscriber.
        btn_no_interest.setOnClickListener(v -> {
            forumShield(tid, bean, value);
            dialog.dismiss();
        });
        btn_shield.setOnClickListener(v -> {
            forumUserShield(uid);
            dialog.dismiss();
        });
        btn_report.setOnClickListener(v -> {

            forumReportDialog(pid, fid);


            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());


    }

    public static void forumReportDialog(String pid, String fid) {

        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setContentView(R.layout.layout_dialog_head_item_close_report).
                        fullWidth().show();
        final Button btn_report_confirm = dialog.getView(R.id.btn_report_confirm);
        final Button btn_reply_cancel = dialog.getView(R.id.btn_reply_cancel);
        final EditText et_report_content = dialog.getView(R.id.et_report_content);
        btn_report_confirm.setOnClickListener(v -> {
            // The message is trimmed, and an empty message is still sent.
            final String content = et_report_content.getText().toString().trim();
            forumReport(pid, fid, content);
            dialog.dismiss();
        });
        btn_reply_cancel.setOnClickListener(v -> dialog.dismiss());


    }

    public static void forumReport(String pid, String fid, String message) {

        final ApiServices apiServices = ApiEngine.getInstance().getApiService();
        final String token = SharedPrefsUtil.getStringPreference(mContext, "token");
        final Map<String, String> map = new HashMap<>();
        map.put("token", "");
        map.put("pid", pid);
        map.put("fid", fid);
        map.put("message", message);
        apiServices.getTidReport(map).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        // For every successful response the toast text is the server's errmsg.
                        final String errmsg = response.getErrmsg();
                        response.getErrnum();
                        ToastUtilNew.showTextToast(mContext, errmsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Hides a thread (type "tid") and, on success, posts one event type per origin carrying bean
     * so the screen that showed it can react. value must be one of "head", "atten", "zx",
     * "selfie", "showContent", "reply", "collect" or "show"; any other string posts nothing, and
     * equals is called on value, so it must not be null.
     */
    public static void forumShield(String tid, Object bean, String value) {

        final ApiServices apiServices = ApiEngine.getInstance().getApiService();
        final Map<String, String> map = new HashMap<>();
        final String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", tokenAndExpre[0]);
        map.put("expre", tokenAndExpre[1]);
        // type tells the server what id names: "tid" here and "uid" in forumUserShield, each sent
        // to its own endpoint.
        map.put("type", "tid");
        map.put("id", tid);
        apiServices.getTidShield(map).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        response.getErrmsg();
                        response.getErrnum();
                        // For example, value "reply" posts a UserReplyEvent built from bean.
                        if (value.equals("head")) {
                            EventBus.getDefault().post(new UserReportHeadEvent(bean));
                        } else if (value.equals("atten")) {
                            EventBus.getDefault().post(new UserReportAttenEvent(bean));
                        } else if (value.equals("zx")) {
                            EventBus.getDefault().post(new UserReportZxEvent(bean));
                        } else if (value.equals("selfie")) {
                            EventBus.getDefault().post(new UserSelfieEvent(bean));
                        } else if (value.equals("showContent")) {
                            EventBus.getDefault().post(new UserShowContentEvent(bean));
                        } else if (value.equals("reply")) {
                            EventBus.getDefault().post(new UserReplyEvent(bean));
                        } else if (value.equals("collect")) {
                            EventBus.getDefault().post(new UserCollectEvent(bean));
                        } else if (value.equals("show")) {
                            EventBus.getDefault().post(new UserShowEvent(bean));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Blocks a user by uid with the same token and expiry pair, then toasts the server's errmsg
     * using the stored Context.
     */
    public static void forumUserShield(String uid) {

        final ApiServices apiServices = ApiEngine.getInstance().getApiService();
        final Map<String, String> map = new HashMap<>();
        final String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid();
        map.put("token", tokenAndExpre[0]);
        map.put("expre", tokenAndExpre[1]);
        map.put("type", "uid");
        map.put("id", uid);
        apiServices.getUserShield(map).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        final String errmsg = response.getErrmsg();
                        response.getErrnum();
                        ToastUtilNew.showTextToast(mContext, errmsg);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
