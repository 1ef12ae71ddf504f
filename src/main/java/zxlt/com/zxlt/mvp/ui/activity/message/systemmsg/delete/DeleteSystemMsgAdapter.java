/*
 * Binds each system message into a row of item_delete_system_msg, showing a checkbox, the message
 * rendered as HTML, and its date line. The checkbox is registered as a child view, so its checked
 * changes reach whichever listener the activity sets. Its state is restored from the model on
 * every bind.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.delete;

import android.text.Html;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;

public class DeleteSystemMsgAdapter extends BGARecyclerViewAdapter<SystemNotificationListBean.DataBean> {

    public DeleteSystemMsgAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_delete_system_msg);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);

        // Without this registration, toggling the checkbox would never call the activity's
        // onItemChildCheckedChanged.
        helper.setItemChildCheckedChangeListener(R.id.cb_item_delete_system);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SystemNotificationListBean.DataBean model) {

        CheckBox cb_item_delete_msg = helper.getView(R.id.cb_item_delete_system);
        // Both states are set explicitly, so a recycled row never keeps the previous item's check
        // mark.
        if (model.isSelected()){
            cb_item_delete_msg.setChecked(true);
        }else {
            cb_item_delete_msg.setChecked(false);
        }


        // The message text is parsed as HTML, so markup in it is rendered rather than shown
        // literally.
        helper.setText(R.id.tv_system_msg_content, Html.fromHtml(model.getMessage()));
        helper.setText(R.id.tv_system_msg_time, model.getDateline());

    }
}
