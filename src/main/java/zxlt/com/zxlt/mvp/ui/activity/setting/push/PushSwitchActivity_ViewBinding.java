/*
 * Wires PushSwitchActivity's views: it finds the switch into mSwitch and makes the back icon call
 * onViewClicked through a debouncing click listener, and unbind clears both references.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.push;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class PushSwitchActivity_ViewBinding implements Unbinder {
    private PushSwitchActivity target;
    private View backView;

    public PushSwitchActivity_ViewBinding(PushSwitchActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PushSwitchActivity_ViewBinding(final PushSwitchActivity target, View source) {
        this.target = target;

        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_push_switch_activity,"field 'mSwitch'", Switch.class);
        backView = Utils.findRequiredView(source,R.id.iv_back_push_switch_activity,"method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PushSwitchActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwitch=null;
        // Removes the listener so the back view no longer holds the activity.
        backView.setOnClickListener(null);
        backView=null;
    }
}
