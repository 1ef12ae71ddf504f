/*
 * Requests the banner list through mApiService with an empty parameter map, and returns the
 * Observable for the presenter to compose and subscribe to.
 */
package zxlt.com.zxlt.mvp.ui.fragment.discover;

import io.reactivex.Observable;

import java.util.HashMap;

import zxlt.com.zxlt.mvp.entity.BannerBean;

public class DiscoverModel implements DiscoverContract.DiscoverModel {

    @Override
    public Observable<BannerBean> getBannerImgs() {
        HashMap<String, String> map = new HashMap<>();
        return mApiService.getBannerImgs(map);
    }
}
