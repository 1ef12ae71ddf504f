/*
 * Holds the four views of a system message row; ButterKnife.bind fills them in the constructor, so
 * they are ready as soon as the holder exists. The read-status marker is a TextView.
 */
package zxlt.com.zxlt.mvp.ui.fragment.systemmsg;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import zxlt.com.zxlt.R;

public class SystemMsgListDataAdapterVH extends BaseViewHolder {
    @BindView(R.id.iv_system_read_status)
    TextView mIvMessageUserReadMsgStatus;
    @BindView(R.id.tv_system_msg_content)
    TextView mTvMessageUserContent;
    @BindView(R.id.tv_system_msg_time)
    TextView mTvMessageUserTime;
    @BindView(R.id.msg_con_item)
    ConstraintLayout mClMsgConItem;

    public SystemMsgListDataAdapterVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

}
