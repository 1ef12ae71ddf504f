/*
 * Connects GoodsDetailsActivity to its layout. It fills the activity's view fields with views
 * looked up under a root view, and it sends clicks from ten views to the activity's single
 * onViewClicked method. unbind later reverses all of this. Each lookup is required: Butter Knife
 * throws if an id is missing or the view has the wrong type, and the quoted field or method
 * description goes into that error. The clickable views are kept in private fields so that unbind
 * can detach their listeners. Bindings can be cleared only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.flyco.tablayout.SlidingTabLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind and doubles as the flag that the bindings were already cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * These fields hold every view that got a click listener, so unbind can remove the listener.
   * Five of them (back, more, more comments, buy and the goods container) have no matching field
   * on the activity and are held only here.
   */
  private View viewRbAll;

  private View viewRbPerfect;

  private View viewRbGood;

  private View viewRbBad;

  private View viewIvCall;

  private View viewIvBack;

  private View viewIvMore;

  private View viewTvMoreComment;

  private View viewTvBuy;

  private View viewClGoods;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // The lookup root is the window's whole decor view, so the activity's content view must
    // already be set. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message when the view is absent or has the
    // wrong type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_house_type_detail_activity, "field 'mBanner'", DetailBanner.class);
    target.mTvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1_goods_details_activity, "field 'mTvPrice1'", TextView.class);
    target.mTvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price_goods_details_activity, "field 'mTvOriginalPrice'", TextView.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales_goods_details_activity, "field 'mTvSales'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_goods_details_activity, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_goods_details_activity, "field 'mTvSubtitle'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_details_activity, "field 'mTvSend'", TextView.class);
    target.mTvReachStore = Utils.findRequiredViewAsType(source, R.id.tv_reach_store_goods_details_activity, "field 'mTvReachStore'", TextView.class);
    target.mTvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory_goods_details_activity, "field 'mTvInventory'", TextView.class);
    target.mTvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline_goods_details_activity, "field 'mTvDeadline'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_goods_details_activity, "field 'mTvCommentNum'", TextView.class);
    // A view that needs both a field and a click handler is fetched untyped first. It is cast
    // separately so that the plain View can also be stored for clearing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.rb_all_goods_details_activity, "field 'mRbAll' and method 'onViewClicked'");
    target.mRbAll = Utils.castView(view, R.id.rb_all_goods_details_activity, "field 'mRbAll'", SuperTextView.class);
    viewRbAll = view;
    // The debouncing listener ignores clicks that arrive in quick succession. Every clickable view
    // goes to the same onViewClicked, so the activity must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_perfect_goods_details_activity, "field 'mRbPerfect' and method 'onViewClicked'");
    target.mRbPerfect = Utils.castView(view, R.id.rb_perfect_goods_details_activity, "field 'mRbPerfect'", SuperTextView.class);
    viewRbPerfect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good_goods_details_activity, "field 'mRbGood' and method 'onViewClicked'");
    target.mRbGood = Utils.castView(view, R.id.rb_good_goods_details_activity, "field 'mRbGood'", SuperTextView.class);
    viewRbGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bad_goods_details_activity, "field 'mRbBad' and method 'onViewClicked'");
    target.mRbBad = Utils.castView(view, R.id.rb_bad_goods_details_activity, "field 'mRbBad'", SuperTextView.class);
    viewRbBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a plain field binding with no click handling; the comment list only needs the
    // reference.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment_goods_details_activity, "field 'mRvComment'", RecyclerView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head_goods_details_activity, "field 'mIvHead'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname_goods_details_activity, "field 'mTvNickname'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_goods_details_activity, "field 'mTvAddress'", TextView.class);
    // The call icon gets both a field and a click listener, following the same find, cast, store
    // and listen order as the rating buttons above.
    view = Utils.findRequiredView(source, R.id.iv_call_goods_details_activity, "field 'mIvCall' and method 'onViewClicked'");
    target.mIvCall = Utils.castView(view, R.id.iv_call_goods_details_activity, "field 'mIvCall'", ImageView.class);
    viewIvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details_goods_details_activity, "field 'mRvDetails'", RecyclerView.class);
    target.mScrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout_goods_details_activity, "field 'mScrollerLayout'", ConsecutiveScrollerLayout.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_goods_details_activity, "field 'mTvPrice'", TextView.class);
    target.mClComment = Utils.findRequiredViewAsType(source, R.id.cl_comment_goods_details_activity, "field 'mClComment'", ConstraintLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom_goods_details_activity, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail_goods_details_activity, "field 'mLlDetail'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_goods_detail_activity, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_goods_detail_activity, "field 'mVp'", ViewPager.class);
    // The back button gets only a listener: the description names the method and no field, so
    // nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back_goods_details_activity, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_goods_details_activity, "method 'onViewClicked'");
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_comment_goods_details_activity, "method 'onViewClicked'");
    viewTvMoreComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_goods_details_activity, "method 'onViewClicked'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_goods_details_activity, "method 'onViewClicked'");
    viewClGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later call sees the bindings as
    // cleared.
    this.target = null;

    // Nulling each bound field drops the activity's references to the views. Any use of these
    // fields after unbind will see null.
    target.mBanner = null;
    target.mTvPrice1 = null;
    target.mTvOriginalPrice = null;
    target.mTvSales = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mTvSend = null;
    target.mTvReachStore = null;
    target.mTvInventory = null;
    target.mTvDeadline = null;
    target.mTvCommentNum = null;
    target.mRbAll = null;
    target.mRbPerfect = null;
    target.mRbGood = null;
    target.mRbBad = null;
    target.mRvComment = null;
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvAddress = null;
    target.mIvCall = null;
    target.mRvDetails = null;
    target.mScrollerLayout = null;
    target.mTvPrice = null;
    target.mClComment = null;
    target.mLayoutBottom = null;
    target.mLlDetail = null;
    target.mTabLayout = null;
    target.mVp = null;

    // Each anonymous listener captures the final target, so removing it stops the view from
    // keeping the activity reachable. The stored view reference is dropped afterwards.
    viewRbAll.setOnClickListener(null);
    viewRbAll = null;
    viewRbPerfect.setOnClickListener(null);
    viewRbPerfect = null;
    viewRbGood.setOnClickListener(null);
    viewRbGood = null;
    viewRbBad.setOnClickListener(null);
    viewRbBad = null;
    viewIvCall.setOnClickListener(null);
    viewIvCall = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvMoreComment.setOnClickListener(null);
    viewTvMoreComment = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewClGoods.setOnClickListener(null);
    viewClGoods = null;
  }
}
