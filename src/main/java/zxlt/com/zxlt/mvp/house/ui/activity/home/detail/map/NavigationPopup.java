/*
 * Bottom sheet that offers directions to one point in either the Baidu map app or the AMap app.
 * The constructor stores the context, destination and address and wires both buttons. Each button
 * checks that its target app is installed. If the app is missing it shows a toast and stops;
 * otherwise it launches the app through a URI intent, and the sheet is then dismissed. Only the
 * Baidu path converts coordinates first, through gaode_to_baidu and six-decimal rounding in
 * dataDigit.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import zxlt.com.zxlt.R;

public class NavigationPopup extends BasePopupWindow {
    private                                                   Context mContext;
    private                                                   LatLng  mLatLng;
    private String                                                    mAddressStr;
    /**
     * Scale factor that gaode_to_baidu applies inside its small sine and cosine correction terms.
     */
    private static                                            double  x_pi = 52.35987755982988;

    public NavigationPopup(Context context, LatLng latLng,String addressStr) {
        super(context);
        mContext=context;
        mLatLng=latLng;
        mAddressStr=addressStr;
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_baidu).setOnClickListener(v ->
                {
                    goToBaiduMap();
                    // Dismiss runs after the launch attempt, including when the app was missing
                    // and only a toast appeared.
                    dismiss();
                }
                );
        findViewById(R.id.tv_gaode).setOnClickListener(v ->
                {
                    goToGaodeMap();
                    dismiss();
                }
                );
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom edge, matching the bottom gravity set in the constructor.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_navigation);
    }

    /**
     * 判断是否安装某app
     *
     * @param packageName
     *         包名
     *
     * @return true：已安装；false：未安装
     */
    private boolean isInstalled(String packageName) {

        // Linear scan of the installed packages; the result stays false if the list comes back
        // null.
        boolean isInstalled = false;

        PackageManager pm = mContext.getPackageManager();

        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);

        if (null != packageInfos) {

            for (PackageInfo packageInfo : packageInfos) {

                if (packageInfo.packageName.equals(packageName)) {

                    isInstalled = true;
                    break;

                }

            }

        }

        return isInstalled;
    }

    /**
     * 跳转百度地图
     */
    private void goToBaiduMap() {
        //判断是否安装百度地图app
        if (!isInstalled("com.baidu.BaiduMap")) {

            ToastUtils.showShort("请先安装百度地图客户端");

            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The stored point is in AMap coordinates, so it is converted before it goes into the
        // Baidu URI.
        com.baidu.mapapi.model.LatLng baiduLatLng =
                gaode_to_baidu(new com.baidu.mapapi.model.LatLng(mLatLng.latitude, mLatLng.longitude));
        //baidumap://map 表示要启动百度地图app
        //origin表示起点   这里写的是我的位置   名字、坐标、是否隐藏
        //destination表示终点
        //mode表示出行方式
        intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置" + "&" +
                "destination=name:" + mAddressStr + "|latlng:" +
                baiduLatLng.latitude + "," + baiduLatLng.longitude +
                "&mode=riding&sy=3" +
                "&index=0" + "&target=1"));

        ActivityUtils.startActivity(intent);

    }

    /**
     * 跳转高德地图
     */
    private void goToGaodeMap() {

        //判断是否安装高德地图app
        if (!isInstalled("com.autonavi.minimap")) {
            ToastUtils.showShort("请先安装高德地图客户端");
            return;

        }

        // Coordinates go in unconverted, unlike the Baidu path.
        String BASE_URL = "amapuri://route/plan/?dlat=%s&dlon=%s&dname=+%s+&dev=0&t=3&rideType=elebike";

        // The three %s slots take latitude, longitude, then the encoded address.
        String parms = String.format(BASE_URL, mLatLng.latitude, mLatLng.longitude, Uri.encode(mAddressStr));

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(parms));
        //不设置安卓会提示选择地图模式，所以直接设置包名确定地图模式
        intent.setPackage("com.autonavi.minimap");
        ActivityUtils.startActivity(intent);
    }

    /**
     * 设置精度
     * @param newScale 精度
     * @param value 值
     * @return 小数
     */
    private double dataDigit(int newScale,double value){
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounds that value; for
        // example, 116.4000004 at scale 6 gives 116.4.
        return new BigDecimal(value).setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 高德转成百度
     * @param gd_lat_lon 高德坐标
     * @return 百度坐标
     */
    private com.baidu.mapapi.model.LatLng gaode_to_baidu (com.baidu.mapapi.model.LatLng gd_lat_lon){
        // Treats the point as x = longitude and y = latitude. It takes the polar radius z and
        // angle theta, nudges each with a tiny term driven by one coordinate, then converts back
        // and shifts by fixed offsets.
        double x = gd_lat_lon.longitude, y = gd_lat_lon.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        // Latitude comes from the sine side plus 0.006 and longitude from the cosine side plus
        // 0.0065, each rounded to six decimals.
        return new com.baidu.mapapi.model.LatLng(dataDigit(6,z * Math.sin(theta) + 0.006),dataDigit(6,z * Math.cos(theta) + 0.0065));
    }
}
