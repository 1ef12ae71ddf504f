/*
 * Launch screen that decides where the app goes first. A deep-link Uri with a recognised query
 * parameter opens the matching detail screen at once. Otherwise a chain of requests runs in order:
 * a crash-state host check that may repoint the global API domain, then the OSS key fetch, then
 * the open-screen ad list. Each step starts the next one from both its success and failure
 * callbacks, except that a failed host check jumps straight to navigation. goToMain then opens
 * MainActivity, or SplashActivity when an ad image was picked, while MC builds first ask
 * WelComePresenter for the city and continue in setObtainData; the fields img and url carry the
 * chosen ad from weightRandom to both navigation methods.
 */
package zxlt.com.zxlt.mvp.ui.activity.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.AliOssBean;
import zxlt.com.zxlt.mvp.entity.CrashBean;
import zxlt.com.zxlt.mvp.entity.OpenScreenBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.NewHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.rent.RentHouseActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.shop.ShopDetailActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.CityChoiceActivity;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.splash.SplashActivity;
import zxlt.com.zxlt.mvp.ui.activity.welcome.bean.WelComeItemBean;
import zxlt.com.zxlt.mvp.uitls.AppUtil;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * Title：启动页
 */
public class WelComeActivity extends BaseMvpActivity<WelComePresenter> implements WelComeContract.WelComeView {

    private static final String TAG = WelComeActivity.class.getSimpleName();

    /**
     * 沉浸式状态栏
     **/
    protected ImmersionBar mImmersionBar;

    /**
     * Ad entries from the open-screen response, replaced as a whole by getAdData and read only by
     * weightRandom.
     */
    private List<OpenScreenBean.DataBean> mBeanList = new ArrayList<>();
    /**
     * One generator shared by every weighted ad pick.
     */
    private Random random = new Random();
    /**
     * Chosen ad image; it stays empty when no ad was picked or any request in the chain failed,
     * and that makes goToMain and setObtainData skip SplashActivity.
     */
    private String img="";

