/*
 * Runs a bottom-anchored, full-width input window for writing a reply with emoji, and hands the
 * text back to the launching activity as a result. The draft arrives in the "replyContent" extra,
 * through getIntent or onNewIntent, is saved from the field on each onPause, and is redrawn with
 * emoji spans on each onResume. Every exit goes through doReply, which packs replyContent, isSend
 * and isBack into a RESULT_OK intent and finishes. The send paths set isSend, back presses and
 * outside touches set isBack, and the reply icon sets neither.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class ReplyDialogActivity extends FragmentActivity {

  @BindView(R.id.iv_emoji_input_popup)
  ImageView ivEmojiInputPopup;
  @BindView(R.id.iv_reply_input_popup)
  ImageView ivReplyInputPopup;
  @BindView(R.id.ed_input_input_popup)
  EditText edInputInputPopup;
  @BindView(R.id.tv_send_input_popup)
  SuperTextView tvSendInputPopup;
  @BindView(R.id.layout_emoji_input_popup)
  FrameLayout layoutEmojiInputPopup;

  private String replyContent = "";
  private EmotionMainFragment emotionMainFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reply_dialog);
    ButterKnife.bind(this);
    // The system must not close the window on an outside touch, because onTouchEvent handles that
    // case itself so that the draft is still returned.
    setFinishOnTouchOutside(false);
    Window window = getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.BOTTOM;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(params);
    // getArgs has to run here, before onResume, which is the first place replyContent is put into
    // the field.
    getArgs();
    initEmotionView();
    initListener();
  }


  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Intent intent1 = intent;
    // Only the stored draft changes here; the field itself is updated in the onResume that
    // follows.
    replyContent = intent1.getStringExtra("replyContent");
    Log.i("yitu","onNewIntent: "+replyContent);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // A touch-down outside the window returns the draft with isBack set instead of dropping it,
      // and the event is consumed.
      if (isOutOfBounds(this, event)) {
        //点击window之外的区域
        Log.i("yitu", "onTouchEvent: ");
        doReply(false, true);
        return true;
      }
    }
    return super.onTouchEvent(event);
  }

  private boolean isOutOfBounds(Context context, MotionEvent event) {
    final int x = (int) event.getX();
    final int y = (int) event.getY();
    // Event coordinates are relative to the window, so a touch counts as outside only past the
    // edge by more than the touch slop: with slop 8 and width 1080, x 1089 is outside and x 1085
    // is not.
    final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
    final View decorView = getWindow().getDecorView();
    return (x < -slop) || (y < -slop)
      || (x > (decorView.getWidth() + slop))
      || (y > (decorView.getHeight() + slop));
  }

  @Override
  public void onBackPressed() {
    // super is not called, so Back never pops the emoji fragment from the back stack; it always
    // ends the screen with isBack true.
    doReply(false, true);
  }

  private void initListener() {
    edInputInputPopup.setOnEditorActionListener((view, i, keyEvent) -> {
      // The IME send action needs non-empty trimmed text; returning false leaves the event to the
      // editor's default handling.
      if (i == EditorInfo.IME_ACTION_SEND) {
        replyContent = edInputInputPopup.getText().toString().trim();
        if (!TextUtils.isEmpty(replyContent)){
          doReply(true, false);
        }else {
          ToastUtilNew.showTextToast(this,"请输入回复内容");
        }
      }
      return false;
    });
  }

  private void getArgs() {
    Intent intent = getIntent();
    replyContent = intent.getStringExtra("replyContent");
    Log.i("yitu","getArgs: "+replyContent);
  }

  private void initEmotionView() {

    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // getSystemService may return null, hence the check before asking for the keyboard on the
    // emoji container.
    if (imm!=null) {
      imm.showSoftInput(layoutEmojiInputPopup, 0);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The draft is rebuilt as a spannable with emoji images at the field's text size, and the
    // cursor moves to its end so typing continues after it.
    Spannable spannable = SpannableMaker.buildEmotionSpannable(this, replyContent, (int) edInputInputPopup.getTextSize());
    edInputInputPopup.setText(spannable, TextView.BufferType.SPANNABLE);
    edInputInputPopup.setSelection(edInputInputPopup.getText().length());
    // The keyboard request is posted with a 50 ms delay instead of being made at once, so it runs
    // after this resume pass has set the text.
    edInputInputPopup.postDelayed(() -> KeyboardUtils.showSoftInput(edInputInputPopup),50);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    KeyboardUtils.hideSoftInput(edInputInputPopup);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Saving the raw field text here lets the next onResume restore it when the screen comes back.
    replyContent = edInputInputPopup.getText().toString();
    KeyboardUtils.hideSoftInput(edInputInputPopup);
  }

  @OnClick({R.id.tv_send_input_popup, R.id.iv_emoji_input_popup, R.id.iv_reply_input_popup})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.iv_emoji_input_popup) {
      initEmotionMainFragment();
    } else if (id == R.id.iv_reply_input_popup) {
      // The reply icon closes the window with both flags false.
      doReply(false, false);
    } else if (id == R.id.tv_send_input_popup) {
      doReply(true, false);
    }
  }

  private void doReply(boolean isSend, boolean isBack) {
    Log.i("yitu", "doReply: "+isBack);
    // The keyboard is hidden first, and the text is re-read and trimmed, so the result never
    // carries leading or trailing spaces.
    KeyboardUtils.hideSoftInput(edInputInputPopup);
    Bundle bundle = new Bundle();
    replyContent = edInputInputPopup.getText().toString().trim();
    // An empty send is refused with a toast and the window stays open; exits that are not sends
    // return the text even when it is empty.
    if (isSend && StringUtils.isEmpty(replyContent)) {
      ToastUtilNew.showTextToast(this, "请输入回复内容");
      return;
    }
    bundle.putString("replyContent", replyContent);
    bundle.putBoolean("isSend", isSend);
    bundle.putBoolean("isBack", isBack);
    Intent intent = new Intent();
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
    // Clearing both animations right after finish makes the window vanish without a transition.
    overridePendingTransition(0, 0);
  }

  /**
   * Each click builds a new EmotionMainFragment, binds it to the input field and the emoji icon,
   * and replaces whatever the container held; the transaction is also added to the back stack.
   */
  private void initEmotionMainFragment() {
    //构建传递参数
    Bundle bundle = new Bundle();
    //绑定主内容编辑框
    bundle.putBoolean("bind_to_edittext", true);
    //隐藏编辑框和发送按钮
    bundle.putBoolean("hide bar's editText and btn", true);
    //替换fragment
    emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
    emotionMainFragment.bindToContentView(edInputInputPopup, ivEmojiInputPopup, new EditText(this), null, "release");
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.layout_emoji_input_popup, emotionMainFragment);
    transaction.addToBackStack(null);
    transaction.commit();
  }
}
