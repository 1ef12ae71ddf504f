/*
 * Binds the views of AddContentActivity's layout into the activity's fields and routes taps on
 * seven of them to its onViewClicked method, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a root view, assigns the six field-backed views to
 * the activity, and keeps its own reference to every clickable view. unbind() reverses this: it
 * clears the activity's fields, detaches every click listener and drops the kept references. Call
 * unbind() once, after the constructor has run; a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class AddContentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value here means the bindings were
   * already cleared.
   */
  private AddContentActivity target;

  /**
   * Held only so unbind() can remove the listeners; the back, complete and color views have no
   * matching field in the activity.
   */
  private View viewIvEmoji;
  private View viewIvBack;
  private View viewTvComplete;
  private View viewIvColorBlack;
  private View viewIvColorBlue;
  private View viewIvColorRed;
  private View viewIvGreen;

  public AddContentActivity_ViewBinding(AddContentActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddContentActivity_ViewBinding(final AddContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted description goes into that exception's message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_add_content_activity, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content_add_content_activity, "field 'mEtContent'", EditText.class);
    // The emoji view is both a field and a click source, so it is found once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_emoji_add_content_activity, "field 'mIvEmoji' and method 'onViewClicked'");
    target.mIvEmoji = Utils.castView(view, R.id.iv_emoji_add_content_activity, "field 'mIvEmoji'", ImageView.class);
    viewIvEmoji = view;
    // Every listener calls the same onViewClicked, so the activity must tell the seven views apart
    // by v's id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlColor = Utils.findRequiredViewAsType(source, R.id.ll_color_add_content_activity, "field 'mLlColor'", LinearLayout.class);
    target.mLayoutEmoji = Utils.findRequiredViewAsType(source, R.id.layout_emoji_add_content_activity, "field 'mLayoutEmoji'", FrameLayout.class);
    target.mCbParagraph = Utils.findRequiredViewAsType(source, R.id.cb_paragraph_format_add_content_activity, "field 'mCbParagraph'", CheckBox.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back_add_content_activity, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_add_content_activity, "method 'onViewClicked'");
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_black_add_content_activity, "method 'onViewClicked'");
    viewIvColorBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_blue_add_content_activity, "method 'onViewClicked'");
    viewIvColorBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_red_add_content_activity, "method 'onViewClicked'");
    viewIvColorRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_green_add_content_activity, "method 'onViewClicked'");
    viewIvGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddContentActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null already-cleared fields and
    // dereference the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mIvEmoji = null;
    target.mLlColor = null;
    target.mLayoutEmoji = null;
    target.mCbParagraph = null;

    // Detaching the listeners stops these views from holding anonymous listeners that still
    // reference the old target.
    viewIvEmoji.setOnClickListener(null);
    viewIvEmoji = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewIvColorBlack.setOnClickListener(null);
    viewIvColorBlack = null;
    viewIvColorBlue.setOnClickListener(null);
    viewIvColorBlue = null;
    viewIvColorRed.setOnClickListener(null);
    viewIvColorRed = null;
    viewIvGreen.setOnClickListener(null);
    viewIvGreen = null;
  }
}
