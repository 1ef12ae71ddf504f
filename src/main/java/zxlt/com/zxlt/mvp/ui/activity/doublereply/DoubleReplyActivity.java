/*
 * Screen for writing a second-level reply that quotes an earlier reply, with emoji and a
 * public/anonymous choice. A caller in DiscussActivity starts it through one of the two start
 * methods, which pass ids, the quoted text, a tag and a reward flag as extras. initData reads
 * these extras into fields, fills the editor with the quote and wires deletion of the quote. The
 * send click checks login and length and shows a loading dialog. It then routes to one of four
 * presenter calls by tag and reward flag. The presenter answers through showResult,
 * returnResultToAct or cleanAct, each of which closes that dialog.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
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
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 两级回复跳转引用弹框（输入文字+图片）
 **/

public class DoubleReplyActivity extends BaseMvpActivity<DoubleReplyPresenter> implements DoubleReplyContract.DoubleReplyView {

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

    /**
     * Ids received through the intent. Each stays null when the start method used leaves that
     * extra out: fid from startForResult, pfid from startForResultSend.
     */
    String fid = "";
    String tid = "";
    String pid = "";
    String pfid = "";
    /**
     * Length of the quoted text placed in the editor. It is used as a threshold by the delete-key
     * handler and set to 0 once the quote has been wiped.
     */
    private int textSize;
    //是否是悬赏的二级回复
    private boolean isReward;
    //表情的frafment
    private EmotionMainFragment emotionMainFragment;
    private LoadingDialog loadingDialog;
    // 选择匿名的code
    public static final int ANONYMOUS_CODE = 0X004;
    private String token;
    private String tag;

