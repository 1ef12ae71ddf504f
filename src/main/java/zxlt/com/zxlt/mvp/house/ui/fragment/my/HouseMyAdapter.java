/*
 * Binds each MyHouseBean.DataBean to an item_my_house row: picture, title, a status label, dates,
 * view count and a set of action buttons whose visibility follows the listing status. The five
 * action buttons are registered as child-click sources, so their taps reach the
 * OnItemChildClickListener set on the adapter, which HouseMyFragment sets to itself; the adapter
 * only renders. Because rows are recycled, fillData sets every status-dependent view explicitly on
 * each bind.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.my;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.StringUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.MyHouseBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

public class HouseMyAdapter extends BGARecyclerViewAdapter<MyHouseBean.DataBean> {
    public HouseMyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_my_house);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Without these registrations BGA would not report taps on the buttons to
        // onItemChildClick; the state, date and publish-date text views are not registered, so
        // taps on them are not forwarded.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.tv_refresh_item_my_house);
        helper.setItemChildClickListener(R.id.tv_edit_item_my_house);
        helper.setItemChildClickListener(R.id.tv_up_item_my_house);
        helper.setItemChildClickListener(R.id.tv_down_item_my_house);
        helper.setItemChildClickListener(R.id.tv_delete_item_my_house);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyHouseBean.DataBean model) {
        //设置房源图片
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), helper.getImageView(R.id.iv_house_item_my_house), 3, GlideRoundedCornersTransform.CornerType.ALL);
        //设置房源标题
        helper.setText(R.id.tv_house_name_item_my_house, model.getTitle());
        //设置房源状态
        String state = "";
        // Status strings map to a label and a button set: "-1" (to be completed) shows only edit
        // and delete, "0" (under review) hides every action, "1" (awaiting payment) and "2" (taken
        // down) show edit, list and delete, and "3" (listed) shows refresh, edit and take-down.
        // Any other value leaves the label empty and changes no visibility, and a null status
        // throws, since a switch on a String dereferences it.
        switch (model.getStatus()) {
            case "-1"://待完善
                state = "待完善";
                helper.setVisibility(R.id.tv_refresh_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_edit_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_up_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_down_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_delete_item_my_house, View.VISIBLE);
                // INVISIBLE rather than GONE keeps the publish-date slot's space in the row, so
                // the row layout stays the same for statuses without a deadline.
                helper.setVisibility(R.id.tv_publish_date_item_my_house, View.INVISIBLE);
                break;
            case "0"://审核中
                state = "审核中";
                helper.setVisibility(R.id.tv_refresh_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_edit_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_up_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_down_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_delete_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_publish_date_item_my_house, View.INVISIBLE);
                break;
            case "1":
                state = "待付款";
                helper.setVisibility(R.id.tv_refresh_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_edit_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_up_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_down_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_delete_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_publish_date_item_my_house, View.VISIBLE);
                break;
            case "2":
                state = "已下架";
                helper.setVisibility(R.id.tv_refresh_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_edit_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_up_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_down_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_delete_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_publish_date_item_my_house, View.VISIBLE);
                break;
            case "3":
                state = "已上架";
                helper.setVisibility(R.id.tv_refresh_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_edit_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_up_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_down_item_my_house, View.VISIBLE);
                helper.setVisibility(R.id.tv_delete_item_my_house, View.GONE);
                helper.setVisibility(R.id.tv_publish_date_item_my_house, View.VISIBLE);
                break;
        }

        // The list button's color and enabled flag are set on every bind, in both branches, so a
        // recycled row that last showed a listed house does not carry a greyed, disabled button
        // over to a house with another status.
        TextView tvPutaway = helper.getTextView(R.id.tv_up_item_my_house);
        String status = model.getStatus();
        if ("3".equals(status)) {
            //已上架
            tvPutaway.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_757676));
            tvPutaway.setEnabled(false);
        } else {
            tvPutaway.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_484848));
            tvPutaway.setEnabled(true);
        }
        helper.setText(R.id.tv_state_item_my_house, state);
        // The labels are built by string concatenation, so a null field shows as the text "null"
        // after the label.
        helper.setText(R.id.tv_date_item_my_house, "刷新时间    " + model.getRefresh_time());
        helper.setText(R.id.tv_publish_date_item_my_house, "发布期限    " + model.getShelf_end());
        helper.setText(R.id.tv_page_view_item_my_house, "浏览量    " + model.getViews());
        TextView textView = helper.getTextView(R.id.tv_pay_deadline_item_my_house);
        // StringUtils.isEmpty treats both null and "" as empty, so the pay-deadline line appears
        // only when a payment time is present.
        if (StringUtils.isEmpty(model.getPay_time())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("付费期限    " + model.getPay_time());
        }

        if ("0".equals(model)) {
            helper.setTextColor(R.id.tv_edit_item_my_house, ContextCompat.getColor(mContext, R.color.color_f6));
        } else {
            helper.setTextColor(R.id.tv_edit_item_my_house, ContextCompat.getColor(mContext, R.color.text_color_484848));
        }
    }
}
