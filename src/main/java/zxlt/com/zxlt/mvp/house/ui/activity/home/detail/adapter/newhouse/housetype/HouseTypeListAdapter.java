/*
 * Binds each house-type entry of a project into one RecyclerView row. It loads the entry's image
 * through the app's Glide helper, shows a coloured sales-state badge, and fills the name, layout
 * description, area, average price and introduction text views.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.housetype;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.HouseTypeListBean;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;

public class HouseTypeListAdapter extends BGARecyclerViewAdapter<HouseTypeListBean.DataBean.LayoutBean> {

    public HouseTypeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_house_type_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HouseTypeListBean.DataBean.LayoutBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_item_house_type_list);
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), imageView);
        TextView textView = helper.getTextView(R.id.tv_state_item_house_type_list);
        // The sales code sets both the badge colour and its text: "1" means on sale and "2" means
        // sold out. Any other value falls to the grey not-yet-on-sale badge, including null,
        // because equals is called on the literal.
        String state;
        if ("1".equals(model.getSales())) {//在售
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_7bc623));
            state = "在售";
        } else if ("2".equals(model.getSales())) {//售完
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ff9833));
            state = "售完";
        } else {//待售
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_cdcdcd));
            state = "待售";
        }
        textView.setText(state);

        helper.setText(R.id.tv_house_name_item_house_type_list, model.getName());
        helper.setText(R.id.tv_explain_item_house_type_list, model.getLayout());
        helper.setText(R.id.tv_area_item_house_type_list, model.getArea());
        // The average price gets a fixed prefix, and string concatenation turns a null price into
        // the text null after that prefix.
        helper.setText(R.id.tv_house_price_item_house_type_list, "均价" + model.getAvg_price());
        helper.setText(R.id.tv_introduce_item_house_type_list, model.getIntroduction());
    }
}
