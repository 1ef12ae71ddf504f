/*
 * Builds a form map for each request and passes it, with any image paths, to mApiService. Each map
 * carries token and expre from TokenParamsUtils, taken from the returned array's slots 0 and 1;
 * submit and edit derive them from the tid or id they also send, while the watermark request uses
 * the no-argument getTokenAndExpreByUid.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.takeorder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class TakeOrderModel implements TakeOrderContract.TakeOrderModel {

	@Override
	public Observable<BaseResponse> postRewardTakeOrder(String tid, String message, List<String> imgs) {
		String[] token = TokenParamsUtils.getTokenAndExpreByAnyId(tid);
		Map<String, String> map = new HashMap<>();
		map.put("tid", tid);
		map.put("expre", token[1]);
		map.put("token", token[0]);
		map.put("message", message);
		return mApiService.postRewardTakeOrder(map, imgs);
	}

	@Override
	public Observable<BaseResponse> postRewardTakeOrderEdit(String id, String message, List<String> imgs) {
		String[] token = TokenParamsUtils.getTokenAndExpreByAnyId(id);
		Map<String, String> map = new HashMap<>();
		map.put("id", id);
		map.put("expre", token[1]);
		map.put("token", token[0]);
		map.put("message", message);
		// Same fields as a new submission except that id replaces tid.
		return mApiService.postRewardTakeOrderEdit(map, imgs);
	}

	@Override
	public Observable<RewardWatermarkBean> postRewardWatermark() {
		String[] token = TokenParamsUtils.getTokenAndExpreByUid();
		Map<String, String> map = new HashMap<>();
		map.put("expre", token[1]);
		map.put("token", token[0]);
		map.put("type", "2");
		return mApiService.postRewardWatermark(map);
	}
}
