/*
 * Binds the views of MerchantDetailActivity's layout to the activity's fields and routes their
 * clicks to the activity's single onViewClicked handler. The constructor finds each view by id
 * under a root view and casts it to the field's type; clickable views also get a debouncing
 * listener. Every view that gets a listener is also kept in a private field. unbind clears the
 * activity's fields and removes those listeners, using the private fields as its handles. A
 * binding is single-use: once unbind has run, a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null here to detect that it has
     * already run.
     */
    private MerchantDetailActivity target;
    /**
     * Each View field from here on holds one view that received a click listener, so unbind can
     * detach it. None of them is read anywhere else.
     */
    private View replyDetailView;
    private View layoutReplyDetailView;
    private View layoutLikeClickDetailView;
    private View layoutShareDetailView;
    private View ivContentReplyAddView;
    private View etContentReplyView;
    private View ivContentDetailCloseView;
    private View ivDetailFaceView;
    private View ivShareView;
    private View tvFaceBottomSendView;
    private View tvContentDetailTitleView;

    public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set and
        // must contain every id looked up below.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantDetailActivity_ViewBinding(final MerchantDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message. findRequiredView throws
        // instead of returning null, so a layout without this id fails right here.
        view = Utils.findRequiredView(source, R.id.tv_reply_detail_activity, "field 'tvReplyDetailActivity' and method 'onViewClicked'");
        // castView checks the view against SuperTextView and throws with the same description if
        // the type does not match.
        target.tvReplyDetailActivity = Utils.castView(view, R.id.tv_reply_detail_activity, "field 'tvReplyDetailActivity'", SuperTextView.class);
        replyDetailView = view;
        // Every listener calls the same onViewClicked, which must tell the sources apart by p0's
        // id. The debouncing base class drops clicks that arrive in quick succession, before the
        // earlier click has been fully handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept in a private
        // field. unbind only needs to null the activity's field for them.
        target.tvReplyNumberDetailActivity = Utils.findRequiredViewAsType(source, R.id.tv_reply_number_detail_activity, "field 'tvReplyNumberDetailActivity'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.layout_reply_detail_activity, "field 'layoutReplyDetailActivity' and method 'onViewClicked'");
        target.layoutReplyDetailActivity = Utils.castView(view, R.id.layout_reply_detail_activity, "field 'layoutReplyDetailActivity'", RelativeLayout.class);
        layoutReplyDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.likeViewDetailActivity = Utils.findRequiredViewAsType(source, R.id.likeView_detail_activity, "field 'likeViewDetailActivity'", LikeView.class);
        view = Utils.findRequiredView(source, R.id.layout_like_click_detail_activity, "field 'layoutLikeClickDetailActivity' and method 'onViewClicked'");
        target.layoutLikeClickDetailActivity = Utils.castView(view, R.id.layout_like_click_detail_activity, "field 'layoutLikeClickDetailActivity'", RelativeLayout.class);
        layoutLikeClickDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share_detail_activity, "field 'layoutShareDetailActivity' and method 'onViewClicked'");
        target.layoutShareDetailActivity = Utils.castView(view, R.id.layout_share_detail_activity, "field 'layoutShareDetailActivity'", RelativeLayout.class);
        layoutShareDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Casts to the RefreshLayout interface rather than a concrete widget class, so any view
        // that implements it passes the check.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_content_detail_reply, "field 'mSmartRefreshLayout'", RefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_detail, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_content_reply_add, "field 'mIvContentReplyAdd' and method 'onViewClicked'");
        target.mIvContentReplyAdd = Utils.castView(view, R.id.iv_content_reply_add, "field 'mIvContentReplyAdd'", ImageView.class);
        ivContentReplyAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The EditText also gets a click listener, so taps on the input field reach onViewClicked
        // as well.
        view = Utils.findRequiredView(source, R.id.et_content_reply, "field 'mEtContentReply' and method 'onViewClicked'");
        target.mEtContentReply = Utils.castView(view, R.id.et_content_reply, "field 'mEtContentReply'", EditText.class);
        etContentReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_content_detail_close, "field 'mIvContentDetailClose' and method 'onViewClicked'");
        target.mIvContentDetailClose = Utils.castView(view, R.id.iv_content_detail_close, "field 'mIvContentDetailClose'", ImageView.class);
        ivContentDetailCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_face, "field 'iv_detail_face' and method 'onViewClicked'");
        target.iv_detail_face = Utils.castView(view, R.id.iv_detail_face, "field 'iv_detail_face'", ImageView.class);
        ivDetailFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The emoji container and the bottom face bar are plain lookups; only the face icon and
        // the send button take clicks.
        target.mFlEmojiDetail = Utils.findRequiredViewAsType(source, R.id.fl_emoji_detail, "field 'mFlEmojiDetail'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_face_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_face_bottom_layout, "field 'rl_face_bottom_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_face_bottom_send, "field 'tv_face_bottom_send' and method 'onViewClicked'");
        target.tv_face_bottom_send = Utils.castView(view, R.id.tv_face_bottom_send, "field 'tv_face_bottom_send'", TextView.class);
        tvFaceBottomSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three sort groups, new, low and hot, each bind a container, a label and an icon.
        // None of them gets a listener in this binding.
        target.mReplyOrderLayout = Utils.findRequiredViewAsType(source, R.id.ry_content_detail_order, "field 'mReplyOrderLayout'", RelativeLayout.class);
        target.ll_one_new_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_new_layout, "field 'll_one_new_layout'", LinearLayout.class);
        target.tv_one_new = Utils.findRequiredViewAsType(source, R.id.tv_one_new, "field 'tv_one_new'", TextView.class);
        target.im_one_new = Utils.findRequiredViewAsType(source, R.id.im_one_new, "field 'im_one_new'", ImageView.class);
        target.ll_one_low_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_low_layout, "field 'll_one_low_layout'", LinearLayout.class);
        target.tv_one_low = Utils.findRequiredViewAsType(source, R.id.tv_one_low, "field 'tv_one_low'", TextView.class);
        target.im_one_low = Utils.findRequiredViewAsType(source, R.id.im_one_low, "field 'im_one_low'", ImageView.class);
        target.ll_one_hot_layout = Utils.findRequiredViewAsType(source, R.id.ll_one_hot_layout, "field 'll_one_hot_layout'", LinearLayout.class);
        target.tv_one_hot = Utils.findRequiredViewAsType(source, R.id.tv_one_hot, "field 'tv_one_hot'", TextView.class);
        target.im_one_hot = Utils.findRequiredViewAsType(source, R.id.im_one_hot, "field 'im_one_hot'", ImageView.class);
        // This title view has no field on the activity; tvContentDetailTitleView is its only
        // reference and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_content_detail_title, "method 'onViewClicked'");
        tvContentDetailTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, every view field on the activity is null, and any use of them after unbind
        // throws NullPointerException.
        target.tvReplyDetailActivity = null;
        target.tvReplyNumberDetailActivity = null;
        target.layoutReplyDetailActivity = null;
        target.likeViewDetailActivity = null;
        target.layoutLikeClickDetailActivity = null;
        target.layoutShareDetailActivity = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mIvContentReplyAdd = null;
        target.mEtContentReply = null;
        target.mIvContentDetailClose = null;
        target.iv_detail_face = null;
        target.mFlEmojiDetail = null;
        target.iv_share = null;
        target.rl_face_bottom_layout = null;
        target.tv_face_bottom_send = null;
        target.mReplyOrderLayout = null;
        target.ll_one_new_layout = null;
        target.tv_one_new = null;
        target.im_one_new = null;
        target.ll_one_low_layout = null;
        target.tv_one_low = null;
        target.im_one_low = null;
        target.ll_one_hot_layout = null;
        target.tv_one_hot = null;
        target.im_one_hot = null;

        // Each listener is removed before its handle is dropped. The listeners capture target, so
        // removing them means the views no longer link back to the activity.
        replyDetailView.setOnClickListener(null);
        replyDetailView = null;
        layoutReplyDetailView.setOnClickListener(null);
        layoutReplyDetailView = null;
        layoutLikeClickDetailView.setOnClickListener(null);
        layoutLikeClickDetailView = null;
        layoutShareDetailView.setOnClickListener(null);
        layoutShareDetailView = null;
        ivContentReplyAddView.setOnClickListener(null);
        ivContentReplyAddView = null;
        etContentReplyView.setOnClickListener(null);
        etContentReplyView = null;
        ivContentDetailCloseView.setOnClickListener(null);
        ivContentDetailCloseView = null;
        ivDetailFaceView.setOnClickListener(null);
        ivDetailFaceView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvFaceBottomSendView.setOnClickListener(null);
        tvFaceBottomSendView = null;
        tvContentDetailTitleView.setOnClickListener(null);
        tvContentDetailTitleView = null;
    }
}
