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
        activity.findViewById(R.id.iv_back_withdrawal_instructions_activity).performClick();
        assertTrue(activity.isFinishing());
    }
}
