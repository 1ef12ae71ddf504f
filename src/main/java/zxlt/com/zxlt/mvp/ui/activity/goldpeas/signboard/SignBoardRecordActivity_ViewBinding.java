/*
 * Binds SignBoardRecordActivity's list and refresh-layout fields and its back-button click from a
 * root view, and clears them on unbind. The one-argument constructor roots the lookup at the
 * window's decor view. unbind nulls the fields, removes the click listener and throws if called a
 * second time.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class SignBoardRecordActivity_ViewBinding implements Unbinder {
	private SignBoardRecordActivity target;

	/**
	 * Kept so that unbind can remove the back button's listener.
	 */
	private View view7f0802d9;

	public SignBoardRecordActivity_ViewBinding(SignBoardRecordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SignBoardRecordActivity_ViewBinding(final SignBoardRecordActivity target, View source) {
		this.target = target;

		View view;
		// Throws, naming the field, if the id is absent or the view has another type.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sign_board_record_activity, "field 'mRecyclerView'", RecyclerView.class);
		target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_sign_board_record_activity, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_back_sign_board_record_activity, "method 'onViewClicked'");
		view7f0802d9 = view;
		// Quick repeated taps are debounced before onViewClicked closes the screen.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		SignBoardRecordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mSmartRefreshLayout = null;

		view7f0802d9.setOnClickListener(null);
		view7f0802d9 = null;
	}
}
