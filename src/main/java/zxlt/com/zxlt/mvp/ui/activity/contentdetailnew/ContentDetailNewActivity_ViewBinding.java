/*
 * Connects a content-detail activity to the views in its layout. The constructor looks up each
 * view by resource id under a root view and stores it in a field of the activity. For each
 * tappable view it also attaches a click listener that forwards to the activity's single
 * onViewClicked(View) handler. This class keeps its own reference to every view that got a
 * listener, so unbind() can later detach those listeners and null out the activity's view fields.
 * Binding is meant to run once: construct after the layout is in place, call unbind() at most
 * once, and treat the activity's view fields as valid only between those two calls.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetailnew;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.button.LikeView;
import zxlt.com.zxlt.mvp.widget.button.LikeViewContent;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.videoplayer.CustomVideoPlayer;
import zxlt.com.zxlt.mvp.widget.viewpager.ConsecutiveViewPager;

/**
 * Holds the bound activity in target until unbind() clears it; a null target is how this object
 * marks its bindings as already released.
 */
public class ContentDetailNewActivity_ViewBinding implements Unbinder {
    /**
     * Set by the two-argument constructor and cleared first in unbind(). The anonymous listeners
     * do not read this field. They capture the final constructor parameter, so they keep the
     * activity reachable until their listeners are removed.
     */
    private ContentDetailNewActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs. Otherwise the first required lookup finds nothing and the
     * constructor throws.
     */
    public ContentDetailNewActivity_ViewBinding(ContentDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is missing from source, or the view found is not an
     * instance of the requested class, the ButterKnife helper throws an exception whose message
     * includes the quoted field or method description. A layout change that drops or retypes one
     * of these views therefore fails at bind time instead of leaving a null field. target is final
     * because each anonymous listener below captures it.
     */
    public ContentDetailNewActivity_ViewBinding(final ContentDetailNewActivity target, View source) {
        this.target = target;
        // Scratch variable reused for each view that needs both a field and a click listener, or a
        // listener alone. The view is looked up once without a type, then cast for the field and
        // saved in a view* field for unbind().
        View view;

        // Display-only views are fetched and cast in one call, with no listener and no view*
        // field, so unbind() only nulls them on the activity. Lookups are independent and run top
        // to bottom. If a later one throws, fields assigned earlier stay set on the activity, and
        // no binding object exists to unbind them.
        target.mIvHeadTitle = Utils.findRequiredViewAsType(source, R.id.iv_head_title_detail_activity, "field 'mIvHeadTitle'", ImageView.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1_detail_activity, "field 'mTvTitle1'", TextView.class);
        target.mLlPersonalTitle = Utils.findRequiredViewAsType(source, R.id.ll_personal_title_detail_activity, "field 'mLlPersonalTitle'", LinearLayout.class);
        target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention_detail_activity, "field 'mTvAttention'", SuperTextView.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_detail_activity, "field 'mTvTitle'", TextView.class);
        // The description names both the field and the click method because this view is stored on
        // the activity and also wired to onViewClicked. castView receives the id again only so
        // that a failed cast can be reported with it.
        view = Utils.findRequiredView(source, R.id.tv_plate_detail_activity, "field 'mTvPlate' and method 'onViewClicked'");
        target.mTvPlate = Utils.castView(view, R.id.tv_plate_detail_activity, "field 'mTvPlate'", TextView.class);
        // unbind() detaches the listener through this reference, after it has already nulled the
        // activity's own field for the same view.
        viewTvPlate = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick. A second tap
        // that arrives before the debounce resets is dropped. Every listener attached in this
        // class is of this kind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All tappable views share this one handler, so the activity has to tell them
                // apart, for example by clickedView.getId(). A newly wired view only behaves
                // differently if onViewClicked handles its id.
                target.onViewClicked(clickedView);
            }
        });
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_detail_activity, "field 'mTvDate'", TextView.class);
        target.mTvPageViews = Utils.findRequiredViewAsType(source, R.id.tv_page_views_detail_activity, "field 'mTvPageViews'", TextView.class);
        // Same four steps as the plate view: one untyped lookup, a cast into the activity field,
        // the reference kept for unbind(), then a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_replies_detail_activity, "field 'mTvReplies' and method 'onViewClicked'");
        target.mTvReplies = Utils.castView(view, R.id.tv_replies_detail_activity, "field 'mTvReplies'", TextView.class);
        viewTvReplies = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_detail_activity, "field 'mIvHead' and method 'onViewClicked'");
        target.mIvHead = Utils.castView(view, R.id.iv_head_detail_activity, "field 'mIvHead'", ImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvHeadGrade = Utils.findRequiredViewAsType(source, R.id.iv_head_grade_detail_activity, "field 'mIvHeadGrade'", ImageView.class);
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head_detail_activity, "field 'mRlHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_username_detail_activity, "field 'mTvUsername' and method 'onViewClicked'");
        target.mTvUsername = Utils.castView(view, R.id.tv_username_detail_activity, "field 'mTvUsername'", TextView.class);
        viewTvUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade_detail_activity, "field 'mTvGrade'", TextView.class);
        target.mIvUsernameGrade = Utils.findRequiredViewAsType(source, R.id.iv_username_grade_detail_activity, "field 'mIvUsernameGrade'", ImageView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans_detail_activity, "field 'mTvFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_attention_detail_activity, "field 'mBtAttention' and method 'onViewClicked'");
        target.mBtAttention = Utils.castView(view, R.id.bt_attention_detail_activity, "field 'mBtAttention'", Button.class);
        viewBtAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_detail_activity, "field 'mLlHeader'", LinearLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_detail_activity, "field 'mTvContent'", TextView.class);
        // Third-party and custom widgets are bound the same way. The class-checked cast accepts
        // the named class or a subclass, so the layout may inflate a subtype, but any unrelated
        // type throws.
        target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.nineGridView_detail_activity, "field 'mNineGridView'", NineGridView.class);
        target.mJZVideoPlayer = Utils.findRequiredViewAsType(source, R.id.JZ_videoPlayer_detail_activity, "field 'mJZVideoPlayer'", CustomVideoPlayer.class);
        target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video_detail_activity, "field 'mLlVideo'", LinearLayout.class);
        target.mRlImageAndVideo = Utils.findRequiredViewAsType(source, R.id.rl_image_and_video_detail_activity, "field 'mRlImageAndVideo'", RelativeLayout.class);
        target.mLlOldContent = Utils.findRequiredViewAsType(source, R.id.ll_old_content_detail_activity, "field 'mLlOldContent'", LinearLayout.class);
        target.mRecycleViewMei = Utils.findRequiredViewAsType(source, R.id.recycleView_mei_detail_activity, "field 'mRecycleViewMei'", RecyclerView.class);
        target.mTvShield = Utils.findRequiredViewAsType(source, R.id.tv_shield_detail_activity, "field 'mTvShield'", TextView.class);
        target.mLlBlock = Utils.findRequiredViewAsType(source, R.id.ll_block_detail_activity, "field 'mLlBlock'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_detail_activity, "field 'mTvEdit' and method 'onViewClicked'");
        // Cast to SuperTextView, not TextView. The activity field type and this class argument
        // must both match what the layout actually inflates, or binding fails here.
        target.mTvEdit = Utils.castView(view, R.id.tv_edit_detail_activity, "field 'mTvEdit'", SuperTextView.class);
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replenish_function_detail_activity, "field 'mTvReplenishFunction' and method 'onViewClicked'");
        target.mTvReplenishFunction = Utils.castView(view, R.id.tv_replenish_function_detail_activity, "field 'mTvReplenishFunction'", SuperTextView.class);
        viewTvReplenishFunction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_function_detail_activity, "field 'mTvDeleteFunction' and method 'onViewClicked'");
        target.mTvDeleteFunction = Utils.castView(view, R.id.tv_delete_function_detail_activity, "field 'mTvDeleteFunction'", TextView.class);
        viewTvDeleteFunction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The list and grid widgets are stored like any other view. Their adapters and contents
        // are left entirely to the activity.
        target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit_detail_activity, "field 'mLlEdit'", LinearLayout.class);
        target.mLvReplenish = Utils.findRequiredViewAsType(source, R.id.lv_replenish_content_detail, "field 'mLvReplenish'", NoSlidingListView.class);
        target.mTvAwardJd = Utils.findRequiredViewAsType(source, R.id.tv_award_jd_detail_activity, "field 'mTvAwardJd'", TextView.class);
        target.mLlAwardJd = Utils.findRequiredViewAsType(source, R.id.ll_award_jd_detail_activity, "field 'mLlAwardJd'", LinearLayout.class);
        // An image view can be a click target too. It follows the same lookup, cast, keep and
        // listen sequence as the text views.
        view = Utils.findRequiredView(source, R.id.iv_admire_content_detail, "field 'mIvAdmire' and method 'onViewClicked'");
        target.mIvAdmire = Utils.castView(view, R.id.iv_admire_content_detail, "field 'mIvAdmire'", ImageView.class);
        viewIvAdmire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvAdmireNumber = Utils.findRequiredViewAsType(source, R.id.tv_admire_number_content_detail, "field 'mTvAdmireNumber'", TextView.class);
        target.mGvAdmirePerson = Utils.findRequiredViewAsType(source, R.id.gv_admire_person_content_detail, "field 'mGvAdmirePerson'", NoSlidingGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_admire_more_content_detail, "field 'mTvAdmireMore' and method 'onViewClicked'");
        target.mTvAdmireMore = Utils.castView(view, R.id.tv_admire_more_content_detail, "field 'mTvAdmireMore'", TextView.class);
        viewTvAdmireMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlAdmire = Utils.findRequiredViewAsType(source, R.id.ll_admire_content_detail, "field 'mLlAdmire'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_share_content_detail, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share_content_detail, "field 'mTvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message_content_detail, "field 'mTvMessage' and method 'onViewClicked'");
        target.mTvMessage = Utils.castView(view, R.id.tv_message_content_detail, "field 'mTvMessage'", TextView.class);
        viewTvMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two like widgets are bound, this LikeViewContent and the LikeView further down. Neither
        // receives a listener in this class; the clickable like container is a separate view wired
        // below.
        target.mLikeViewZan = Utils.findRequiredViewAsType(source, R.id.likeView_zan, "field 'mLikeViewZan'", LikeViewContent.class);
        target.mLlCommentNav = Utils.findRequiredViewAsType(source, R.id.ll_comment_nav_detail_activity, "field 'mLlCommentNav'", LinearLayout.class);
        // The pager, the consecutive scroller and the refresh layout are only stored here. Nothing
        // in this class links them to each other or configures scrolling or refresh behaviour.
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_content_detail, "field 'mVp'", ConsecutiveViewPager.class);
        target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout_detail_activity, "field 'mScrollLayout'", ConsecutiveScrollerLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_detail_activity, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reply_detail_activity, "field 'mTvReply' and method 'onViewClicked'");
        target.mTvReply = Utils.castView(view, R.id.tv_reply_detail_activity, "field 'mTvReply'", SuperTextView.class);
        viewTvReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reply_detail_activity, "field 'mIvReply' and method 'onViewClicked'");
        target.mIvReply = Utils.castView(view, R.id.iv_reply_detail_activity, "field 'mIvReply'", ImageView.class);
        viewIvReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Another SuperTextView cast. A plain TextView in the layout under this id would make the
        // constructor throw.
        view = Utils.findRequiredView(source, R.id.tv_reply_number_detail_activity, "field 'mTvReplyNumber' and method 'onViewClicked'");
        target.mTvReplyNumber = Utils.castView(view, R.id.tv_reply_number_detail_activity, "field 'mTvReplyNumber'", SuperTextView.class);
        viewTvReplyNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // RelativeLayout containers are also registered as click targets. Taps on them reach the
        // same onViewClicked as taps on the text and image views, distinguished only by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.layout_reply_detail_activity, "field 'mLayoutReply' and method 'onViewClicked'");
        target.mLayoutReply = Utils.castView(view, R.id.layout_reply_detail_activity, "field 'mLayoutReply'", RelativeLayout.class);
        viewLayoutReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLikeView = Utils.findRequiredViewAsType(source, R.id.likeView_detail_activity, "field 'mLikeView'", LikeView.class);
        view = Utils.findRequiredView(source, R.id.layout_like_click_detail_activity, "field 'mLayoutLikeClick' and method 'onViewClicked'");
        target.mLayoutLikeClick = Utils.castView(view, R.id.layout_like_click_detail_activity, "field 'mLayoutLikeClick'", RelativeLayout.class);
        viewLayoutLikeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share_detail_activity, "field 'mLayoutShare' and method 'onViewClicked'");
        target.mLayoutShare = Utils.castView(view, R.id.layout_share_detail_activity, "field 'mLayoutShare'", RelativeLayout.class);
        viewLayoutShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom_detail_activity, "field 'mLayoutBottom'", LinearLayout.class);
        // These two are stored as plain View, so findRequiredView is used without a cast and any
        // view type in the layout satisfies the lookup, as long as the id exists.
        target.mViewLikeLine = Utils.findRequiredView(source, R.id.view_like_line_content_detail, "field 'mViewLikeLine'");
        target.mViewReplyLine = Utils.findRequiredView(source, R.id.view_reply_line_content_detail, "field 'mViewReplyLine'");
        target.mTvWho = Utils.findRequiredViewAsType(source, R.id.tv_who_detail_activity, "field 'mTvWho'", SuperTextView.class);
        target.mLlShop = Utils.findRequiredViewAsType(source, R.id.ll_shop_content_detail, "field 'mLlShop'", LinearLayout.class);
        target.mTvWillNumShop = Utils.findRequiredViewAsType(source, R.id.tv_will_num_shop_content_detail, "field 'mTvWillNumShop'", TextView.class);
        // The apply view gets a field and a listener, while the nearby shop container and count
        // text above are display-only.
        view = Utils.findRequiredView(source, R.id.tv_apply_shop_content_detail, "field 'mTvApplyShop' and method 'onViewClicked'");
        target.mTvApplyShop = Utils.castView(view, R.id.tv_apply_shop_content_detail, "field 'mTvApplyShop'", SuperTextView.class);
        viewTvApplyShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlVote = Utils.findRequiredViewAsType(source, R.id.ll_vote_detail_activity, "field 'mLlVote'", LinearLayout.class);
        target.mTvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content_detail_activity, "field 'mTvVoteContent'", TextView.class);
        // The vote view is the only tappable one in its group; the vote content text, voted text
        // and vote RecyclerView get fields but no listener.
        view = Utils.findRequiredView(source, R.id.tv_vote_detail_activity, "field 'mTvVote' and method 'onViewClicked'");
        target.mTvVote = Utils.castView(view, R.id.tv_vote_detail_activity, "field 'mTvVote'", SuperTextView.class);
        viewTvVote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvVoted = Utils.findRequiredViewAsType(source, R.id.tv_voted_detail_activity, "field 'mTvVoted'", TextView.class);
        target.mRvVote = Utils.findRequiredViewAsType(source, R.id.rv_vote_detail_activity, "field 'mRvVote'", RecyclerView.class);
        target.mTvAt = Utils.findRequiredViewAsType(source, R.id.tv_at_content_detail, "field 'mTvAt'", TextView.class);
        // From here to the end of the constructor the views are wired for clicks only. The
        // description names only the method, the activity has no field for these views, and the
        // view* field is the only reference this class keeps to each of them.
        view = Utils.findRequiredView(source, R.id.iv_close_detail_activity, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_content_detail, "method 'onViewClicked'");
        viewLlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_detail_activity, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_replies_content_detail, "method 'onViewClicked'");
        viewLlReplies = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_like_content_detail, "method 'onViewClicked'");
        viewLlLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * One view* field per listener attached in the constructor, 25 in all. Each is non-null from
     * successful construction until unbind(), which relies on that when it calls
     * setOnClickListener(null) without a null check.
     */
    private View viewTvPlate;

    private View viewTvReplies;

    private View viewIvHead;

    private View viewTvUsername;

    private View viewBtAttention;

    private View viewTvEdit;

    private View viewTvReplenishFunction;

    private View viewTvDeleteFunction;

    private View viewIvAdmire;

    private View viewTvAdmireMore;

    private View viewTvShare;

    private View viewTvMessage;

    private View viewTvReply;

    private View viewIvReply;

    private View viewTvReplyNumber;

    private View viewLayoutReply;

    private View viewLayoutLikeClick;

    private View viewLayoutShare;

    private View viewTvApplyShop;

    private View viewTvVote;

    /**
     * The last five fields belong to the click-only views, which unbind() can reach only through
     * these references.
     */
    private View viewIvClose;

    private View viewLlShare;

    private View viewIvShare;

    private View viewLlReplies;

    private View viewLlLike;

    /**
     * Releases everything the constructor set up: the activity's view fields and every attached
     * click listener. Calling it a second time throws IllegalStateException, because target is
     * already null.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the rest of the method can still
        // reach the activity while this binding already reports itself as cleared.
        ContentDetailNewActivity target = this.target;
        // Guards against a double unbind. The view* fields are also null after the first call, so
        // without this check a second call would fail with a NullPointerException at the first
        // setOnClickListener instead of this clearer message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 67 view fields on the activity so it stops referencing the view hierarchy.
        // Activity code that reads any of these fields after unbind() sees null and must not
        // dereference it.
        target.mIvHeadTitle = null;
        target.mTvTitle1 = null;
        target.mLlPersonalTitle = null;
        target.mTvAttention = null;
        target.mLayoutTitle = null;
        target.mTvTitle = null;
        target.mTvPlate = null;
        target.mTvDate = null;
        target.mTvPageViews = null;
        target.mTvReplies = null;
        target.mIvHead = null;
        target.mIvHeadGrade = null;
        target.mRlHead = null;
        target.mTvUsername = null;
        target.mTvGrade = null;
        target.mIvUsernameGrade = null;
        target.mTvFans = null;
        target.mBtAttention = null;
        target.mLlHeader = null;
        target.mTvContent = null;
        target.mNineGridView = null;
        target.mJZVideoPlayer = null;
        target.mLlVideo = null;
        target.mRlImageAndVideo = null;
        target.mLlOldContent = null;
        target.mRecycleViewMei = null;
        target.mTvShield = null;
        target.mLlBlock = null;
        target.mTvEdit = null;
        target.mTvReplenishFunction = null;
        target.mTvDeleteFunction = null;
        target.mLlEdit = null;
        target.mLvReplenish = null;
        target.mTvAwardJd = null;
        target.mLlAwardJd = null;
        target.mIvAdmire = null;
        target.mTvAdmireNumber = null;
        target.mGvAdmirePerson = null;
        target.mTvAdmireMore = null;
        target.mLlAdmire = null;
        target.mTvShare = null;
        target.mTvMessage = null;
        target.mLikeViewZan = null;
        target.mLlCommentNav = null;
        target.mVp = null;
        target.mScrollLayout = null;
        target.mRefreshLayout = null;
        target.mTvReply = null;
        target.mIvReply = null;
        target.mTvReplyNumber = null;
        target.mLayoutReply = null;
        target.mLikeView = null;
        target.mLayoutLikeClick = null;
        target.mLayoutShare = null;
        target.mLayoutBottom = null;
        target.mViewLikeLine = null;
        target.mViewReplyLine = null;
        target.mTvWho = null;
        target.mLlShop = null;
        target.mTvWillNumShop = null;
        target.mTvApplyShop = null;
        target.mLlVote = null;
        target.mTvVoteContent = null;
        target.mTvVote = null;
        target.mTvVoted = null;
        target.mRvVote = null;
        target.mTvAt = null;

        // Detaching each listener matters because every anonymous listener captured the activity
        // through the final constructor parameter. While a view still holds its listener, it keeps
        // the activity reachable. Nulling the field afterwards drops this binding's own reference
        // to the view.
        viewTvPlate.setOnClickListener(null);
        viewTvPlate = null;
        viewTvReplies.setOnClickListener(null);
        viewTvReplies = null;
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewTvUsername.setOnClickListener(null);
        viewTvUsername = null;
        viewBtAttention.setOnClickListener(null);
        viewBtAttention = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewTvReplenishFunction.setOnClickListener(null);
        viewTvReplenishFunction = null;
        viewTvDeleteFunction.setOnClickListener(null);
        viewTvDeleteFunction = null;
        viewIvAdmire.setOnClickListener(null);
        viewIvAdmire = null;
        viewTvAdmireMore.setOnClickListener(null);
        viewTvAdmireMore = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvMessage.setOnClickListener(null);
        viewTvMessage = null;
        viewTvReply.setOnClickListener(null);
        viewTvReply = null;
        viewIvReply.setOnClickListener(null);
        viewIvReply = null;
        viewTvReplyNumber.setOnClickListener(null);
        viewTvReplyNumber = null;
        viewLayoutReply.setOnClickListener(null);
        viewLayoutReply = null;
        viewLayoutLikeClick.setOnClickListener(null);
        viewLayoutLikeClick = null;
        viewLayoutShare.setOnClickListener(null);
        viewLayoutShare = null;
        viewTvApplyShop.setOnClickListener(null);
        viewTvApplyShop = null;
        viewTvVote.setOnClickListener(null);
        viewTvVote = null;
        // The click-only views are detached the same way. They had no activity field to clear in
        // the block above, so this is the only cleanup they get.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewLlShare.setOnClickListener(null);
        viewLlShare = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewLlReplies.setOnClickListener(null);
        viewLlReplies = null;
        viewLlLike.setOnClickListener(null);
        viewLlLike = null;
    }
}
