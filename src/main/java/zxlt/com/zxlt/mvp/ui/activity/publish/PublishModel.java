/*
 * Builds the request parameters for the publish screen's three API calls and returns the service's
 * Observables unchanged.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.entity.NickNameBean;
import zxlt.com.zxlt.mvp.entity.VideoStatusBean;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class PublishModel implements PublishContract.PublishModel {

    @Override
    public Observable<CircleBean> getCircleData() {
        // Circle data is requested with an empty parameter map.
        HashMap<String, String> param = new HashMap<>();
        return mApiService.getCircleData(param);
    }

    @Override
    public Observable<NickNameBean> getPublishNickname() {
        // The nickname request carries the token parameters from TokenParamsUtils, wrapped by
        // ParamsUtils.
        Map<String, String> param = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByUid());
        return mApiService.getPublishNickname(param);
    }

    @Override
    public Observable<VideoStatusBean> getVideoStatus(String vids) {
        // The video id is used to build the token parameters and is then added again as the vid
        // entry of the same map.
        Map<String, String> param = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(vids));
        param.put("vid", vids);
        return mApiService.getVideoStatus(param);
    }
}
