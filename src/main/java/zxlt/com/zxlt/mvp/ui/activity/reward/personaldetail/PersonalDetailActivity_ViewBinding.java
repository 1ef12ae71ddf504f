/*
 * Connects PersonalDetailActivity to its layout. It finds the title, the RecyclerView and the
 * refresh layout and stores them in the activity's fields, and makes the back arrow call
 * onViewClicked. The one-argument constructor searches the activity's window decor view. unbind
 * clears the fields and the listener, and it may run only once.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.R;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
    private PersonalDetailActivity target;

    /**
     * Kept so unbind can remove the back arrow's click listener.
     */
    private View viewBack;

    public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_personal_detail, "field 'mTvTitle'", TextView.class);
        // Lookups fail at once if an id is missing or the view is of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invite_friends_personal_detail, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view_personal_detail, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_personal_detail, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because onViewClicked takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDetailActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mSmartRefresh = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
