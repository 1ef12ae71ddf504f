/*
 * Shows the user's withdrawable gold-bean balance, lets them pick one of the server-supplied
 * withdrawal amounts, and submits the request through WithdrawalPresenter. initData reads the
 * caller's extras, asks the presenter for balance data, and fills the marquee with recent
 * withdrawals. The presenter later calls bindWithdrawalData, which stores the balance, the binding
 * state, the permission flag and the amount list that the apply checks in onViewClicked depend on.
 * A successful application comes back through bindApplyWithdrawalData. An EventWithdrawal arriving
 * on the event bus re-submits the last picked amount.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.EventWithdrawal;
import zxlt.com.zxlt.mvp.entity.MyBean;
import zxlt.com.zxlt.mvp.entity.WithdrawalBean;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.adapter.WithdrawalAdapter;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.requestwithdrawal.RequestWithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawalinstructions.WithdrawalInstructionsActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawrecord.WithdrawRecordActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.widget.gridview.NoSlidingGridView;
import zxlt.com.zxlt.mvp.widget.marqueenview.MarqueeView;
import zxlt.com.zxlt.mvp.widget.progressbar.JdProgress;

/**
 * 提现页面
 */
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements WithdrawalContract.WithdrawalView {

    @BindView(R.id.tv_available_money_withdrawal_activity)
    TextView mTvAvailableMoney;
    @BindView(R.id.tv_available_withdrawal_activity)
    TextView mTvAvailable;
    @BindView(R.id.jdProgress_withdrawal_activity)
    JdProgress mJdProgress;
    @BindView(R.id.gridView_withdrawal_activity)
    NoSlidingGridView mGridView;
    @BindView(R.id.tv_withdraw_apply_withdrawal_activity)
    SuperTextView mTvWithdrawApply;
    @BindView(R.id.tv_convert_withdrawal_activity)
    TextView mTvConvert;
    @BindView(R.id.layout_scroll_withdrawal_activity)
    LinearLayout mLayoutScroll;
    @BindView(R.id.marqueeView_withdrawal_activity)
    MarqueeView mMarqueeView;

    /**
     * Shares mListBeans with the grid; each item's checked flag is the only record of which amount
     * is selected on screen.
     */
    private WithdrawalAdapter mWithdrawalAdapter;
    private List<WithdrawalBean.DataBean.ListBean> mListBeans;
    /**
     * Balance as the server's string; it is parsed with Double.valueOf only when the apply button
     * is pressed, and stays null until bindWithdrawalData runs.
     */
    private String totalMoney;
    /**
     * Only the exact value "0" blocks applying; any other value, including null before data
     * arrives, lets the apply checks continue.
     */
    private String mIsWithdraw; // 判断该用户用金币兑换是否可以提现
    /**
     * Set in bindWithdrawalData, and true only when the server's binding field is exactly "1".
     */
    private boolean isBinding; // true 已绑定，false 未绑定
    // 头像地址，0 表示未绑定、1 表示已绑定
    private String mHeadImgUrl, mWxBindState, amount = "";
    // 选中的提现金额，供事件回调使用
    private static String AMOUNT;
    /**
     * Recent withdrawals passed in the intent; it drives both the marquee text and the uid opened
     * on a marquee click, and is null when the extra is absent.
     */
    private ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean> mMyInfoWithdrawLog;

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(this);
    }

    /**
     * Opts this screen in to event-bus delivery, which onLottery relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 设置状态栏状态
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // Must run before the marquee is built, because the messages come from the
        // mMyInfoWithdrawLog it fills.
        getArgs();
        // The result comes back through bindWithdrawalData on success or showMessage on a server
        // error.
        mPresenter.getWithDataInfo();
        // 数据赋值
        mWithdrawalAdapter = new WithdrawalAdapter(this);
        mGridView.setAdapter(mWithdrawalAdapter);
        List<String> messages = new ArrayList<>();
        // With no log, the marquee still starts, but with an empty list.
        if (!ObjectUtils.isEmpty(mMyInfoWithdrawLog) && mMyInfoWithdrawLog.size() != 0) {
            // 提现消息
            for (MyBean.DataBean.GoldenBeanBean.WithdrawLogBean message : mMyInfoWithdrawLog) {
                String name = message.getAuthor();
                // Long author names are shortened to their first two characters, so "ABCDE" shows
                // as "AB...", while a three-letter name stays whole.
                if (name.length() > 3) {
                    name = name.substring(0, 2) + "...";
                }
                // One line per entry, for example "AB...成功提现50元", then two tabs and the entry's
                // dateline.
                String str = name + "成功提现" + message.getAmout() + "元"+"\t\t" + message.getDateline();
                messages.add(str);
            }
        }
        mMarqueeView.startWithList(messages);
        // Messages are built one per log entry in the same order, so the clicked position indexes
        // straight into mMyInfoWithdrawLog.
        mMarqueeView.setOnItemClickListener((position, textView) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid", mMyInfoWithdrawLog.get(position).getUid());
            ActivityUtils.startActivity(bundle, MerchantHomePageActivity.class);
        });
    }

    /**
     * When the activity is reused, this refreshes only the three extras that are later forwarded
     * to RequestWithdrawalActivity. The marquee and the loaded data are left as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mHeadImgUrl = intent.getStringExtra("wxHeadImgUrl");
        mWxBindState = intent.getStringExtra("wxBindState");
        mMyInfoWithdrawLog = (ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean>) intent.getSerializableExtra("withdrawalMessages");
        Log.i("devlog", "getArgs: " + mHeadImgUrl);
    }

    /**
     * Reads the head image URL, the bind state and the withdrawal log; any missing extra leaves
     * its field null.
     */
    private void getArgs() {
        Intent intent = getIntent();
        mHeadImgUrl = intent.getStringExtra("wxHeadImgUrl");
        mWxBindState = intent.getStringExtra("wxBindState");
        mMyInfoWithdrawLog = (ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean>) intent.getSerializableExtra("withdrawalMessages");
        Log.i("devlog", "getArgs: " + mHeadImgUrl);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void bindWithdrawalData(WithdrawalBean.DataBean bean) {
        if ("1".equals(bean.getBinding())) {
            isBinding = true;
        } else {
            isBinding = false;
        }
        totalMoney = bean.getAmout();
        // The shown balance and totalMoney come from the same amout value, so the balance check
        // compares against what the user sees.
        mTvAvailableMoney.setText("约" + bean.getAmout() + "元");// 可提现金额
        mTvAvailable.setText(bean.getAccount());
        mListBeans = bean.getList();
        // The progress bar receives both the amount list and the balance.
        mJdProgress.setData(mListBeans, bean.getAmout());
        mWithdrawalAdapter.setData(mListBeans);
        mTvConvert.setText(bean.getConvert() + "金豆=1元人民币");
        mIsWithdraw = bean.getIsWithdraw(); // 判断是否该用金豆兑换可以提现
        // 网格布局点击事件
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // 可提现的金额才能选取
            if ("1".equals(mListBeans.get(position).getShow()) && !mListBeans.get(position).isChecked()) {
                // 置为默认
                for (WithdrawalBean.DataBean.ListBean listBean : mListBeans) {
                    listBean.setChecked(false);
                }
                mListBeans.get(position).setChecked(true);
                mWithdrawalAdapter.notifyDataSetChanged();
                amount = mListBeans.get(position).getAmout();
                // Also copied to the static field so that onLottery can submit the same amount.
                AMOUNT = amount;
            }
        });
    }

    @Override
    public void bindApplyWithdrawalData() {
        // After a successful application this opens the record screen; this activity is not
        // finished.
        ToastUtils.showShort("申请成功，请等待审核");
        ActivityUtils.startActivity(WithdrawRecordActivity.class);
    }

    @OnClick({R.id.iv_back_withdrawal_activity, R.id.tv_rule_withdrawal_activity, R.id.tv_withdraw_apply_withdrawal_activity, R.id.tv_withdraw_record_withdrawal_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_withdrawal_activity:
                finish();
                break;
            case R.id.tv_rule_withdrawal_activity:
                ActivityUtils.startActivity(WithdrawalInstructionsActivity.class);
                break;
            case R.id.tv_withdraw_apply_withdrawal_activity:
                // The checks run in order: permission, amount chosen, balance, personal info. Only
                // when all pass is the request sent.
                if ("0".equals(mIsWithdraw)){
                    ToastUtils.showShort("暂无提现权限");
                    return;
                }
                if (StringUtils.isEmpty(amount)) {
                    ToastUtils.showShort("请选择提现金额");
                    return;
                }
                // 剩余提现金额
                if (Double.valueOf(totalMoney) < Double.valueOf(amount)) {
                    ToastUtils.showShort("您的可用金豆数量不足");
                    return;
                }
                // An unbound user is sent to RequestWithdrawalActivity with the same three extras
                // this screen received.
                if (!isBinding) {
                    ToastUtils.showShort("请先补充完成个人信息");
                    Bundle bundle = new Bundle();
                    bundle.putString("wxBindState", mWxBindState);
                    bundle.putSerializable("withdrawalMessages", mMyInfoWithdrawLog);
                    bundle.putString("wxHeadImgUrl", mHeadImgUrl);
                    ActivityUtils.startActivity(bundle,RequestWithdrawalActivity.class);
                    return;
                }
                mPresenter.applyWithdrawal(amount);
                break;
            case R.id.tv_withdraw_record_withdrawal_activity:
                ActivityUtils.startActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread and submits AMOUNT directly, without the permission, balance or
     * binding checks in onViewClicked. Because AMOUNT is static, it holds the last selection made
     * in any instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLottery(EventWithdrawal eventWithdrawal) {
        mPresenter.applyWithdrawal(AMOUNT);
    }
}
