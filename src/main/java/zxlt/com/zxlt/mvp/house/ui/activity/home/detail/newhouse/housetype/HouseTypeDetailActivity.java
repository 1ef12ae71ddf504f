/*
 * Shows the details of one house layout, picked by the "typeMark" string that the list screen
 * passes in. onCreate binds the views, sets up the toolbar and immersive bar, and then initData
 * requests the layout from the server. That request is signed with the stored "cid", the mark and
 * a seconds timestamp. When the response arrives, its fields fill the text views and its image
 * list feeds the banner. A banner tap opens the picture preview with the same list. The title text
 * fades in as the app bar collapses, driven by an offset listener on the AppBarLayout.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.HouseTypeDetailBean;
import zxlt.com.zxlt.mvp.house.widget.DetailBanner;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.widget.ImageLoader.GlideImageLoader;

/**
 * 新房详情  -  户型列表  -   户型详情
 *
 */
public class HouseTypeDetailActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_house_type_detail_activity)
    Toolbar mToolbar;
    @BindView(R.id.appbar_house_type_detail_activity)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_title_house_type_detail_activity)
    TextView mTvTitle;
    @BindView(R.id.banner_house_type_detail_activity)
    DetailBanner mBanner;
    @BindView(R.id.tv_house_name_house_type_detail_activity)
    TextView mTvHouseName;
    @BindView(R.id.tv_house_type_detail_activity)
    TextView mTvHouseType;
    @BindView(R.id.tv_price_house_type_detail_activity)
    TextView mTvPrice;
    @BindView(R.id.tv_area_house_type_detail_activity)
    TextView mTvArea;
    @BindView(R.id.tv_state_house_type_detail_activity)
    TextView mTvState;
    @BindView(R.id.tv_introduce_house_type_detail_activity)
    TextView mTvIntroduce;
    @BindView(R.id.scrollView_house_type_detail_activity)
    NestedScrollView mScrollView;

    /**
     * Layout key read from the "typeMark" intent extra; it is used both inside the signature and
     * as a plain request parameter.
     */
    private String mTypeMark;
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    /**
     * Replaced by the server's image list on success; the banner click listener reads this field
     * when tapped, so it always passes the latest list.
     */
    private List<String> mBeanImg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_house_type_detail);
        ButterKnife.bind(this);
        mTypeMark = getIntent().getStringExtra("typeMark");
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();
        // setSupportActionBar must run before initBar, which reads getSupportActionBar and would
        // otherwise skip the up-button setup.
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        initBar();
        initData();
    }

    private void initBar() {
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        // AppBarLayout 监听滑动的百分比，标题颜色随滑动距离占总高度（appBarLayout.getTotalScrollRange()）的比例逐渐显示，默认不显示
        mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            // i：垂直偏移量，范围是 0 到 -appBarLayout.getTotalScrollRange()
            float scrollRangePercent = Math.abs(i * 1.0f / appBarLayout.getTotalScrollRange());
            //根据滑动的百分比来改变透明度
            mTvTitle.setTextColor((Integer) mArgbEvaluator.evaluate(scrollRangePercent, 0, 0xffffffff));
        });
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initData() {
        long millis = System.currentTimeMillis();
        String currentTimeMillis = millis + "";
        // 秒级时间戳
        String substring = currentTimeMillis.substring(0, currentTimeMillis.length() - 3);
        // The signature is the encryption of cid + typeMark + seconds, concatenated in that order;
        // HouseTypeListModel builds its signature the same way with the house id. The same seconds
        // string is sent alongside so both sides use the same time.
        String s1 = AesEncryptionUtil.encrypt(SPUtils.getInstance().getString("cid") + mTypeMark + substring);

        ApiEngine.getInstance().getApiService().getHouseDetailData(s1, substring, mTypeMark)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<HouseTypeDetailBean>() {
                    @Override
                    public void onSuccess(HouseTypeDetailBean bean) {
                        HouseTypeDetailBean.DataBean.ListBean listBean = bean.getData().getList();
                        mTvTitle.setText(listBean.getName());
                        mTvHouseName.setText(listBean.getName());
                        mTvHouseType.setText(listBean.getLayout());              //户型
                        mTvPrice.setText(listBean.getAvg_price());               //价格
                        mTvArea.setText(listBean.getArea());                     //面积
                        String sales = "待售";
                        // A sales code of "1" means on sale (green) and "2" means sold out
                        // (orange). Any other value, including null, keeps the default "待售" label
                        // on a grey background.
                        if ("1".equals(listBean.getSales())) {
                            sales = "在售";
                            mTvState.setBackgroundColor(ContextCompat.getColor(HouseTypeDetailActivity.this, R.color.color_7bc623));
                        } else if ("2".equals(listBean.getSales())) {
                            sales = "售完";
                            mTvState.setBackgroundColor(ContextCompat.getColor(HouseTypeDetailActivity.this, R.color.color_ff9833));
                        } else {
                            mTvState.setBackgroundColor(ContextCompat.getColor(HouseTypeDetailActivity.this, R.color.color_cdcdcd));
                        }
                        mTvState.setText(sales);
                        mTvIntroduce.setText(listBean.getIntroduction());

                        mBanner.setImageLoader(new GlideImageLoader());
                        mBeanImg = listBean.getImg();
                        mBanner.setImages(mBeanImg);
                        mBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                // The cast assumes the bean returns an ArrayList; the preview
                                // screen receives the tapped index together with the full list.
                                bundle.putStringArrayList("imgLists", (ArrayList<String>) mBeanImg);
                                ActivityUtils.startActivity(bundle, HouseTypePicturePreviewActivity.class);
                            }
                        });

                        mBanner.setBannerStyle(2);        //设置指示器样式
                        // start is called last, after the loader, images, listener and style are
                        // set, so that the banner is built with them.
                        mBanner.start();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }
}
