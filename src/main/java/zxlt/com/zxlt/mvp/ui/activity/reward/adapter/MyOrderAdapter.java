/*
 * Fills item_reward_list rows in a RecyclerView for order results, showing the subject, a price
 * with its label, and a verify badge. When displayorder is "7", the label reads "实收" and the price
 * shows pay. Otherwise the label is "¥" and the price shows money. verify "0" hides the badge, "1"
 * shows "审", and "2" shows "撤".
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyOrderListBean;

public class MyOrderAdapter extends BGARecyclerViewAdapter<MyOrderListBean.DataBean.ResultBean> {


    public MyOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reward_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyOrderListBean.DataBean.ResultBean mRewardListBean) {
        helper.setText(R.id.tv_info_item_reward_list, mRewardListBean.getSubject());

        // Comparing on the literal means a null displayorder takes the "¥" and money branch.
        if ("7".equals(mRewardListBean.getDisplayorder())){
            helper.setText(R.id.tv_real_item_reward_list,"实收");



            helper.setText(R.id.tv_price_item_reward_list, mRewardListBean.getPay());


        }else {
            helper.setText(R.id.tv_real_item_reward_list,"¥");
            helper.setText(R.id.tv_price_item_reward_list, mRewardListBean.getMoney());
        }

        String auditStr = mRewardListBean.getVerify();
        // Other verify values match no case, so the badge keeps the visibility and text it had on
        // the recycled row.
        switch (auditStr){
            case "0":
                helper.setVisibility(R.id.tv_audit_item_reward_list,View.GONE);

                break;
            case "1":
                helper.setVisibility(R.id.tv_audit_item_reward_list,View.VISIBLE);
                helper.setText(R.id.tv_audit_item_reward_list,"审");
                break;
            case "2":
                helper.setVisibility(R.id.tv_audit_item_reward_list,View.VISIBLE);
                helper.setText(R.id.tv_audit_item_reward_list,"撤");
                break;
        }
    }



}
