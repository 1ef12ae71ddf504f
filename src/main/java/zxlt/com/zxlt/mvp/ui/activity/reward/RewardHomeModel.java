/*
 * Builds the reward-menu request for a pid and posts it through mApiService, returning the
 * Observable unsubscribed.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class RewardHomeModel implements RewardHomeContract.RewardHomeModel {
    @Override
    public Observable<RewardMenuBean> getRewardMenu(String pid) {
        Map<String,String> params = new HashMap<>();
        // Index 0 is sent as token and index 1 as expre, alongside the pid itself.
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid(pid);
        params.put("token",tokenAndExpreByCid[0]);
        params.put("expre",tokenAndExpreByCid[1]);
        params.put("pid",pid);
        return mApiService.postRewardMenu(params);
    }

}
