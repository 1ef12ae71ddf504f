/*
 * Shows the user's gold-bean balance screen. On start it reads the extras passed by the caller and
 * asks the presenter to fetch balance data. When the presenter calls back bindMyJdData, the screen
 * fills its text views and a list. Clicks on the back, withdraw-apply and withdraw-record views go
 * through onViewClicked, which passes the stored extras on to the withdrawal screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.MyBean;
import zxlt.com.zxlt.mvp.entity.MyJdBean;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.MyGoldPeasAdapter;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.WithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawrecord.WithdrawRecordActivity;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.widget.listview.NoSlidingListView;

public class MyGoldPeasActivity extends BaseMvpActivity<MyGoldPeasPresenter> implements MyGoldPeasContract.MyGoldPeasView {

    @BindView(R.id.tv_available_money_my_gold_activity)
    TextView mTvAvailableMoney;
    private boolean mCanWithdrawal;
    private String mWxHeadImgUrl;
    private String mWxBindState;
    /**
     * Withdraw log taken from the launching intent and handed unchanged to WithdrawalActivity. It
     * is null when the caller did not put the "withdrawalMessages" extra.
     */
    private ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean> mMyInfoWithdrawLog;
    @BindView(R.id.tv_available_jd_my_gold_activity)
    TextView mTvAvailableJd;
    @BindView(R.id.tv_today_jd_my_gold_activity)
    TextView mTvTodayJd;
    @BindView(R.id.tv_total_jd_my_gold_activity)
    TextView mTvTotalJd;
    @BindView(R.id.lv_my_gold_activity)
    NoSlidingListView mLv;
    @BindView(R.id.tv_convert_my_gold_peas_activity)
    TextView mTvConvert;
    private MyGoldPeasAdapter mMyGoldPeasAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_gold_peas;
    }

    @Override
    protected MyGoldPeasPresenter createPresenter() {
        return new MyGoldPeasPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)     //设置颜色变色
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // Extras are read before anything else so that the fields are filled before any click can
        // forward them.
        getArgs();
        mPresenter.getMyJdInfo();
        // bindMyJdData writes into this adapter, so it has to exist before the presenter delivers
        // its response.
        mMyGoldPeasAdapter = new MyGoldPeasAdapter(this);
        mLv.setAdapter(mMyGoldPeasAdapter);
    }

    private void getArgs() {
        Intent intent = getIntent();
        // Falls back to false when the caller did not supply the flag.
        mCanWithdrawal = intent.getBooleanExtra("canWithdrawal", false);
        mWxBindState = intent.getStringExtra("wxBindState");
        mWxHeadImgUrl = intent.getStringExtra("wxHeadImgUrl");
        mMyInfoWithdrawLog = (ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean>) intent.getSerializableExtra("withdrawalMessages");
    }

    @OnClick({R.id.iv_back_my_gold_activity, R.id.tv_rule_my_gold_activity, R.id.tv_withdraw_record_my_gold_activity, R.id.tv_withdraw_apply_my_gold_activity})
    public void onViewClicked(View view) {
        // Only the withdraw-apply branch fills this bundle; the other branches ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back_my_gold_activity:
                finish();
                break;
            case R.id.tv_withdraw_apply_my_gold_activity://提现申请
                // Calling equals on the literal means a missing preference (null) does not match,
                // so the user goes straight on to withdrawal. Only the exact value "BindFalse"
                // opens the bind-phone dialog and stops here.
                if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(this, "BindPhone"))) {
                    BindPhoneDialog.bindingPhont(this);
                    return;
                }
                bundle.putSerializable("withdrawalMessages", mMyInfoWithdrawLog);
                bundle.putString("wxBindState", mWxBindState);
                bundle.putString("wxHeadImgUrl", mWxHeadImgUrl);
                ActivityUtils.startActivity(bundle, WithdrawalActivity.class);
                break;
            case R.id.tv_withdraw_record_my_gold_activity://提现记录
                ActivityUtils.startActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void bindMyJdData(MyJdBean.DataBean data) {
        // The money figure is shown as an approximation, with the server value placed between the
        // prefix and the currency word.
        mTvAvailableMoney.setText("约" + data.getAmout() + "元");
        mTvAvailableJd.setText(data.getAccount());
        mTvTodayJd.setText("今日获得金豆  " + data.getTodayBean());
        mTvTotalJd.setText("累计获得金豆  " + data.getCumulation());
        mTvConvert.setText(data.getConvert() + "金豆=1元人民币");
        // The list shows at most seven entries, so a response with 10 items binds only items 0 to
        // 6. subList returns a view of the original list, not a copy.
        if (data.getList().size() > 7) {
            mMyGoldPeasAdapter.setData(data.getList().subList(0, 7));
        } else {
            mMyGoldPeasAdapter.setData(data.getList());
        }
    }
}
