/*
 * Binds gold-bean ledger entries. The source info appears twice, once alone and once followed by a
 * fixed suffix, followed by the signed bean count and the date.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter;

import android.content.Context;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.MyJdBean;

/**
 * Describe: 我的金豆
 */

public class MyGoldPeasAdapter extends BGAAdapterViewAdapter<MyJdBean.DataBean.ListBean> {

    public MyGoldPeasAdapter(Context context) {
        super(context, R.layout.item_my_jd);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyJdBean.DataBean.ListBean model) {
        helper.setText(R.id.tv_obtain_way_item_my_jd,model.getInfo());

        helper.setText(R.id.tv_obtain_way_describe_item_my_jd,model.getInfo()+"获得抽奖机会");

        // The "+" is prefixed unconditionally, e.g. bean_num "20" shows "+20  金豆", with two spaces
        // before the unit.
        helper.setText(R.id.tv_jd_num_item_my_jd,"+"+model.getBean_num()+"  金豆");

        helper.setText(R.id.tv_obtain_time_item_my_jd,model.getDateline());
    }
}
