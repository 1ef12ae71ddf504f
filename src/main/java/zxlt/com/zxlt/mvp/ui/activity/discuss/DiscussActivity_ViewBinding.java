/*
 * Binds DiscussActivity's views and clicks. The constructor looks up eight views under a root and
 * assigns them to the activity's fields. Five of those views also get a debouncing click listener
 * that forwards to onViewClicked. The five clickable views are kept in this object's own fields as
 * well, because unbind still needs them to remove the listeners after the activity's fields are
 * nulled. Construction must come before any use of those fields, and unbind may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class DiscussActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private DiscussActivity target;
    /**
     * Keeps the back button view so unbind can detach its listener; the other four View fields
     * below do the same for their views.
     */
    private View mIvDiscussBackView;
    private View mEtContentReplyView;
    private View mIvDetailFaceView;
    private View mTvFaceBottomSendView;
    private View mIvContentReplyAddView;

    public DiscussActivity_ViewBinding(DiscussActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls onViewClicked on
     * it.
     */
    public DiscussActivity_ViewBinding(final DiscussActivity target, View source) {
        this.target = target;


        target.discuss_recycler_view_discuss = Utils.findRequiredViewAsType(source, R.id.discuss_recycler_view_discuss, "field 'discuss_recycler_view_discuss'", RecyclerView.class);
        target.smart_refresh_view_discuss = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_discuss, "field 'smart_refresh_view_discuss'", SmartRefreshLayout.class);
        View view;
        // Each clickable view is fetched once as a plain View and then cast for the typed field,
        // so one object is both the field value and the listener host. A missing id or a wrong
        // type stops construction with an exception naming the field.
        view = Utils.findRequiredView(source, R.id.iv_discuss_back, "field 'iv_discuss_back' and method 'onViewClicked'");
        target.iv_discuss_back = Utils.castView(view, R.id.iv_discuss_back, "field 'iv_discuss_back'", ImageView.class);
        mIvDiscussBackView = view;
        // The debouncing listener ignores further taps until the previous one has been handled.
        // All five listeners pass the tapped view itself to the same onViewClicked method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_content_reply, "field 'et_content_reply' and method 'onViewClicked'");
        target.et_content_reply = Utils.castView(view, R.id.et_content_reply, "field 'et_content_reply'", EditText.class);
        mEtContentReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_face, "field 'iv_detail_face' and method 'onViewClicked'");
        target.iv_detail_face = Utils.castView(view, R.id.iv_detail_face, "field 'iv_detail_face'", ImageView.class);
        mIvDetailFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bottom face panel is only assigned and gets no listener, like the list and refresh
        // views above.
        target.rl_face_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_face_bottom_layout, "field 'rl_face_bottom_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_face_bottom_send, "field 'tv_face_bottom_send' and method 'onViewClicked'");
        target.tv_face_bottom_send = Utils.castView(view, R.id.tv_face_bottom_send, "field 'tv_face_bottom_send'", TextView.class);
        mTvFaceBottomSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_content_reply_add, "field 'iv_content_reply_add' and method 'onViewClicked'");
        target.iv_content_reply_add = Utils.castView(view, R.id.iv_content_reply_add, "field 'iv_content_reply_add'", ImageView.class);
        mIvContentReplyAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DiscussActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The eight activity fields are nulled first. Then each of the five stored views loses its
        // listener, so no later tap can reach onViewClicked.
        target.discuss_recycler_view_discuss = null;
        target.smart_refresh_view_discuss = null;
        target.iv_discuss_back = null;
        target.et_content_reply = null;
        target.iv_detail_face = null;
        target.rl_face_bottom_layout = null;
        target.tv_face_bottom_send = null;
        target.iv_content_reply_add = null;

        mIvDiscussBackView.setOnClickListener(null);
        mIvDiscussBackView = null;
        mEtContentReplyView.setOnClickListener(null);
        mEtContentReplyView = null;
        mIvDetailFaceView.setOnClickListener(null);
        mIvDetailFaceView = null;
        mTvFaceBottomSendView.setOnClickListener(null);
        mTvFaceBottomSendView = null;
        mIvContentReplyAddView.setOnClickListener(null);
        mIvContentReplyAddView = null;
    }
}
