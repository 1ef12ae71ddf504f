/*
 * Binds house rows that arrive as HouseHomeDataBean.DataBean. Each row comes from the helper
 * through BaseHelperAdapter.onBindViewHolder into convert, which fills the picture, title, joined
 * details, tag layout, price spans and average price. The constructor also gives the helper a
 * loading adapter that makes the placeholder rows.
 */
package zxlt.com.zxlt.mvp.house.helper.adpter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.crazysunj.multitypeadapter.adapter.LoadingEntityAdapter;
import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.HouseHomeDataBean;
import zxlt.com.zxlt.mvp.house.bean.LoadingEntity;
import zxlt.com.zxlt.mvp.house.helper.BaseHelperAdapter;
import zxlt.com.zxlt.mvp.house.helper.BaseViewHolder;
import zxlt.com.zxlt.mvp.house.helper.HouseMainFragmentHelper;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

/**
 * The house home list (new, resold or rented houses): picture, name, details, tags, price with
 * its number in bold, and the average price when there is one.
 */
public class HouseMainFragmentAdapter extends BaseHelperAdapter<MultiTypeEntity, BaseViewHolder, HouseMainFragmentHelper> {

    public HouseMainFragmentAdapter(HouseMainFragmentHelper helper) {
        super(helper);
        // A placeholder is a LoadingEntity keyed by its index, or by the current count for a
        // header placeholder. bindLoadingEntity is empty, so placeholders show the item layout
        // just as it was inflated.
        helper.setLoadingAdapter(new LoadingEntityAdapter<MultiTypeEntity>() {
            @Override
            public MultiTypeEntity createLoadingEntity(int index, int count) {
                return new LoadingEntity(index);
            }

            @Override
            public MultiTypeEntity createLoadingHeaderEntity(int currentCount, int totalCount) {
                return new LoadingEntity(currentCount);
            }

            @Override
            public void bindLoadingEntity(MultiTypeEntity loadingEntity, int viewType) {
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiTypeEntity item) {
        // Items of any other class are skipped, so the row keeps whatever its recycled views last
        // showed.
        if (!(item instanceof HouseHomeDataBean.DataBean)) {
            return;
        }
        HouseHomeDataBean.DataBean bean = (HouseHomeDataBean.DataBean) item;
        GlideLoadPictureUtils.loadPicture(mContext, bean.getImg(), holder.getImageView(R.id.iv_house_item_main_fragment),
                3, GlideRoundedCornersTransform.CornerType.ALL);
        holder.setText(R.id.tv_house_name_item_main_fragment, bean.getTitle());
        // Each detail entry is followed by three spaces, so [A, B] becomes "A   B   ". A null list
        // gives empty text.
        StringBuilder middle = new StringBuilder();
        if (bean.getMiddle() != null) {
            for (String s : bean.getMiddle()) {
                middle.append(s).append("   ");
            }
        }
        holder.setText(R.id.tv_explain_item_main_fragment, middle);
        TagLayout tagLayout = holder.getView(R.id.tagView_info_item_main_fragment);
        tagLayout.setTags(bean.getTag());
        TextView price = holder.getTextView(R.id.tv_house_price_item_main_fragment);
        // A null price becomes "", so the regex and the replace always get a string.
        String priceText = bean.getPrice() == null ? "" : bean.getPrice();
        // The first number found is set in bold. For "3500/month" the matches are [3500], so the
        // view shows 3500 in bold at 17sp, a 5-pixel space, and then "/month". Text such as "0",
        // or text with no digits at all, gives no match and is shown as it is.
        List<String> numbers = RegexUtils.getMatches("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])", priceText);
        if (numbers.isEmpty()) {
            price.setText(priceText);
        } else {
            String n = numbers.get(0);
            SpanUtils.with(price).append(n).setBold().setFontSize(17, true).appendSpace(5)
                    .append(priceText.replace(n, "")).create();
        }
        TextView avgPrice = holder.getTextView(R.id.tv_avg_price_item_main_fragment);
        // StringUtils.isEmpty is true for both null and "". The view is set VISIBLE again on the
        // other branch because a recycled row may have hidden it.
        if (StringUtils.isEmpty(bean.getAvg_price())) {
            avgPrice.setVisibility(View.GONE);
        } else {
            avgPrice.setVisibility(View.VISIBLE);
            avgPrice.setText(bean.getAvg_price());
        }
    }
}
