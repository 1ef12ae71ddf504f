/*
 * Binds RewardBean items into item_my_reward_main rows of an AdapterView list, showing the
 * subject, money and a verify badge. Unlike the RecyclerView reward adapters, it has no
 * displayorder branch, so the price always shows money.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.adapter;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardBean;

public class MyRewardMainAdapter extends BGAAdapterViewAdapter<RewardBean> {


    public MyRewardMainAdapter(Context context) {
        super(context, R.layout.item_my_reward_main);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RewardBean itemMenuBean) {
        helper.setText(R.id.tv_info_item_reward_list, itemMenuBean.getSubject());
        helper.setText(R.id.tv_price_item_reward_list, itemMenuBean.getMoney());

        String verify = itemMenuBean.getVerify();
        // verify "0" hides the badge, "1" shows "审", and "2" shows "撤". Any other value leaves the
        // recycled row's badge as it was.
        switch (verify){
            case "0":
                helper.setVisibility(R.id.tv_audit_item_reward_list, View.GONE);
                break;
            case "1":
                helper.setVisibility(R.id.tv_audit_item_reward_list, View.VISIBLE);

                helper.setText(R.id.tv_audit_item_reward_list,"审");
                break;
            case "2":
                helper.setVisibility(R.id.tv_audit_item_reward_list, View.VISIBLE);

                helper.setText(R.id.tv_audit_item_reward_list,"撤");
                break;
        }
    }



}
