/*
 * Fills each row of the item_house_main_fragment layout from one list entry: a cover image with
 * rounded corners, the title, the middle strings each followed by three spaces, the tags, a price
 * whose first number is emphasised, a stick badge and an optional average price. Rows are
 * recycled, so every optional view gets its visibility set in both branches.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.shoplist;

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
import zxlt.com.zxlt.mvp.house.bean.ShopSubclassBean;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

public class ShopSubclassListAdapter extends BGARecyclerViewAdapter<ShopSubclassBean.DataBean.ListBean> {
    public ShopSubclassListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_house_main_fragment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopSubclassBean.DataBean.ListBean model) {
        ImageView iv_cover = helper.getImageView(R.id.iv_house_item_main_fragment);
        GlideLoadPictureUtils.loadPicture(mContext, model.getImg(), iv_cover, 3, GlideRoundedCornersTransform.CornerType.ALL);
        helper.setText(R.id.tv_house_name_item_main_fragment, model.getTitle());
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : model.getMiddle()) {
            stringBuilder.append(s + "   ");
        }
        helper.setText(R.id.tv_explain_item_main_fragment, stringBuilder);
        TagLayout tagLayout = helper.getView(R.id.tagView_info_item_main_fragment);
        tagLayout.setTags(model.getTag());
        TextView textView = helper.getTextView(R.id.tv_house_price_item_main_fragment);
        // The first match is the leading positive number. For example, "45.8/month" yields "45.8",
        // drawn bold at size 17, followed by a gap and "/month". Text with no match, such as plain
        // words, is shown unchanged.
        List<String> strings = RegexUtils.getMatches("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])", model.getPrice());
        if (strings.size()==0){
            textView.setText(model.getPrice());
        }else {
            // replace removes every occurrence of the matched number from the price, not only the
            // first one.
            String s = strings.get(0);
            SpanUtils.with(textView)
                    .append(s).setBold().setFontSize(17, true)
                    .appendSpace(5)
                    .append(model.getPrice().replace(s,""))
                    .create();
        }
        //置顶判断
        if ("1".equals(model.getStick_start())) {
            helper.setVisibility(R.id.tv_stick_item_main_fragment, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_stick_item_main_fragment, View.GONE);
        }
        TextView avg_price = helper.getTextView(R.id.tv_avg_price_item_main_fragment);
        // An empty average price hides the view instead of leaving a blank line.
        if (StringUtils.isEmpty(model.getAvg_price())){//空
            avg_price.setVisibility(View.GONE);
        }else {
            avg_price.setVisibility(View.VISIBLE);
            avg_price.setText(model.getAvg_price());
        }
    }
}
