/*
 * Wires SignBoardActivity's annotated fields and its back-button click to views found under a root
 * view, and undoes that wiring on unbind. The one-argument constructor roots the lookup at the
 * window's decor view, so the content view must already be set. unbind clears every bound field
 * and the click listener, and a second call throws.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;

public class SignBoardActivity_ViewBinding implements Unbinder {
	private SignBoardActivity target;

	/**
	 * Held only so that unbind can detach the click listener from the back button.
	 */
	private View view7f0802d8;

	public SignBoardActivity_ViewBinding(SignBoardActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SignBoardActivity_ViewBinding(final SignBoardActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws an exception naming the field if the id is missing or the view has
		// the wrong type.
		target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layout_scroll_sign_board_activity, "field 'mLayoutScroll'", LinearLayout.class);
		target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
		target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView_sign_board_activity, "field 'mGridView'", NoSlidingGridView.class);
		target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain_sign_board_activity, "field 'mTvExplain'", TextView.class);
		target.mTvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record_sign_board_activity, "field 'mTvNoRecord'", TextView.class);
		target.mListViewRecord = Utils.findRequiredViewAsType(source, R.id.listView_record_sign_board_activity, "field 'mListViewRecord'", NoSlidingListView.class);
		view = Utils.findRequiredView(source, R.id.iv_back_sign_board_activity, "method 'onViewClicked'");
		view7f0802d8 = view;
		// The debouncing listener drops a click that quickly follows another before it calls
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		SignBoardActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind reach the exception above.
		this.target = null;

		target.mLayoutScroll = null;
		target.mMarqueeView = null;
		target.mGridView = null;
		target.mTvExplain = null;
		target.mTvNoRecord = null;
		target.mListViewRecord = null;

		view7f0802d8.setOnClickListener(null);
		view7f0802d8 = null;
	}
}
