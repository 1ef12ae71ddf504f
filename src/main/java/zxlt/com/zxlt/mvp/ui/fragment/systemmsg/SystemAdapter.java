/*
 * Binds system notification entries to the rows of a RecyclerView through the CommonAdapter base
 * class, and when a row is tapped it opens SystemMsgActivity with that entry's time and text.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.ui.activity.message.systemmsg.SystemMsgActivity;

public class SystemAdapter extends CommonAdapter<SystemNotificationListBean.DataBean> {

    Context mContext;
    List<SystemNotificationListBean.DataBean> mDataBeans;
    /**
     * The context is kept so that a tap can start the detail activity.
     */
    public SystemAdapter(Context context, int layoutId, List<SystemNotificationListBean.DataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
        mDataBeans = datas;

    }


    @Override
    protected void convert(ViewHolder holder, SystemNotificationListBean.DataBean dataBean, int position) {
        String uid = dataBean.getUid();
        // Every row shows the launcher icon, and the name cell shows the entry's uid rather than a
        // looked-up name.
        holder.setImageResource(R.id.iv_message_user_icon,R.mipmap.ic_launcher);
        holder.setText(R.id.tv_message_user_name,uid);
        holder.setText(R.id.tv_message_user_content,dataBean.getMessage());

        holder.setOnClickListener(R.id.container_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read from this row's own bean when the tap happens and are passed
                // as the "dateline" and "message" extras that SystemMsgActivity receives.
                String dateline = dataBean.getDateline();
                String message = dataBean.getMessage();
                Intent intent = new Intent(mContext,
                        SystemMsgActivity.class);
                intent.putExtra("dateline",dateline);
                intent.putExtra("message",message);
                mContext.startActivity(intent);
            }
        });
    }
}
