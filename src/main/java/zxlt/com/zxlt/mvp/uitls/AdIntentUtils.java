/*
 * Turns a link URL into in-app navigation. startIntent tests the URL against a fixed sequence of
 * path fragments and, on the first match, splits an id out of the query and opens the matching
 * screen. Space and forum links start their activities through the passed Context. Most other
 * screens are launched through ActivityUtils with a Bundle. The property, commercial and
 * yellow-page home links instead post a sticky EventSubject for a subscriber to act on. A link
 * that matches nothing opens in WebActivity if it looks like a URL; otherwise MainActivity starts.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.mvp.event.EventSubject;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.NewHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent.RentHouseActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.HouseListActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomeActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.manager.GoodsManagerOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.my.MyGroupBuyingOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.RewardHomeActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.personaldetail.PersonalDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;

public class AdIntentUtils {

    /**
     * Matching is by substring, so branch order matters. The specific shang and tuangou paths must
     * stay above the catch-all "/shang" and "/tuangou" tests. Any URL carrying both "detail?tid"
     * and "&company=" goes to the merchant screen before the reward or group-buying detail tests
     * are reached. url must be non-null, since contains is called on it first.
     */
    public static void startIntent(Context context, String url) {
        Log.i("wingyitu", "url: " + url);
        if (url.contains("/space")) {//个人空间
            Log.w("zzj","新版--跳转到用户空间");
            Log.w("zzj", url);
            // Takes everything after the first '=', so "…/space?uid=7" gives "7". With no '='
            // present, indexOf returns -1 and the whole URL is used.
            String uid = url.substring(url.indexOf("=") + 1);
            Intent intent =new Intent(context, MerchantHomePageActivity.class);
            intent.putExtra("uid",uid);
            context.startActivity(intent);
        } else if (url.contains("/forum/detail")) {//一级详情
            Log.w("zzj","新版--跳转到一级正文");
            Log.w("zzj", url);
            String tid = url.substring(url.indexOf("=") + 1);
            ContentDetailNewActivity.start(context, tid, "", "", "", "");
        } else {
            Bundle mBundle = new Bundle();
            // Computed for every remaining URL but read only by the four house-detail branches,
            // which expect "hid=" to be present. For example, "…/house/esf/detail?hid=123" splits
            // into ["…/house/esf/detail?", "123"], and split[1] is the id. A second "hid=" would
            // end split[1] at that point.
            String[] split = url.split("hid=");
            String[] split2;
            if (url.contains("house/esf/detail")) {//二手房详情
                mBundle.putString("resoldHouseId", split[1]);
                ActivityUtils.startActivity(mBundle, ResoldHouseDetailActivity.class);
            } else if (url.contains("house/zu/detail")) {//租房详情
                mBundle.putString("rentHouseId", split[1]);
                ActivityUtils.startActivity(mBundle, RentHouseActivity.class);
            } else if (url.contains("house/shop/detail")) {//商铺详情
                mBundle.putString("shopId", split[1]);
                ActivityUtils.startActivity(mBundle, ShopDetailActivity.class);
            } else if (url.contains("house/xf/detail")) {//新房详情
                mBundle.putString("newHouseId", split[1]);
                ActivityUtils.startActivity(mBundle, NewHouseDetailActivity.class);
            } else if (url.contains("detail?tid") && url.contains("&company=") && url.contains("introduction")) {//商家的介绍
                // Drops everything from "&company=" onward, then takes the text after "tid=", so
                // "…/detail?tid=42&company=1" yields "42". The last argument is false for
                // introduction links and true for the branch below.
                split2 = url.split("&company=")[0].split("tid=");
                MerchantDetailActivity.start(context, split2[1], UidUtils.getUid(), "", "", false);
            } else if (url.contains("detail?tid") && url.contains("&company=") && !url.contains("introduction")) {//商家的信息
                split2 = url.split("&company=")[0].split("tid=");
                MerchantDetailActivity.start(context, split2[1], UidUtils.getUid(), "", "", true);
            } else if (url.contains("/house/index")) {//房产首页
                // These three home links start no activity. Because the event is posted as sticky,
                // a subscriber that registers later still receives the tab name.
                EventBus.getDefault().postSticky(new EventSubject("房产"));
            } else if (url.contains("/house/shop/index")) {//商业地产首页
                EventBus.getDefault().postSticky(new EventSubject("商铺"));
            } else if (url.contains("/yellow")) {//黄页模块首页
                EventBus.getDefault().postSticky(new EventSubject("黄页"));
            } else if (url.contains("/house/xf/index")) {//新房的所有房源列表（降价，在售，热销楼盘）
                mBundle.putString("houseTitle", "新房");
                mBundle.putInt("houseType", 1);
                ActivityUtils.startActivity(mBundle, HouseListActivity.class);
            } else if (url.contains("/house/esf/index")) {//二手房的所有房源
                mBundle.putString("houseTitle", "二手房");
                mBundle.putInt("houseType", 2);
                ActivityUtils.startActivity(mBundle, HouseListActivity.class);
            } else if (url.contains("/house/zu/index")) {//租房的所有房源
                mBundle.putString("houseTitle", "租房");
                mBundle.putInt("houseType", 3);
                ActivityUtils.startActivity(mBundle, HouseListActivity.class);
            } else if (url.contains("shang/detail?tid=")) {//悬赏抢单详情
                String[] split3 = url.split("tid=");
                mBundle.putString("tid", split3[1]);
                ActivityUtils.startActivity(mBundle, RewardDetailActivity.class);
            } else if (url.contains("shang/fabu/info")) {//悬赏发布
                String[] split3 = url.split("uid=");
                mBundle.putBoolean("isReward", true);
                mBundle.putString("uid", split3[1]);
                ActivityUtils.startActivity(mBundle, PersonalDetailActivity.class);
            } else if (url.contains("shang/jiedan/info")) {//悬赏抢单
                String[] split3 = url.split("uid=");
                mBundle.putBoolean("isReward", false);
                mBundle.putString("uid", split3[1]);
                ActivityUtils.startActivity(mBundle, PersonalDetailActivity.class);
            } else if (url.contains("/shang")) {//悬赏首页
                mBundle.putString("title", SPUtils.getInstance().getString("spRewardInfo"));
                ActivityUtils.startActivity(mBundle, RewardHomeActivity.class);
            } else if (url.contains("tuangou/info")) {//我的团购列表
                ActivityUtils.startActivity(MyGroupBuyingOrderActivity.class);
            } else if (url.contains("tuangou/detail?tid=")) {//团购商品详情
                String[] split3 = url.split("tid=");
                mBundle.putString("tid", split3[1]);
                ActivityUtils.startActivity(mBundle, GoodsDetailsActivity.class);
            } else if (url.contains("tuangou/merchant/order")) {//商家订单列表
                ActivityUtils.startActivity(GoodsManagerOrderActivity.class);
            } else if (url.contains("/tuangou")) {//团购
                mBundle.putString("title", SPUtils.getInstance().getString("spGroupBuyingInfo"));
                ActivityUtils.startActivity(mBundle, GroupBuyingHomeActivity.class);
            } else {
                // RegexUtils.isURL decides between an in-app web page for a well-formed link and
                // the main screen for anything else.
                if (RegexUtils.isURL(url)) {
                    mBundle.putString("url", url);
                    ActivityUtils.startActivity(mBundle, WebActivity.class);
                } else {
                    MainActivity.start(context, "", "");
                }
            }
        }
    }
}
