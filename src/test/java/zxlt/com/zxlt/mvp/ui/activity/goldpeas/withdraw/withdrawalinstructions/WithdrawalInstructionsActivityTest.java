/*
 * Opens the withdrawal instructions screen, checks that its text includes the exchange-rule
 * sentence and that the back button finishes the activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawalinstructions;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertTrue;

public class WithdrawalInstructionsActivityTest extends RewardGoldTestBase {

    @Test
    public void showsTheRulesAndGoesBack() {
        WithdrawalInstructionsActivity activity = Robolectric.buildActivity(WithdrawalInstructionsActivity.class).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).toString().contains("金豆按提现页所示的比例兑换为人民币"));
        activity.findViewById(R.id.iv_back_withdrawal_instructions_activity).performClick();
        assertTrue(activity.isFinishing());
    }
}