    @Override
    protected WelComePresenter createPresenter() {
        // Hands this activity to the presenter as its view, so sendObtain results come back
        // through setObtainData and showResult.
        return new WelComePresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // MC builds use their own welcome layout; every other build shares the default layout, and
        // ZXLT and DTM later swap its images.
        if (Configuration.IS_MC) {
            return R.layout.layout_mc_activity_welcome;
        } else {
            return R.layout.layout_activity_welcome;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When the launch only brought an existing task to the front, this instance closes without
        // routing or requests, leaving the running screens as they are.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        /**
         * 拿到scheme的数据
         */
        Intent intent = getIntent();
        Uri uri = intent.getData();//uri为http://task?taskId=4666
        String url;
        // Deep-link parameters are tested in a fixed order and the first non-empty one wins, so a
        // link carrying both tuangou and xfid opens the group-buying screen; a Uri with none of
        // them falls through to the normal startup chain.
        if (uri != null) {
            url = uri.toString();
            Log.i(TAG, "url:" + uri);
            String scheme = uri.getScheme();
            Log.i(TAG, "scheme:" + scheme);
            String host = uri.getHost();
            Log.i(TAG, "host:" + host);
            int port = uri.getPort();
            Log.i(TAG, "port:" + port);
            String path = uri.getPath();
            Log.i(TAG, "path:" + path);
            String query = uri.getQuery();
            Log.i(TAG, "query:" + query);
            // A missing parameter comes back as null, which StringUtils.isEmpty treats as empty,
            // so absent keys simply fall through to the next check.
            String uid=uri.getQueryParameter("uid");
            String tid=uri.getQueryParameter("tid");
            String xfid=uri.getQueryParameter("xfid");
            String esfid=uri.getQueryParameter("esfid");
            String zuid=uri.getQueryParameter("zuid");
            String shopid=uri.getQueryParameter("shopid");
            String company=uri.getQueryParameter("company");
            String shang=uri.getQueryParameter("shang");
            String tuangou=uri.getQueryParameter("tuangou");//团购
            // The group-buying and reward branches pass tid and the isFromWelcome flag and return
            // without calling finish, unlike the branches below.
            if(!StringUtils.isEmpty(tuangou)){
                Bundle bundle=new Bundle();
                bundle.putString("tid",tid);
                bundle.putBoolean("isFromWelcome",true);
                ActivityUtils.startActivity(bundle,GoodsDetailsActivity.class);
                return;
            }
            if(!StringUtils.isEmpty(shang)){
                Bundle bundle=new Bundle();
                bundle.putString("tid",tid);
                bundle.putBoolean("isFromWelcome",true);
                ActivityUtils.startActivity(bundle,RewardDetailActivity.class);
                return;
            }
            if(!StringUtils.isEmpty(company)){
                // Only the exact value introduction passes false as the first boolean argument;
                // any other non-empty company value passes true.
                if(company.equals("introduction")){
                    MerchantDetailActivity.start(WelComeActivity.this,tid, UidUtils.getUid(),"","",false,true);
                }else {
                    MerchantDetailActivity.start(WelComeActivity.this,tid, UidUtils.getUid(),"","",true,true);
                }
                finish();
                return;
            }
            // A post link needs both uid and tid, but the uid from the link only triggers this
            // branch; the id passed on comes from UidUtils.
            if(!StringUtils.isEmpty(uid)&&!StringUtils.isEmpty(tid)){
                //发帖详情
                ContentDetailNewActivity.start(WelComeActivity.this,tid,"", UidUtils.getUid(),"","",true);
                finish();
                return;
            }
            if(!StringUtils.isEmpty(xfid)){
                //新房详情
                Bundle bundle=new Bundle();
                bundle.putString("newHouseId",xfid);
                bundle.putBoolean("isFromWelcome",true);
                ActivityUtils.startActivity(bundle, NewHouseDetailActivity.class);
                finish();
                return;
            }
            if(!StringUtils.isEmpty(esfid)){
                //二手房详情
                Bundle bundle=new Bundle();
                bundle.putString("resoldHouseId",esfid);
                bundle.putBoolean("isFromWelcome",true);
                ActivityUtils.startActivity(bundle, ResoldHouseDetailActivity.class);
                finish();
                return;
            }
            if(!StringUtils.isEmpty(zuid)){
                //租房详情
                Bundle bundle=new Bundle();
                bundle.putString("rentHouseId",zuid);
                bundle.putBoolean("isFromWelcome",true);
                ActivityUtils.startActivity(bundle, RentHouseActivity.class);
                finish();
                return;
            }
            if(!StringUtils.isEmpty(shopid)){
                //商铺详情
                Bundle bundle=new Bundle();
                bundle.putString("shopId",shopid);
                bundle.putBoolean("isFromWelcome",true);
                ActivityUtils.startActivity(bundle, ShopDetailActivity.class);
                finish();
                return;
            }
        }

		// Registers the crash-state domain name before the call, so requests tagged with that name
		// go to ApiHost.CRASH_STATE instead of the global host.
		RetrofitUrlManager.getInstance().putDomain("crash-state",ApiHost.CRASH_STATE);
        ApiEngine.getInstance().getApiService().getCrashInfo(String.valueOf(System.currentTimeMillis())).compose(RxTransformer.transform()).subscribe(new BaseObserver<CrashBean>() {
            @Override
            public void onSuccess(CrashBean bean) {
                if ("E00000".equals(bean.getErrnum())){
                    List<CrashBean.HostDataBean> hostData = bean.getHostData();
                    // Every entry whose project name matches the current build and whose
                    // checkoutNew is 1 calls setNewHost, so with several matches the last one
                    // decides the global domain.
                    for(CrashBean.HostDataBean imgBean:hostData){
                        if (Configuration.IS_ZXLT) {
                            if ("zxlt".equals(imgBean.getProjectName())){
                                if("1".equals(imgBean.getCheckoutNew())){
                                    setNewHost(imgBean);
                                }
                            }
                        }
                        if (Configuration.IS_DTM) {
                            if ("dtm".equals(imgBean.getProjectName())){
                                if("1".equals(imgBean.getCheckoutNew())){
                                    setNewHost(imgBean);
                                }
                            }
                        }
                        if (Configuration.IS_MC) {
                            if ("mc".equals(imgBean.getProjectName())){
                                if("1".equals(imgBean.getCheckoutNew())){
                                    setNewHost(imgBean);
                                }
                            }
                        }
                    }
                }
                // Runs whether or not the host changed, and also for a non-success code, so the
                // chain always moves on to the OSS request.
                getAliOssInfo();
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed host check skips the OSS and ad requests, so img is still empty and
                // navigation goes straight to the main screen, or to the city lookup for MC.
                goToMain();
            }
        });

        // MC builds keep the images from their own layout; only ZXLT and DTM replace them here.
        if (Configuration.IS_ZXLT) {
            ((ImageView) (findViewById(R.id.iv_welcome))).setBackgroundResource(R.drawable.welcome_zxlt);
            ((ImageView) (findViewById(R.id.iv_welcome_txt))).setImageResource(R.drawable.zxlt_logo_txt_zxlt);
        } else if (Configuration.IS_DTM) {
            ((ImageView) (findViewById(R.id.iv_welcome))).setBackgroundResource(R.drawable.welcome_dtm);
            ((ImageView) (findViewById(R.id.iv_welcome_txt))).setImageResource(R.drawable.zxlt_logo_txt_dtm);
        }
        //存入androidid
        SharedPrefsUtil.setStringPreference(this, "android_id", AppUtil.getAndroidId(this));
        SharedPrefsUtil.setStringPreference(this, "ver", AppUtil.getVersionName(this));
        {
            //存入拖动按钮位置
            int integerPreference = SharedPrefsUtil.getIntegerPreference(this, "releaseImageDrag", 99);
            // 99 only marks a value that was never stored; the first launch writes 0, and later
            // launches leave any saved drag position untouched.
            if (integerPreference == 99) {//初始值
                SharedPrefsUtil.setIntegerPreference(this, "releaseImageDrag", 0);
            }
        }
        //回复
        {
            int integerPreference = SharedPrefsUtil.getIntegerPreference(this, "replyImageDrag", 99);
            // Same first-launch default as above, applied to the reply button position.
            if (integerPreference == 99) {//初始值
                SharedPrefsUtil.setIntegerPreference(this, "replyImageDrag", 0);
            }
        }
        if (isImmersionBarEnabled()) {
            //初始化状态栏
            initImmersionBar();
        }
    }

    /**
     *  提前获取，用于oss上传
     *  根据加密规则  时间戳 + “android”  来进行加密token
     */
    private void getAliOssInfo() {

        // Cutting the last three digits of the millisecond count leaves whole seconds, for example
        // 9876543210987 becomes 9876543210; that seconds string is encrypted into the token and
        // also sent in clear.
        String afterTime = System.currentTimeMillis()+"";
        String currTime = afterTime.substring(0,afterTime.length()-3);

        String token = currTime+"android";
        String encrypt = AesEncryptionUtil.encrypt(token);

        ApiEngine.getInstance().getApiService().getAliOss(encrypt,currTime)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AliOssBean>() {
                    @Override
                    public void onSuccess(AliOssBean bean) {
                        //成功
                        if (bean.getErrnum().equals("E00000")){

                            //连接阿里云需要的accessKey和screctKey
                            String accessKey = bean.getData().getKey().substring(8,24);
                            // The key string is cut by position: characters 8 to 23 form
                            // accessKey, and the span from 24 up to eight characters before the
                            // end forms screctKey. A 48-character key therefore yields two
                            // 16-character parts, and the cut needs a key of at least 32
                            // characters.
                            String screctKey = bean.getData().getKey().substring(24,bean.getData().getKey().length()-8);

                            //储存到本地
                            SPUtils.getInstance().put("accessKey", accessKey);
                            SPUtils.getInstance().put("screctKey", screctKey);
                            MyApplication.initOSS();
                        }
                        // Both outcomes, including a non-success code, continue to the ad request,
                        // so OSS problems never block startup.
                        getAdData();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        getAdData();
                    }
                });

    }
    private void setNewHost(CrashBean.HostDataBean imgBean){
        String newHost = imgBean.getNewHost();
        if(newHost.contains("http://") || newHost.contains("https://")){
            RetrofitUrlManager.getInstance().setGlobalDomain(newHost);
        }else{
            newHost = "http://"+ newHost;
            RetrofitUrlManager.getInstance().setGlobalDomain(newHost);
        }
        // The possibly prefixed value is also written to ApiHost.IP_UAT before OSS is
        // re-initialised.
        ApiHost.IP_UAT = newHost;
        MyApplication.initOSS();
    }

