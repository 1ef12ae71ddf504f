/*
 * Builds the three home-page requests. Each one takes the current time in whole seconds, joins the
 * stored cid with it, AES-encrypts the result and passes the cipher text together with the plain
 * seconds to the matching mApiService call.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.house.bean.HouseAdBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTabStringBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTopNavBean;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

/**
 * 房产首页
 */

public class HouseMainFragmentModel implements HouseMainFragmentContract.HouseMainModel {
    /**
     * 获取导航条
     */
    @Override
    public Observable<HouseTopNavBean> getHouseTopNav() {
        // Dropping the last three digits of the millisecond string gives whole seconds. For
        // example, "1234567890123" becomes "1234567890".
        String time = System.currentTimeMillis() + "";
        String newTime = time.substring(0, (time.length() - 3));
        String cid = SPUtils.getInstance().getString("cid");
        // The server gets both the cipher text and newTime, so the same seconds value is used for
        // both.
        String s = AesEncryptionUtil.encrypt(cid + newTime);
        return mApiService.getHouseTopNav(s, newTime);

    }

    /**
     * 获取Tab切换条目
     */
    @Override
    public Observable<HouseTabStringBean> getHouseTabString() {
        // Same signing steps as getHouseTopNav, sent to the tab-name endpoint.
        String time = System.currentTimeMillis() + "";
        String newTime = time.substring(0, (time.length() - 3));
        String cid = SPUtils.getInstance().getString("cid");
        String s = AesEncryptionUtil.encrypt(cid + newTime);
        return mApiService.getHouseTabString(s, newTime);
    }

    /**
     * 轮播图数据
     */
    @Override
    public Observable<HouseAdBean> getHouseAdData() {
        // Same signing steps, sent to the banner-ad endpoint.
        String time = System.currentTimeMillis() + "";
        String newTime = time.substring(0, (time.length() - 3));
        String cid = SPUtils.getInstance().getString("cid");
        String s = AesEncryptionUtil.encrypt(cid + newTime);
        return mApiService.getHouseAdData(s, newTime);
    }
}
