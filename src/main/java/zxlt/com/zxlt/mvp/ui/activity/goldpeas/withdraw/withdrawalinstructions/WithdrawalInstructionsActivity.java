/*
 * Shows a static withdrawal instructions page whose only action is a back button that closes it.
 * The layout comes from the id that initView returns, and initData only styles the status bar and
 * offsets the title bar below it.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawalinstructions;

import android.os.Bundle;

import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;

/**
 * 提现说明
 */
public class WithdrawalInstructionsActivity extends BaseActivityNew {
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.relativeLayout2)
                .init();
    }

    @OnClick(R.id.iv_back_withdrawal_instructions_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal_instructions;
    }
}
