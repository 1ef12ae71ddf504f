/*
 * Implements the model contract by forwarding each call to mApiService, with two values from the
 * array that TokenParamsUtils.getTokenAndExpreByUid returns, index 0 then index 1, placed before
 * the call's own arguments. The list fetch asks for that array with leixing, while the four house
 * operations ask for it with the house id. Each method returns the service Observable as it is,
 * adding no mapping or error handling.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.my;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.house.bean.MyHouseBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class HouseMyFragmentModel implements HouseMyFragmentContract.HouseMyFragmentModel {

    @Override
    public Observable<MyHouseBean> getMyHouseData(String leixing, String page) {
        //获取token和过期时间
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(leixing);
        // page travels as a string; the fragment builds it as "" + page, starting at "1".
        return mApiService.getMyHouseData(tokenAndExpreByUid[0],tokenAndExpreByUid[1],leixing, page);
    }

    @Override
    public Observable<BaseResponse> postRefreshHouse(String houseId, String houseType) {
        //获取token和过期时间
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(houseId);
        return mApiService.postRefreshHouse(tokenAndExpreByUid[0],tokenAndExpreByUid[1],houseId,houseType);
    }

    @Override
    public Observable<BaseResponse> postPutawayHouse(String houseId, String houseType,String endTime) {
        //获取token和过期时间
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(houseId);
        // endTime is passed through unchanged; from the fragment it is the date picked in
        // DatePublishPopup.
        return mApiService.postPutawayHouse(tokenAndExpreByUid[0],tokenAndExpreByUid[1],houseId,houseType,endTime);
    }

    @Override
    public Observable<BaseResponse> postSoldOutHouse(String houseId, String houseType) {
        //获取token和过期时间
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(houseId);
        return mApiService.postSoldOutHouse(tokenAndExpreByUid[0],tokenAndExpreByUid[1],houseId,houseType);
    }

    @Override
    public Observable<BaseResponse> postDeleteHouse(String houseId, String houseType) {
        //获取token和过期时间
        String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid(houseId);
        return mApiService.postDeleteHouse(tokenAndExpreByUid[0],tokenAndExpreByUid[1],houseId,houseType);
    }
}
