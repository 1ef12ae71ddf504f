/*
 * Binds each house listing row in a RecyclerView: a rounded-corner image, the title, the joined
 * middle texts, tags, a price with its number emphasised, and an optional stick label and average
 * price.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.dropdownmenu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.HouseListBean;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

/**
 * 首页 适配器
 *
 */
public class HouseListAdapter extends BGARecyclerViewAdapter<HouseListBean.DataBean.ListBean> {
    public HouseListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_house_main_fragment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HouseListBean.DataBean.ListBean bean) {
        ImageView imageView = helper.getImageView(R.id.iv_house_item_main_fragment);
        GlideLoadPictureUtils.loadPicture(mContext, bean.getImg(), imageView, 3, GlideRoundedCornersTransform.CornerType.ALL);
        helper.setText(R.id.tv_house_name_item_main_fragment, bean.getTitle());
        // Each middle text gets three trailing spaces, the last one included, so ["2室", "90㎡"]
        // shows as "2室   90㎡   ".
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : bean.getMiddle()) {
            stringBuilder.append(s + "   ");
        }
        helper.setText(R.id.tv_explain_item_main_fragment, stringBuilder);
        TagLayout tagLayout = helper.getView(R.id.tagView_info_item_main_fragment);
        tagLayout.setTags(bean.getTag());
        TextView textView = helper.getTextView(R.id.tv_house_price_item_main_fragment);
        // Matches numbers with no leading zero, or a 0.x decimal ending in a non-zero digit;
        // "120万/套" yields ["120"], and a price with no digits yields an empty list.
        List<String> strings = RegexUtils.getMatches("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])", bean.getPrice());
        if (strings.size() == 0) {
            textView.setText(bean.getPrice());
        } else {
            String s = strings.get(0);
            // Only the first match is bold at 17 sp, followed by a 5-pixel space and the price
            // with that number removed, so "120万/套" shows "120" then "万/套"; replace drops every
            // copy of the number.
            SpanUtils.with(textView).append(s).setBold().setFontSize(17, true).appendSpace(5).append(bean.getPrice().replace(s, "")).create();
        }
        // Both branches set visibility because rows are recycled and may keep a previous item's
        // state; "1".equals also tolerates a null flag.
        if ("1".equals(bean.getStick_start())) {
            helper.setVisibility(R.id.tv_stick_item_main_fragment, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_stick_item_main_fragment, View.GONE);
        }
        TextView tvAvgPrice = helper.getTextView(R.id.tv_avg_price_item_main_fragment);
        // isEmpty treats null as empty too, so a missing average hides the view.
        if (StringUtils.isEmpty(bean.getAvg_price())) {
            tvAvgPrice.setVisibility(View.GONE);
        } else {
            tvAvgPrice.setVisibility(View.VISIBLE);
            tvAvgPrice.setText(bean.getAvg_price());
        }
    }
}
