/*
 * Connects the reward home view to a new RewardHomeModel. getRewardMenu runs the model's request
 * through RxTransformer.transform and routes the outcome to the view. A response whose errnum is
 * "E00000" goes to bindRewardMenuData. Any other errnum ends in showMessage with the server's
 * errmsg, and a failed request ends in showMessage with the failure message.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;

public class RewardHomePresenter extends BasePresenter<RewardHomeContract.RewardHomeView,RewardHomeContract.RewardHomeModel> {


    public RewardHomePresenter(RewardHomeContract.RewardHomeView view) {
        super(new RewardHomeModel(),view);
    }

    public void getRewardMenu(String pid){
        mModel.getRewardMenu(pid).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RewardMenuBean>() {
                    @Override
                    public void onSuccess(RewardMenuBean rewardMenuBean) {
                        // Comparing on the literal means a null errnum does not throw; it falls
                        // into the message branch.
                        if ("E00000".equals(rewardMenuBean.getErrnum())){
                            mView.bindRewardMenuData(rewardMenuBean);
                        }else{
                            mView.showMessage(rewardMenuBean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.showMessage(message);
                    }
                });
    }


}