    /**
     * @param mContext
     * @param tid       帖子id
     * @param pid       回复id
     * @param pfid
     * @param message   要回复的的回复内容
     * @param isReward  是否是悬赏
     * @param resultId  回调
     */
    public static void startForResult(DiscussActivity mContext, String tid, String pid,
                                      String pfid, String message, boolean isReward, int resultId) {
        // Passes pfid but no fid or tag. A screen started this way therefore always goes down the
        // edit branch when sending.
        Intent intent = new Intent(mContext, DoubleReplyActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("pfid", pfid);
        intent.putExtra("messageNew", message);
        intent.putExtra("isReward", isReward);
        mContext.startActivityForResult(intent, resultId);
    }

    /**
     * @param mContext
     * @param fid       fid
     * @param tid       帖子id
     * @param pid       回复id
     * @param message   要回复的的回复内容
     * @param tag       判断之前回复-发送 还是回复-编辑
     * @param isReward  是否是悬赏
     * @param resultId  回调
     */
    public static void startForResultSend(DiscussActivity mContext, String fid, String tid, String pid,
                                          String message, String tag, boolean isReward, int resultId) {
        // Passes fid and tag but no pfid. Only a tag equal to "send" selects the send branch.
        Intent intent = new Intent(mContext, DoubleReplyActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("tid", tid);
        intent.putExtra("pid", pid);
        intent.putExtra("messageNew", message);
        intent.putExtra("tag", tag);
        intent.putExtra("isReward", isReward);
        mContext.startActivityForResult(intent, resultId);
    }

    @Override
    protected DoubleReplyPresenter createPresenter() {
        return new DoubleReplyPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Locks the screen to portrait before the layout id is returned.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.layout_activity_double_reply_text_and_img_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获得数据
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not put, so these fields may
        // hold null rather than their empty-string defaults.
        fid = intent.getStringExtra("fid");
        tid = intent.getStringExtra("tid");
        pid = intent.getStringExtra("pid");
        pfid = intent.getStringExtra("pfid");
        String message = intent.getStringExtra("messageNew");
        tag = intent.getStringExtra("tag");
        isReward = intent.getBooleanExtra("isReward", false);
        initEmotionView();

        // The quote length is recorded before the text is turned into emoji spans, so it counts
        // characters of the raw string.
        textSize = message.length();
        Spannable spannable = SpannableMaker.buildEmotionSpannable(this, message, (int) rl_et_content_new.getTextSize());
        rl_et_content_new.setText(spannable, TextView.BufferType.SPANNABLE);
        // Puts the cursor after the quote so typing appends to it.
        rl_et_content_new.setSelection(rl_et_content_new.getText().toString().length());

        // 删除键删到引用内容时，整段引用一起清空
        rl_et_content_new.setOnKeyListener((v, keyCode, event) -> {
            // The listener runs before the editor handles the key, and returning false lets the
            // delete go through afterwards. Example: with a 10-character quote and 12 characters
            // typed in total, two deletes bring it to 10. The next delete clears everything and
            // zeroes textSize, so later deletes behave normally.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int length = rl_et_content_new.getText().toString().length();
                if (textSize > 0) {
                    if (length <= textSize) {
                        rl_et_content_new.setText("");
                        textSize = 0;
                    }
                }
            }
            return false;
        });

        // The preference is written as 1 just before it is read, so spInt is 1 here. The label
        // starts as 公开 each time the screen opens. Later changes come only through
        // onActivityResult.
        SharedPrefsUtil.setIntegerPreference(this, "sp_double_anonymous", 1);

        // 设置展示
        int spInt = SharedPrefsUtil.getIntegerPreference(this, "sp_double_anonymous", 99);
        if (spInt == 99 || spInt == 1) {
            tv_release_content.setText("公开");
        } else {
            tv_release_content.setText("匿名");
        }
    }



    /**
     * One handler for six views, chosen by view id.
     */
    @OnClick({R.id.release_ll_anonymous, R.id.rl_bt_cancel_new, R.id.rl_et_content_new, R.id.rl_iv_face_new, R.id.rl_bt_reply_new, R.id.rl_tv_over_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bt_cancel_new: // 取消
                backDialog();
                break;
            case R.id.rl_bt_reply_new: // 发送回复 if发帖 else 编辑帖子
                SoftKeyboardUtil.hideSoftKeyboard(this);
                // An empty or absent token sends the user to login and leaves the draft and screen
                // in place.
                token = SharedPrefsUtil.getStringPreference(this, "token");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (TextUtils.isEmpty(rl_et_content_new.getText().toString().trim())) {
                    ToastUtilNew.showTextToast(this, "帖子没有内容");
                    return;
                }
                // 如果字数已经超过5000字，提示用户再删减一些文字
                String content = FormatContentUtils.getFormatContent(rl_et_content_new.getText().toString());
                if (content.length() > 5000) {
                    ToastUtils.showShort("请发布5000字以下内容");
                } else {
                    // A new dialog is created per send. It is closed by whichever presenter
                    // callback arrives, or by onDestroy.
                    loadingDialog = new LoadingDialog(this, "发布中,请稍后...");
                    loadingDialog.show();
                    // 区分之前是回复还是发送
                    if (!TextUtils.isEmpty(tag) && "send".equals(tag)) {
                        sendAndRelease(content);
                    } else {
                        editAndRelease(content);
                    }
                }
                break;
            case R.id.rl_et_content_new: // 编辑框
                editTextWhetherFocus("show");
                // Records in a shared static flag that the keyboard, not the emoji panel, is now
                // active.
                LocationBean.ExpressionOrKeyboard = true;
                break;
            case R.id.rl_iv_face_new: // 表情框or键盘
                editTextWhetherFocus("hide");
                LocationBean.ExpressionOrKeyboard = false;
                // Switches the icon to a keyboard. editTextWhetherFocus("show") switches it back
                // to the face icon.
                rl_iv_face_new.setImageResource(R.drawable.btn_keyboard);
                initEmotionMainFragment();
                break;
            case R.id.rl_tv_over_new: // 收起
                editTextWhetherFocus("hide");
                SoftKeyboardUtil.hideSoftKeyboard(this);
                break;
            case R.id.release_ll_anonymous: // 匿名选择
                // The chosen label comes back through onActivityResult, which reacts only to
                // ANONYMOUS_CODE.
                DoubleReplyAnonymousActivity.startForResult(this);
                break;
        }
    }

    // 之前是发布帖子
    private void sendAndRelease(String content) {
        Log.i("replydebug", "fid: " + fid);
        Log.i("replydebug", "tid: " + tid);
        Log.i("replydebug", "pid: " + pid);
        Log.i("replydebug", "content: " + content);
        // The reward variant sends fixed "0" arguments and an empty list in place of further data.
        // The plain variant passes the stored token and an empty string.
        if (isReward) { // 拼装回复参数
            mPresenter.postRewardAddReply(tid, pid, content, "0",
                    "0", new ArrayList<>());
        } else {
            mPresenter.sendContentReplyImg(token, fid, tid, pid, content, "");
        }
    }

    // 之前是编辑帖子
    private void editAndRelease(String content) {
        // Editing addresses the reply by pfid as well as tid and pid.
        if (isReward) { // 拼装回复参数
            mPresenter.postRewardAddReplyEdit(tid, pid, pfid, content,
                    "0", new ArrayList<>());
        } else {
            mPresenter.sendEditContentReplyImg(token, tid, pid, pfid, content, "");
        }
    }

    private void initEmotionView() {
        // Asks the input method to show the keyboard for the editor. The call is skipped if the
        // service is unavailable.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(rl_et_content_new, 0);
        }
    }

