/*
 * Connects TakeOrderActivity to its layout: the constructor looks up the text field and image grid
 * into the activity's fields and sends clicks on the cancel and confirm views to onViewClicked
 * through debouncing listeners, and unbind clears the fields and listeners. The one-argument form
 * looks the views up in the window's decor view.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.takeorder;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class TakeOrderActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind, so a second unbind throws IllegalStateException.
	 */
	private TakeOrderActivity target;

	/**
	 * Held so unbind can remove the click listeners.
	 */
	private View cancelView;
	private View confirmView;

	public TakeOrderActivity_ViewBinding(TakeOrderActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public TakeOrderActivity_ViewBinding(final TakeOrderActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with an exception naming the field or method if the id is
		// missing, or, for typed lookups, if the view has the wrong type.
		target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content_take_order_activity, "field 'mEtContent'", EditText.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_take_order_activity, "field 'mRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_cancel_take_order_activity, "method 'onViewClicked'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm_take_order_activity, "method 'onViewClicked'");
		confirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		TakeOrderActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtContent = null;
		target.mRecyclerView = null;

		cancelView.setOnClickListener(null);
		cancelView = null;
		confirmView.setOnClickListener(null);
		confirmView = null;
	}
}
