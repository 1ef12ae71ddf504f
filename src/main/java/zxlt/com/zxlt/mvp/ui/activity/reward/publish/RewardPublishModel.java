/*
 * Builds signed request maps for the publish screen's three lookups and returns the API service's
 * Observable for each, unsubscribed.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.RewardMoneyRangeBean;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardProtocolBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class RewardPublishModel implements RewardPublishContract.RewardPublishModel {


    /**
     * 获取悬赏协议
     */
    @Override
    public Observable<RewardProtocolBean> postRewardProtocol() {
        // An empty cid is passed to the token helper here; the same is done for the money range
        // request.
        String cid = "";
        String[] params = TokenParamsUtils.getTokenAndExpreByCid(cid);
        Map<String, String> map = new HashMap<>();
        map.put("expre", params[1]);
        map.put("token", params[0]);
        return mApiService.postRewardProtocol(map);
    }

    /**
     * 是否有图片水印预览
     */
    @Override
    public Observable<RewardWatermarkBean> postRewardWatermark() {
        String[] params = TokenParamsUtils.getTokenAndExpreByUid();
        Map<String, String> map = new HashMap<>();
        map.put("expre", params[1]);
        map.put("token", params[0]);
        // The watermark query always sends the fixed type "1".
        map.put("type", "1");
        return mApiService.postRewardWatermark(map);
    }

    @Override
    public Observable<RewardMoneyRangeBean> postRewardMoneyRange() {
        String cid = "";
        String[] params = TokenParamsUtils.getTokenAndExpreByCid(cid);
        Map<String, String> map = new HashMap<>();
        map.put("expre", params[1]);
        map.put("token", params[0]);
        return mApiService.postRewardMoneyRange(map);
    }
}
