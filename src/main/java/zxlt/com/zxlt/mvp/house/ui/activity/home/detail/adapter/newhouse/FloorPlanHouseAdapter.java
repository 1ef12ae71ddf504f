/*
 * Binds each floor-plan entry of a new-house detail into a RecyclerView row. The plan image is
 * loaded through GlideLoadPictureUtils, and the sales code picks a coloured status label. Name,
 * layout, area, average price and introduction are copied as text.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.NewHouseDetailBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

/**
 * 新房详情的户型列表
 */
public class FloorPlanHouseAdapter extends BGARecyclerViewAdapter<NewHouseDetailBean.DataBean.LayoutBean.ListBean> {
    /**
     * Package-private, so only this package can create the adapter. Every row uses the
     * item_house_floor_plan_details layout.
     */
    FloorPlanHouseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_house_floor_plan_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NewHouseDetailBean.DataBean.LayoutBean.ListBean model) {
        //户型图

        ImageView floorPlan = helper.getImageView(R.id.iv_floor_plan_details);
        GlideLoadPictureUtils.loadPicture(mContext,model.getImg(),floorPlan);

        //当前状态
        TextView state = helper.getTextView(R.id.tv_state_floor_plan_details);
        // "1" gives a green 在售 label and "2" an orange 售完 label. Any other code falls to the grey
        // 待售 label. Because the literal comes first in the comparison, a null sales value reaches
        // the last branch instead of throwing.
        if ("1".equals(model.getSales())){
            state.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_7bc623));
            state.setText("在售");
        }else if ("2".equals(model.getSales())){
            state.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ff9833));
            state.setText("售完");
        }else {
            state.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_cdcdcd));
            state.setText("待售");
        }

        //名称
        helper.setText(R.id.tv_name_floor_plan_details,model.getName());
        //几室几厅
        helper.setText(R.id.tv_room_num_floor_plan_details,model.getLayout());
        //面积
        helper.setText(R.id.tv_room_area_floor_plan_details,model.getArea());
        //均价
        helper.setText(R.id.tv_price_floor_plan_details,"均价"+model.getAvg_price());
        //描述
        helper.setText(R.id.tv_describe_floor_plan_details,model.getIntroduction());

    }
}
