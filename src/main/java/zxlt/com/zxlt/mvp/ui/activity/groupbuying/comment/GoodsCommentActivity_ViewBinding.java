/*
 * Looks up the activity's back button, list and refresh layout by id, stores them in its annotated
 * fields, and sends debounced back-button clicks to onViewClicked. The constructor does every
 * lookup at once, and unbind undoes them.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class GoodsCommentActivity_ViewBinding implements Unbinder {
    private GoodsCommentActivity target;

    /**
     * Kept only so that unbind can remove the click listener set here.
     */
    private View viewIvBackGoodsCommentActivity;

    public GoodsCommentActivity_ViewBinding(GoodsCommentActivity target) {
        // Uses the window's decor view as the root, so every id looked up must be inside the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsCommentActivity_ViewBinding(final GoodsCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, with this description in its message, when the id is absent, so
        // binding never leaves these fields null.
        view = Utils.findRequiredView(source, R.id.iv_back_goods_comment_activity, "field 'mIvBackGoodsCommentActivity' and method 'onViewClicked'");
        target.mIvBackGoodsCommentActivity = Utils.castView(view, R.id.iv_back_goods_comment_activity, "field 'mIvBackGoodsCommentActivity'", ImageView.class);
        viewIvBackGoodsCommentActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_comment_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_goods_comment_activity, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsCommentActivity target = this.target;
        // Clearing target before the fields makes a second unbind call hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and removing the listener lets go of the views and keeps late clicks
        // from reaching the activity.
        target.mIvBackGoodsCommentActivity = null;
        target.mRecyclerView = null;
        target.mSmartRefresh = null;

        viewIvBackGoodsCommentActivity.setOnClickListener(null);
        viewIvBackGoodsCommentActivity = null;
    }
}
