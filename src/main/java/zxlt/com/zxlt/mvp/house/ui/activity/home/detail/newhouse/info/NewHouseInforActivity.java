/*
 * Shows a new-house detail screen as a vertical list. On create it reads the house id from the
 * launching intent, builds a list adapter around a NewHouseInfoHelper, then requests the detail
 * data once. The request carries an AES-encrypted token built from the stored "cid", the house id
 * and the current time in seconds, plus that same seconds string. On success the response's
 * sections are handed to the helper at fixed positions 0 to 4, and the last two are added only
 * when their text is present. On failure the message is shown as a short toast, and the back
 * button finishes the activity.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.info;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.RealEstateDetailBean;
import zxlt.com.zxlt.mvp.house.bean.RealEstateProjectBriefBean;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.info.NewHouseInfoAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.adapter.newhouse.info.NewHouseInfoHelper;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.compressimage.StringUtil;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class NewHouseInforActivity extends AppCompatActivity {

    @BindView(R.id.recycleView_new_house_infor_activity)
    RecyclerView mRecycleView;

    private NewHouseInfoAdapter mAdapter;
    /**
     * Shared between initAdapter, which creates it and hands it to the adapter, and the success
     * callback, which feeds it the response sections.
     */
    private NewHouseInfoHelper helpter;
    private String mHouseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_infor);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        // Read before initData runs, because the id goes into both the token plaintext and the
        // request itself.
        mHouseId = getIntent().getStringExtra("newHouseId");


        // initAdapter must run first, since the success callback in initData writes into helpter,
        // which initAdapter creates.
        initAdapter();
        initData();
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        helpter = new NewHouseInfoHelper();
        mAdapter = new NewHouseInfoAdapter(helpter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * 请求数据
     */
    private void initData() {
        // Current time in whole seconds: the millisecond string loses its last three digits, so
        // 1234567890123 becomes 1234567890.
        String timeStamps = System.currentTimeMillis() + "";
        timeStamps = timeStamps.substring(0, timeStamps.length() - 3);
        // The token plaintext is the stored cid, the house id and the seconds string joined with
        // no separator. The same seconds string is also sent next to the token.
        String str = SPUtils.getInstance().getString("cid") + mHouseId + timeStamps;
        String token = AesEncryptionUtil.encrypt(str);
        ApiEngine.getInstance().getApiService()
                .getRealEstateDetailData(token,timeStamps, mHouseId)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RealEstateDetailBean>() {
                    @Override
                    public void onSuccess(RealEstateDetailBean realEstateDetailBean) {
                        RealEstateDetailBean.DataBean dataBean = realEstateDetailBean.getData();
                        RealEstateProjectBriefBean briefBean = new RealEstateProjectBriefBean(dataBean.getProject());
                        // Base goes in as the header at position 0, sales and court as data at
                        // positions 1 and 2, and these three are always set.
                        helpter.notifyModuleHeaderChanged(dataBean.getBase(), 0);
                        helpter.notifyModuleDataChanged(dataBean.getSales(), 1);
                        helpter.notifyModuleDataChanged(dataBean.getCourt(),2);
                        // Periphery is set at position 3 only when traffic, school, hospital,
                        // market and bank are all non-empty. If any one of them is empty, the
                        // position is skipped.
                        if (!StringUtil.isEmpty(dataBean.getPeriphery().getTraffic()) &&
                                !StringUtil.isEmpty(dataBean.getPeriphery().getSchool()) &&
                                !StringUtil.isEmpty(dataBean.getPeriphery().getHospital()) &&
                                !StringUtil.isEmpty(dataBean.getPeriphery().getMarket()) &&
                                !StringUtil.isEmpty(dataBean.getPeriphery().getBank())){
                            helpter.notifyModuleDataChanged(dataBean.getPeriphery(), 3);
                        }
                        // The project brief is set as the footer at position 4 only when its text
                        // is non-empty.
                        if (!StringUtils.isEmpty(briefBean.getProjectBrief())){
                            helpter.notifyModuleFooterChanged(briefBean, 4);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }



    @OnClick(R.id.iv_back_house_type_list_activity)
    public void onViewClicked() {
        finish();
    }
}