    private void backDialog() {
        JavaBean javaBean = new JavaBean("放弃发布", "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        // The left button confirms leaving and finishes without a result. The right button's
        // callback does nothing here.
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String string) {
                finish();
            }

            @Override
            public void onRightClick(String string) { }
        });
        customDialog.show();
    }


    // 编辑框获取焦点，隐藏表情
    private void editTextWhetherFocus(String focusOrHide) {
        if ("show".equals(focusOrHide)) {
            rl_et_content_new.requestFocus();
            rl_et_content_new.setCursorVisible(true);
            rl_iv_face_new.setImageResource(R.drawable.btn_face);
        }
        if ("hide".equals(focusOrHide)) {
            rl_et_content_new.clearFocus();
            rl_et_content_new.setCursorVisible(false);
        }
    }

    /**
     * Each tap builds a new fragment and replaces whatever is in the emoji container. Adding it to
     * the back stack lets the Back key remove the panel before it closes the screen.
     */
    private void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", true);
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Besides the real editor and buttons, a new EditText that is not part of the layout is
        // passed in the third position.
        emotionMainFragment.bindToContentView(rl_et_content_new, rl_iv_face_new, new EditText(this), rl_tv_over_new, "release");
        //替换fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_fl_emoJi_new, emotionMainFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without a result, leaving the label unchanged.
        if (requestCode == ANONYMOUS_CODE && data != null) {
            String content = data.getStringExtra("content");
            tv_release_content.setText(content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the screen goes away before any presenter callback.
        if (null != loadingDialog) {
            loadingDialog.close();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showResult(String message) {
        // Shows the message and closes the dialog but keeps the screen open, so the draft
        // survives.
        ToastUtilNew.showTextToast(this, message);
        if (null != loadingDialog) {
            loadingDialog.close();
        }
    }

    @Override
    public void returnResultToAct() {
        if (null != loadingDialog) {
            loadingDialog.close();
        }
        SoftKeyboardUtil.hideSoftKeyboard(DoubleReplyActivity.this);
        Intent mIntent = new Intent();
        // Reports success to the caller with result code 99 and an empty intent.
        setResult(99, mIntent);
        finish();
    }

    @Override
    public void cleanAct() {
        if (null != loadingDialog) {
            loadingDialog.close();
        }
        // Finishes without setResult, so the caller receives Android's default RESULT_CANCELED.
        finish();
    }

    @Override
    public void hideLoading() { }

}
