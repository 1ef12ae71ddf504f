/*
 * Defines the reward home contract: the model returns the reward menu for a pid as an Observable,
 * and the view receives either that menu or a message to show.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;

public interface  RewardHomeContract {

    interface RewardHomeView  extends BaseView{
        void bindRewardMenuData(RewardMenuBean rewardMenuBean);
        void showMessage(String message);
    }


    interface RewardHomeModel extends BaseModel{
        Observable<RewardMenuBean> getRewardMenu(String pid);
    }

}
