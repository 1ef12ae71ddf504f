/*
 * Screen for writing a text reply on a merchant discussion, either posting a new reply or editing
 * an existing one, launched for a result from YellowDiscussActivity. initData reads the launch
 * extras, fills the editor with the given message (emotion codes shown as images) and sets the
 * public/anonymous label. Tapping reply checks login and content, shows a loading dialog and
 * passes the formatted text to YellowDoubleReplyPresenter. The presenter then calls back
 * showResult, returnResultToAct or cleanAct, and each of these closes that dialog. The emoji panel
 * and soft keyboard are switched through onViewClicked, editTextWhetherFocus and
 * initEmotionMainFragment.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.doublereply.DoubleReplyAnonymousActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.YellowDiscussActivity;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class YellowDoubleReplyActivity extends BaseMvpActivity<YellowDoubleReplyPresenter> implements YellowDoubleReplyContract.DoubleReplyView {
    @BindView(R.id.rl_bt_cancel_new)
    Button rl_bt_cancel_new;
    @BindView(R.id.rl_bt_reply_new)
    Button rl_bt_reply_new;
    @BindView(R.id.rl_et_content_new)
    EditText rl_et_content_new;
    @BindView(R.id.release_ll_anonymous)
    LinearLayout release_ll_anonymous;
    @BindView(R.id.tv_release_content)
    TextView tv_release_content;
    @BindView(R.id.rl_iv_face_new)
    ImageView rl_iv_face_new;
    @BindView(R.id.rl_tv_over_new)
    TextView rl_tv_over_new;
    @BindView(R.id.rl_fl_emoJi_new)
    FrameLayout rl_fl_emoJi_new;

    private EmotionMainFragment emotionMainFragment;
    private String token;
    /**
     * Ids taken from the launch extras. initData overwrites each one with getStringExtra, so an
     * extra the launcher did not set becomes null rather than the empty string.
     */
    String fid = "", tid = "", pid = "", pfid = "";
    /**
     * Request code that onActivityResult matches before it takes the label text back from the
     * anonymity chooser.
     */
    public static final  int ANONYMOUS_CODE = 4;//匿名
    private LoadingDialog loadingDialog;
    /**
     * tag chooses between send and edit in onViewClicked, and only the value "send" posts a new
     * reply. type is passed on to the model, which sends it as the "company" parameter.
     */
    private String tag, type;
    /**
     * Length of the message the editor was filled with, used by the delete-key listener. It is set
     * to 0 once that text has been wiped.
     */
    private int textSize;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showResult(String msg) {
        // Shows the presenter's message and closes the dialog opened on reply, but the screen
        // stays open.
        ToastUtilNew.showTextToast(this, msg);
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public void returnResultToAct() {
        //返回结果
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        // Hides the keyboard before finishing, then gives the launcher result code 99 with an
        // empty Intent.
        SoftKeyboardUtil.hideSoftKeyboard(this);
        Intent intent = new Intent();
        setResult(99, intent);
        finish();
    }

    @Override
    public void cleanAct() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        // Finishes without calling setResult, so the launcher receives RESULT_CANCELED.
        finish();
    }

    /**
     * Starts the edit path. It passes pfid and type but no fid or tag, so tag is null after
     * initData and the reply button calls editAndRelease.
     */
    public static void startForResult(YellowDiscussActivity activity, String tid, String pid, String pfid, String messageNew, String type, int requestCode) {
        Intent intent = new Intent(activity, YellowDoubleReplyActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("pfid", pfid);
        intent.putExtra("type", type);
        intent.putExtra("messageNew", messageNew);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the path for a new reply. It passes fid and tag but no pfid. The reply button takes
     * the send branch only when tag equals "send".
     */
    public static void startForResultSend(YellowDiscussActivity activity, String fid, String tid, String pid, String messageNew, String tag, String type, int requestCode) {
        Intent intent = new Intent(activity, YellowDoubleReplyActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("messageNew", messageNew);
        intent.putExtra("tag", tag);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected YellowDoubleReplyPresenter createPresenter() {
        return new YellowDoubleReplyPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Fixes the screen to portrait and returns the layout resource for this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.layout_activity_double_reply_text_and_img_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        fid = intent.getStringExtra("fid");
        tid = intent.getStringExtra("tid");
        pid = intent.getStringExtra("pid");
        pfid = intent.getStringExtra("pfid");
        String messageNew = intent.getStringExtra("messageNew");
        tag = intent.getStringExtra("tag");
        type = intent.getStringExtra("type");
        initEmotionView();
        // Records the raw message length before rendering. For example, a message "@Tom:" gives 5.
        textSize = messageNew.length();
        Spannable spannable = SpannableMaker.buildEmotionSpannable(this, messageNew, (int) rl_et_content_new.getTextSize());
        rl_et_content_new.setText(spannable, TextView.BufferType.SPANNABLE);//用于处理实体类表情
        // Moves the cursor to the end so that typing continues after the text already there.
        rl_et_content_new.setSelection(rl_et_content_new.getText().toString().length());
        // The listener runs on ACTION_DOWN, before the character is removed, so t is the length
        // before this key. With a 5-character message and the text "@Tom:hi" (7), deletes at
        // lengths 7 and 6 work normally. At 5 the whole text is cleared and textSize becomes 0,
        // after which deletes are ordinary. Returning false still lets the EditText handle the
        // key.
        rl_et_content_new.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int t = rl_et_content_new.getText().toString().length();
                if (textSize > 0) {//当前传入的内容长度大于0，可以按删除键
                    if (t <= textSize) {
                        rl_et_content_new.setText("");
                        textSize = 0;
                    }
                }
            }
            return false;
        });
        // The preference is set to 1 each time the screen opens and read back at once, so the
        // label starts as 公开. The model reads the same key when it builds the request, so the
        // value held at send time decides isanonymous.
        SharedPrefsUtil.setIntegerPreference(this, "sp_double_anonymous", 1);
        int replyIsAnonymous = SharedPrefsUtil.getIntegerPreference(this, "sp_double_anonymous", 99);
        if (replyIsAnonymous == 99 || replyIsAnonymous == 1) {
            tv_release_content.setText("公开");
        } else {
            tv_release_content.setText("匿名");
        }
    }

    @OnClick({R.id.rl_bt_cancel_new, R.id.rl_bt_reply_new, R.id.rl_et_content_new, R.id.release_ll_anonymous
            , R.id.rl_iv_face_new, R.id.rl_tv_over_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_ll_anonymous:
                // Opens the anonymity chooser. Its answer comes back through onActivityResult.
                DoubleReplyAnonymousActivity.startForResult(this);
                break;
            case R.id.rl_bt_cancel_new:
                backDialog();
                break;
            case R.id.rl_bt_reply_new:
                SoftKeyboardUtil.hideSoftKeyboard(this);

                //登录判断
                token = SharedPrefsUtil.getStringPreference(this, "token");
                // With no stored token the login screen opens and nothing is sent. The user must
                // tap reply again after logging in.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Text made only of whitespace counts as empty.
                    if (TextUtils.isEmpty(rl_et_content_new.getText().toString().trim())) {
                        ToastUtilNew.showTextToast(this, "帖子没有内容");
                        return;
                    }
                    //内容判断
                    String formatContent = FormatContentUtils.getFormatContent(rl_et_content_new.getText().toString());
                    // The 5000-character limit is checked on the formatted string that gets sent,
                    // not on the raw text in the editor.
                    if (formatContent.length() > 5000) {
                        ToastUtils.showShort("请发布5000字以下内容");
                        return;
                    }
                    // The dialog is kept in a field so that the presenter callbacks and onDestroy
                    // can close it. A new dialog is created on each tap that passes the checks.
                    loadingDialog = new LoadingDialog(this, "发布中,请稍后...");
                    loadingDialog.show();
                    //判断是发送新回复还是修改回复
                    if (!TextUtils.isEmpty(tag) && "send".equals(tag)) {
                        sendAndRelease(formatContent);
                    } else {
                        editAndRelease(formatContent);
                    }
                }
                break;
            case R.id.rl_et_content_new://点击回复框
                editTextWhetherFocus("show");
                // ExpressionOrKeyboard is a shared static flag. It becomes true after the editor
                // is tapped and false after the face icon is tapped.
                LocationBean.ExpressionOrKeyboard = true;
                break;
            case R.id.rl_iv_face_new://点击显示表情
                //隐藏编辑框
                editTextWhetherFocus("hide");
                LocationBean.ExpressionOrKeyboard = false;//表情
                // The face icon shows a keyboard image while the emoji panel is up.
                // editTextWhetherFocus("show") switches it back.
                rl_iv_face_new.setImageResource(R.drawable.btn_keyboard);
                //显示表情
                initEmotionMainFragment();
                break;
            case R.id.rl_tv_over_new:
                // The done button clears both the editor's focus and the keyboard.
                editTextWhetherFocus("hide");
                SoftKeyboardUtil.hideSoftKeyboard(this);//隐藏软键盘
                break;
            default:
                break;
        }
    }

    /**
     * 发送新回复
     */
    private void sendAndRelease(String formatContent) {
        // The image list is always empty on this screen, so only text is posted.
        ArrayList<String> images = new ArrayList<>();
        mPresenter.sendContentReplyImg(token, fid, tid, pid, formatContent, images,type);
    }

    /**
     * 修改回复
     */
    private void editAndRelease(String formatContent) {
        ArrayList<String> images = new ArrayList<>();
        // The edit request sends tid, pid and pfid. fid is not passed on this path.
        mPresenter.sendEditContentReplyImg(token, tid, pid, pfid, formatContent, images,type);
    }

    private void initEmotionView() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the input method service is unavailable, the keyboard is simply not requested.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(rl_et_content_new, 0);
        }
    }

    private void backDialog() {
        JavaBean javaBean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        // The left button (确定) finishes the screen and discards the text. onRightClick does
        // nothing here.
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String str) {
                finish();
            }

            @Override
            public void onRightClick(String str) {
            }
        });
        customDialog.show();
    }

    private void editTextWhetherFocus(String flag) {
        // A flag other than "show" or "hide" changes nothing.
        if ("show".equals(flag)) {
            rl_et_content_new.requestFocus();
            rl_et_content_new.setCursorVisible(true);
            rl_iv_face_new.setImageResource(R.drawable.btn_face);
        }
        if ("hide".equals(flag)) {
            rl_et_content_new.clearFocus();
            rl_et_content_new.setCursorVisible(false);
        }
    }

    private void initEmotionMainFragment() {
        // 构建传递参数
        Bundle bundle = new Bundle();
        // 绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        // 隐藏控件
        bundle.putBoolean("hide bar's editText and btn", true);
        // 创建fragment
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // 绑定内容
        emotionMainFragment.bindToContentView(rl_et_content_new, rl_iv_face_new, new EditText(this), rl_tv_over_new, "release");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_fl_emoJi_new, emotionMainFragment);
        // 把fragment添加到返回栈，用于管理fragment
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present. The label then shows the
        // "content" extra exactly as returned.
        if (requestCode == ANONYMOUS_CODE && data != null) {
            String replyAnonymous = data.getStringExtra("content");
            tv_release_content.setText(replyAnonymous);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing if the screen is destroyed before a presenter
        // callback arrives.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }
}
