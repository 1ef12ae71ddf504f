/*
 * Screen where the user writes a new reply to a comment, or edits an existing one, on either a
 * reward or a goods item. The intent extras read in initData set the mode. In edit mode the old
 * message is preloaded and the edit endpoint is called, keyed by pid; otherwise the new-reply
 * endpoint is called, keyed by eid. In both modes, type picks the reward or the goods variant. A
 * text watcher rewrites the input as it is typed, confirm validates it before sending, and a
 * successful reply posts EventRewardDetailRefresh and closes the screen, while cancel and back
 * both go through a discard dialog.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.commentreply;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class CommentReplyActivity extends BaseActivityNew {

    /**
     * Id that is signed and sent only when editing an existing reply.
     */
    private String pid;
    private boolean isEdit;
    /**
     * Id that is signed and sent only when creating a new reply.
     */
    private String eid;
    /**
     * Holds the preloaded text from the intent until confirm overwrites it with the current input,
     * which is then sent as "message".
     */
    private String message;
    /**
     * "1" or "2"; both request methods switch on it to choose the reward or the goods endpoint.
     */
    private String type;

    @BindView(R.id.et_content_comment_reply_activity)
    EditText mEtContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // getArgs writes into mEtContent, so the view must already be bound here; running it
        // before initListener means the preloaded message is set before the watcher exists and is
        // not filtered.
        getArgs();
        initListener();

    }


    private void getArgs() {
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        // Defaults to false when the extra is absent, so a missing flag means a new reply.
        isEdit = intent.getBooleanExtra("isEdit",false);
        eid = intent.getStringExtra("eid");//悬赏的id，商品和pid
        message = intent.getStringExtra("message");
        type = intent.getStringExtra("type");//1是悬赏 2是商品
        if (isEdit){//编辑状态
            mEtContent.setText(message);
        }

    }

    private void initListener() {
        // Each branch calls setText, which fires this callback again on the rewritten text, and
        // the cursor is then moved to the end because setText resets it. Every rewrite shortens
        // the text, so the re-entry stops.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("yitu", "onTextChanged: "+s.toString());
                if (s.toString().contains("\uFFFC")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\uFFFC", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                if (s.toString().contains("\u00A0\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\u00A0\n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }

                // The pattern is a space followed by a literal backslash and the letter n, not a
                // newline.
                if (s.toString().contains(" \\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace(" \\n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                if (s.toString().contains("\uE600")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\uE600", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // Nine or more leading spaces are replaced by exactly eight, for example ten
                // spaces before "abc" become eight. Because the result starts with only eight,
                // this branch does not fire again on re-entry; trim also drops trailing
                // whitespace.
                if (s.toString().startsWith("         ")) {
                    String text = mEtContent.getText().toString().trim();
                    mEtContent.setText("        " + text);
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // deleteBr caps blank runs, for example "a\n\n\n\nb" becomes "a\n\nb".
                if (s.toString().contains("\n\n\n")) {
                    mEtContent.setText(deleteBr(mEtContent.getText().toString()));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // The regex strips every leading newline in one pass.
                if (s.toString().startsWith("\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replaceFirst("^\n+", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // Only the end of the text is checked, but replace removes every space-newline
                // pair, so "a \nb \n" becomes "ab".
                if (s.toString().endsWith(" \n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace(" \n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.tv_cancel_comment_reply_activity, R.id.tv_confirm_comment_reply_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_comment_reply_activity:
                backDialog();
                break;
            case R.id.tv_confirm_comment_reply_activity:
                // The raw, untrimmed input is validated and sent; blankj's isEmpty only checks for
                // null or zero length, so text made only of spaces passes.
                message = mEtContent.getText().toString();
                if (StringUtils.isEmpty(message)){
                    ToastUtils.showShort("请输入回复内容");
                    return;
                }
                // length() counts UTF-16 units, so the 1000 limit applies to those, not to visible
                // characters.
                if (message.length() > 1000){
                    ToastUtils.showShort("内容不能超过1000字");
                    return;
                }

                doReply();
                break;
        }
    }

    private void doReply() {
        if (isEdit){//编辑状态 请求编辑接口
            commentReplyEdit();
        }else {//新增状态 请求新增接口
            commentReply();
        }
    }

    private void commentReply(){
        // The token and expiry are derived from eid: index 0 is the token and index 1 is the
        // expiry.
        String[] sign = TokenParamsUtils.getTokenAndExpreByAnyId(eid);
        Map<String, String> map = new HashMap<>();
        map.put("expre", sign[1]);
        map.put("token", sign[0]);
        map.put("eid", eid);
        map.put("message", message);
        Observable<BaseResponse> observable = null;

        // Both endpoints receive the same map; only the service method differs.
        switch (type){
            case "1"://悬赏
                observable = ApiEngine.getInstance().getApiService().postRewardCommentReply(map);
                break;
            case "2"://商品
                observable = ApiEngine.getInstance().getApiService().postGoodsCommentReply(map);
                break;
        }
        observable
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // E00000 and E10000 both count as done: they refresh the detail screen
                        // through EventBus and close this one, and E10000 also shows the server
                        // message. Any other code only shows a toast and keeps the screen open, so
                        // the typed text is not lost.
                        if ("E00000".equals(response.getErrnum())) {
                            EventBus.getDefault().post(new EventRewardDetailRefresh());
                            finish();
                        }else if ("E10000".equals(response.getErrnum())) {
                            ToastUtils.showLong(response.getErrmsg());
                            EventBus.getDefault().post(new EventRewardDetailRefresh());
                            finish();
                        }else {
                            ToastUtils.showShort(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });




    }


    /**
     * Same flow as commentReply, but it is signed with and sends pid instead of eid, and it calls
     * the edit endpoints.
     */
    private void commentReplyEdit() {
        String[] sign = TokenParamsUtils.getTokenAndExpreByAnyId(pid);
        Map<String, String> map = new HashMap<>();
        map.put("expre", sign[1]);
        map.put("token", sign[0]);
        map.put("pid", pid);
        map.put("message", message);
        Observable<BaseResponse> observable = null;

        switch (type){
            case "1"://悬赏
                observable = ApiEngine.getInstance().getApiService().postRewardCommentReplyEdit(map);
                break;
            case "2"://商品
                observable = ApiEngine.getInstance().getApiService().postGoodsCommentReplyEdit(map);
                break;
        }
        observable
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The response codes are handled exactly as in commentReply.
                        if ("E00000".equals(response.getErrnum())) {
                            EventBus.getDefault().post(new EventRewardDetailRefresh());
                            finish();
                        }else if ("E10000".equals(response.getErrnum())) {
                            ToastUtils.showLong(response.getErrmsg());
                            EventBus.getDefault().post(new EventRewardDetailRefresh());
                            finish();
                        }else {
                            ToastUtils.showShort(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });



    }

    /**
     * Back goes through the discard dialog instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        backDialog();
    }

    /**
     * Only the left-button handler closes the screen; the right-button handler does nothing here,
     * so the screen and its text stay.
     */
    private void backDialog() {
        JavaBean bean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(this, bean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {

            @Override
            public void onLeftClick(String msg) {
                finish();
            }

            @Override
            public void onRightClick(String msg) {

            }
        });
        customDialog.show();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_comment_reply;
    }

    /**
     * Each pass turns every three-newline run into two, and the method recurses until none remain.
     * Every pass shortens the string, so the recursion ends.
     */
    private String deleteBr(String str) {
        if (str.contains("\n\n\n")) {
            return deleteBr(str.replace("\n\n\n", "\n\n"));
        } else {
            return str;
        }
    }
}
