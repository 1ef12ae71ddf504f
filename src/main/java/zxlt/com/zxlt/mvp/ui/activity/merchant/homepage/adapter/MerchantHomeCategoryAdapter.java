/*
 * Shows trade categories as tappable SuperTextView labels. Tapping the entry whose id is "-1"
 * opens the yellow home page with no extras. Tapping any other entry opens the classify screen,
 * passing that entry's pid, name and id in a Bundle.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.yellow.YellowClassifyActivity;
import zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivity;

/**
 * 功    能：分类
 */
public class MerchantHomeCategoryAdapter extends BGAAdapterViewAdapter<UserDetailBean.TradeBean> {

    public MerchantHomeCategoryAdapter(Context context) {
        super(context, R.layout.item_merchant_home_category);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, UserDetailBean.TradeBean data) {

        SuperTextView superTextView = viewHolderHelper.getView(R.id.tv_category_item_merchant_home);

        // 第一个默认加载选中色
        if (position == 0){
            superTextView.setTextColor(Color.parseColor("#00a9ec"));
            superTextView.setShaderStartColor(Color.parseColor("#e7f8ff"));
            superTextView.setShaderEndColor(Color.parseColor("#e7f8ff"));
        }

        //设置分类名称
        viewHolderHelper.setText(R.id.tv_category_item_merchant_home, data.getName());

        // The listener is set again on every bind and captures this call's data, so a reused view
        // opens the entry it currently shows.
        superTextView.setOnClickListener(v -> {

            // Comparing with "-1".equals(...) means a null id takes the else branch. The keys
            // "pid", "title" and "typeId" are the names under which YellowClassifyActivity
            // receives the values.
            if ("-1".equals(data.getId())){
                ActivityUtils.startActivity(YellowHomePageActivity.class);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("pid", data.getPid());
                bundle.putString("title", data.getName());
                bundle.putString("typeId", data.getId());
                ActivityUtils.startActivity(bundle, YellowClassifyActivity.class);
            }
        });

    }
}
