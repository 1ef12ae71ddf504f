/*
 * Binds reward results into item_reward_list rows, the same layout the order list uses. The pay
 * branch labels the price "实付" instead of "实收". verify "0" hides the badge, "1" shows "审", and "2"
 * shows "撤". When displayorder is "7", the price shows pay; otherwise it shows money behind "¥".
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyRewardListBean;

public class MyRewardAdapter extends BGARecyclerViewAdapter<MyRewardListBean.DataBean.ResultBean> {


    public MyRewardAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reward_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyRewardListBean.DataBean.ResultBean mRewardListBean) {
        helper.setText(R.id.tv_info_item_reward_list, mRewardListBean.getSubject());


        String auditStr = mRewardListBean.getVerify();
        // Other verify values match no case, so the badge keeps whatever the recycled row last
        // showed.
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


        // Any displayorder other than "7", including null, takes the "¥" and money branch.
        if ("7".equals(mRewardListBean.getDisplayorder())){
            helper.setText(R.id.tv_real_item_reward_list,"实付");


            helper.setText(R.id.tv_price_item_reward_list, mRewardListBean.getPay());


        }else {
            helper.setText(R.id.tv_real_item_reward_list,"¥");
            helper.setText(R.id.tv_price_item_reward_list, mRewardListBean.getMoney());
        }
    }


}
