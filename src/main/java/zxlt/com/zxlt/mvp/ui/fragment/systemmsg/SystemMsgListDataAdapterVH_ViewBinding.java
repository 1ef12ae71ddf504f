/*
 * Fills and clears the view fields of a SystemMsgListDataAdapterVH. The constructor looks each
 * view up by id and casts it to the field's declared type, and unbind sets them all to null.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zxlt.com.zxlt.R;

public class SystemMsgListDataAdapterVH_ViewBinding implements Unbinder {
    private SystemMsgListDataAdapterVH target;

    public SystemMsgListDataAdapterVH_ViewBinding(SystemMsgListDataAdapterVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view has a different type.
        target.mIvMessageUserReadMsgStatus = Utils.findRequiredViewAsType(source, R.id.iv_system_read_status, "field 'mIvMessageUserReadMsgStatus'", TextView.class);
        target.mTvMessageUserContent = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_content, "field 'mTvMessageUserContent'", TextView.class);
        target.mTvMessageUserTime = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_time, "field 'mTvMessageUserTime'", TextView.class);
        target.mClMsgConItem = Utils.findRequiredViewAsType(source, R.id.msg_con_item, "field 'mClMsgConItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SystemMsgListDataAdapterVH target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMessageUserReadMsgStatus = null;
        target.mTvMessageUserContent = null;
        target.mTvMessageUserTime = null;
        target.mClMsgConItem = null;
    }
}
