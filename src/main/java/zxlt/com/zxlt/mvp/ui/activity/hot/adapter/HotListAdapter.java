/*
 * Binds each hot-list entry to a row of item_hot_list: rank number, emoji-aware title, date, view
 * and reply counts, and author name. The rank comes from the adapter position, and tapping the
 * author name opens MerchantHomePageActivity with that entry's author id.
 */
package zxlt.com.zxlt.mvp.ui.activity.hot.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.hot.bean.HotListBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.SpannableMaker;

/**
 * <p>
 *     热点列表 适配器
 * </p>
 */
public class HotListAdapter extends BGARecyclerViewAdapter<HotListBean.DataBean> {

    public HotListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_hot_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, final HotListBean.DataBean model) {
        TextView tv_rank = helper.getTextView(R.id.tv_rank_item_hot_list);

        // Positions 0 to 2 (ranks 1 to 3) get red bold numbers, and every other row is set back to
        // blue normal text; both branches set color and typeface because recycled rows would
        // otherwise keep an earlier row's red bold look.
        if (position < 3) {
            // 设置排名数字颜色以及标题字体
            tv_rank.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            tv_rank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // 设置排名数字颜色以及标题字体
            tv_rank.setTextColor(ContextCompat.getColor(mContext, R.color.zx_blue_title_color));
            tv_rank.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // 设置排名序号
        tv_rank.setText(position + 1 + "");
        // The rank text is position + 1, so position 0 shows "1" and position 9 shows "10".
        TextView tv_title = helper.getTextView(R.id.tv_title_item_hot_list);
        // Line breaks in the subject become spaces before the emoji spans are built, so the title
        // reads as one run of text; the title's text size in pixels is handed to the span builder
        // along with the text.
        String content = model.getSubject().replace("\n", " ");
        //在TextView中显示表情
        tv_title.setText(SpannableMaker.buildEmotionSpannable(mContext, content, (int) tv_title.getTextSize()));
        //设置时间
        helper.setText(R.id.tv_date_item_hot_list, model.getDateline());
        // 设置阅读量
        helper.setText(R.id.tv_pageview_item_hot_list, "阅读 " + model.getViews());
        // 设置参与数量
        helper.setText(R.id.tv_replies_item_hot_list, "回复 " + model.getReplies());
        //设置用户名
        helper.setText(R.id.tv_name_item_hot_list, model.getAuthor());
        //用户名监听
        helper.getTextView(R.id.tv_name_item_hot_list).setOnClickListener(view -> {
            // The listener captures this row's model, so each bind replaces the earlier listener
            // and a tap opens the author of the entry now shown; the id travels under the key uid.
            Bundle bundle = new Bundle();
            bundle.putString("uid", model.getAuthorid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
    }
}