    /**
     * 获取启动页图片
     */
    private void getAdData() {
        // Token and expiry come from TokenParamsUtils with an empty cid, and ParamsUtils turns
        // them into the request map.
        String[] map = TokenParamsUtils.getTokenAndExpreByCid("");
        Map<String, String> params = ParamsUtils.getParams(map);
        ApiEngine.getInstance().getApiService().postOpenScreen(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<OpenScreenBean>() {
                    @Override
                    public void onSuccess(OpenScreenBean bean) {
                        // Only a success code stores the list and picks an ad; every outcome ends
                        // in goToMain, with img left empty unless a pick found an image.
                        if ("E00000".equals(bean.getErrnum())) {
                            mBeanList = bean.getData();
                            img=weightRandom();
                            goToMain();
                        } else {
                            goToMain();
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        goToMain();
                    }
                });
    }

    /**
     * 随机获取一个图片
     */
    private String url = "";

    /**
     * Picks an ad with a probability proportional to its displayorder and sets url as a side
     * effect. Example: weights 3, 1, 2 give sum 6; if nextInt(6) returns 3, the pick misses the
     * first range 0..2, lands in 3..3 and takes the second entry. A total of zero or less falls
     * back to the first entry.
     */
    private String weightRandom() {
        if (ObjectUtils.isEmpty(mBeanList)) {
            return "";
        }
        int sum = 0;
        for (OpenScreenBean.DataBean bean : mBeanList) {
            sum += bean.getDisplayorder();
        }
        if (sum <= 0 && mBeanList.size() != 0) {
            url = mBeanList.get(0).getUrl();
            return mBeanList.get(0).getImg();
        }
        String img = "";
        int n = random.nextInt(sum);
        int start = 0;
        for (OpenScreenBean.DataBean bean : mBeanList) {
            // Each entry owns the half-open range from start up to start plus its weight, so a
            // zero-weight entry owns nothing and is never picked.
            if (start <= n && n < start + bean.getDisplayorder()) {
                img = bean.getImg();
                url = bean.getUrl();
                break;
            }
            start += bean.getDisplayorder();
        }
        return img;
    }

    /**
     * 初始化沉浸式状态栏
     */
    @Override
    protected void initImmersionBar() {

        // Makes the status and navigation bars transparent so the welcome image fills the whole
        // screen.
        mImmersionBar = ImmersionBar.with(this);
        //全屏，透明导航栏、状态栏
        mImmersionBar
                .transparentStatusBar()
                .transparentNavigationBar()
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mImmersionBar stays null when initData returned early or isImmersionBarEnabled was
        // false, hence the check.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void goToMain() {
        // MC builds hand navigation to the presenter's city lookup, and this activity stays open
        // until setObtainData finishes it.
        if (Configuration.IS_MC) {
            mPresenter.sendObtain();
        } else {
            //判断有无图片
            if (StringUtils.isEmpty(img)){
                MainActivity.start(WelComeActivity.this, "", "");
            }else {
                // The picked ad's img and url go to SplashActivity instead of opening the main
                // screen directly.
                Bundle bundle=new Bundle();
                bundle.putString("img",img);
                bundle.putString("url",url);
                ActivityUtils.startActivity(bundle, SplashActivity.class);
            }
            finish();
        }
    }

    @Override
    public void showResult(String result) {
        // The presenter uses this for both error codes and failed requests; it only shows a toast
        // and does not navigate.
        ToastUtilNew.showTextToast(this, result);
    }

    @Override
    public void setObtainData(WelComeItemBean welComeItemBean) {
        // A cid of 0 opens city selection with the MC0 marker and stores nothing. Any other cid
        // opens the main or splash screen with MC1 and the district name, then saves cid and
        // cityName in SPUtils.
        if ("0".equals(welComeItemBean.getCid())) {
            CityChoiceActivity.start(WelComeActivity.this, "MC0");
            finish();
        } else {
            //判断有无图片
            if (StringUtils.isEmpty(img)){
                MainActivity.start(WelComeActivity.this, "MC1", welComeItemBean.getDist());
            }else {
                Bundle bundle=new Bundle();
                bundle.putString("img",img);
                bundle.putString("url",url);
                bundle.putString("myCityNew", "MC1");
                bundle.putString("cityNameNew", welComeItemBean.getDist());
                ActivityUtils.startActivity(bundle, SplashActivity.class);
            }
            SPUtils.getInstance().put("cid", welComeItemBean.getCid());
            SPUtils.getInstance().put("cityName", welComeItemBean.getDist());
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
