/*
 * Binds SplashActivity's ad image and skip label from the window's decor view and sends clicks on
 * both to onViewClicked through debouncing listeners. The two views are kept in fields so unbind
 * can detach their listeners. unbind also nulls the activity's fields and throws if called a
 * second time.
 */
package zxlt.com.zxlt.mvp.ui.activity.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewAdImage;

  private View viewJump;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Either id missing from source makes findRequiredView throw, and castView fails if the skip
   * label is not a SuperTextView.
   */
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad_image_splash_activity, "field 'mIvAdImage' and method 'onViewClicked'");
    target.mIvAdImage = Utils.castView(view, R.id.iv_ad_image_splash_activity, "field 'mIvAdImage'", ImageView.class);
    viewAdImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_splash_activity, "field 'mTvJump' and method 'onViewClicked'");
    target.mTvJump = Utils.castView(view, R.id.tv_jump_splash_activity, "field 'mTvJump'", SuperTextView.class);
    viewJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAdImage = null;
    target.mTvJump = null;

    // Detaching the listeners keeps later taps from reaching the activity after unbind.
    viewAdImage.setOnClickListener(null);
    viewAdImage = null;
    viewJump.setOnClickListener(null);
    viewJump = null;
  }
}
