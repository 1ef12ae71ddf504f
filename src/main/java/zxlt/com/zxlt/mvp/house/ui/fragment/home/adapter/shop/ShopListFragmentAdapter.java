/*
 * Renders a multi-type shop list where real entries of item type 0 are
 * ShopHomeBean.DataBean.ListBean rows and placeholder rows are LoadingEntity objects shown while
 * data loads. The constructor registers the placeholder factory on the shared
 * HouseMainFragmentHelper. convert dispatches by item type to renderEntity1, which fills the
 * picture, title, sub-categories, tags, price and average price.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home.adapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.crazysunj.multitypeadapter.adapter.LoadingEntityAdapter;
import com.crazysunj.multitypeadapter.entity.MultiTypeEntity;

import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.bean.LoadingEntity;
import zxlt.com.zxlt.mvp.house.bean.ShopHomeBean;
import zxlt.com.zxlt.mvp.house.helper.BaseHelperAdapter;
import zxlt.com.zxlt.mvp.house.helper.BaseViewHolder;
import zxlt.com.zxlt.mvp.house.helper.HouseMainFragmentHelper;
import zxlt.com.zxlt.mvp.house.widget.TagLayout;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.compressimage.GlideRoundedCornersTransform;

public class ShopListFragmentAdapter extends BaseHelperAdapter<MultiTypeEntity, BaseViewHolder, HouseMainFragmentHelper> {
    public ShopListFragmentAdapter(HouseMainFragmentHelper helper) {
        super(helper);
        // The helper creates placeholders through this adapter, and each LoadingEntity is given
        // the header or current count passed in.
        helper.setLoadingAdapter(new LoadingEntityAdapter<MultiTypeEntity>() {
            @Override
            public MultiTypeEntity createLoadingEntity(int headerCount, int totalCount) {
                return new LoadingEntity(headerCount);
            }

            @Override
            public MultiTypeEntity createLoadingHeaderEntity(int currentCount, int totalCount) {
                return new LoadingEntity(currentCount);
            }

            // Left empty, so placeholder rows show their layout without extra binding.
            @Override
            public void bindLoadingEntity(MultiTypeEntity multiTypeEntity, int viewType) {

            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiTypeEntity item) {
        int type = item.getItemType();
        // Only type 0 is bound, and the cast relies on every type-0 item being a ListBean. Items
        // of other types are drawn without data.
        if (type == 0) {
            renderEntity1(holder, (ShopHomeBean.DataBean.ListBean) item);
        }
    }

    private void renderEntity1(BaseViewHolder holder, ShopHomeBean.DataBean.ListBean listBean) {
        //房屋照片
        ImageView imageView = holder.getImageView(R.id.iv_house_item_main_fragment);
        GlideLoadPictureUtils.loadPicture(mContext, listBean.getImg(), imageView, 3, GlideRoundedCornersTransform.CornerType.ALL);
        //商家名称
        holder.setText(R.id.tv_house_name_item_main_fragment, listBean.getTitle());
        //二级分类
        TextView textView = holder.getTextView(R.id.tv_explain_item_main_fragment);
        // An absent or empty middle list hides the line, so a recycled row does not keep stale
        // text.
        if (ObjectUtils.isEmpty(listBean.getMiddle()) || listBean.getMiddle().size() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            //做的一个简单的拼接
            StringBuilder sb = new StringBuilder();
            // Each entry is followed by three spaces, so ["A", "B"] shows as "A   B   ".
            for (String s : listBean.getMiddle()) {
                sb.append(s + "   ");
            }
            textView.setText(sb);
        }

        //标签
        List<String> tag = listBean.getTag();
        TagLayout tagLayout = (TagLayout) holder.getView(R.id.tagView_info_item_main_fragment);
        tagLayout.setTags(tag);

        //商家价格
        TextView houseTextVIew = holder.getTextView(R.id.tv_house_price_item_main_fragment);
        // Pulls numbers out of the price text. The first pattern takes values starting with 1-9
        // plus an optional decimal part; the second takes 0.x values ending in a non-zero digit.
        // For "120万/月" the first match is "120". For "面议" there is no match, and the text is shown
        // unchanged.
        List<String> priceArr = RegexUtils.getMatches("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])", listBean.getPrice());
        if (priceArr.size() == 0) {
            houseTextVIew.setText(listBean.getPrice());
        } else {
            String p = priceArr.get(0);
            // The number is drawn bold at 17sp, followed by five spaces and then the price with
            // every occurrence of the number removed. So "120万/月" becomes a bold "120" followed by
            // "万/月".
            SpanUtils.with(houseTextVIew)
                    .append(p)
                    .setBold()
                    .setFontSize(17, true)
                    .appendSpace(5)
                    .append(listBean.getPrice().replace(p, ""))
                    .create();
        }
        //均价
        TextView priceTextVIew = holder.getTextView(R.id.tv_avg_price_item_main_fragment);
        // A null or zero-length value hides the field; a whitespace-only value still shows.
        if (StringUtils.isEmpty(listBean.getAvg_price())) {
            priceTextVIew.setVisibility(View.GONE);
        } else {
            priceTextVIew.setVisibility(View.VISIBLE);
            priceTextVIew.setText(listBean.getAvg_price());
        }


    }

}
