/*
 * Tests the withdrawal screen. data builds its answer with a binding flag, a permission flag, a
 * balance of 1200 beans at 100 per yuan and six selectable amounts. open starts the activity with
 * the withdraw log of MyGoldPeasActivityTest and waits for the six grid cells. Tests pick a cell
 * by position, press apply and check the toast or request that follows; a successful application
 * goes on to the withdraw records. The rule, record and marquee links are checked for the
 * activities they start.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas.MyGoldPeasActivityTest;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.requestwithdrawal.RequestWithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawalinstructions.WithdrawalInstructionsActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawrecord.WithdrawRecordActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawalActivityTest extends RewardGoldTestBase {

    /**
     * binding "0" sends the user to fill in personal details first, and isWithdraw "0" refuses any
     * application.
     */
    private static String data(String binding, String isWithdraw) {
        return "{\"errnum\":\"E00000\",\"data\":{\"binding\":\"" + binding + "\",\"isWithdraw\":\"" + isWithdraw + "\",\"account\":\"1200\","
                + "\"amout\":\"12\",\"convert\":\"100\",\"list\":[" + amounts() + "]}}";
    }

    /** The six amounts the progress bar shows; all can be chosen. */
    private static String amounts() {
        // Joins six objects with commas. Grid position i holds the i-th amount, so position 2 is
        // 10 yuan and position 4 is 50.
        StringBuilder out = new StringBuilder();
        for (String amount : new String[]{"1", "5", "10", "20", "50", "100"}) {
            out.append(out.length() == 0 ? "" : ",").append("{\"amout\":\"").append(amount).append("\",\"show\":\"1\"}");
        }
        return out.toString();
    }

    private WithdrawalActivity open(String answer) {
        login("7");
        backend.answer("/api/withdraw", answer);
        WithdrawalActivity activity = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent().putExtra("withdrawalMessages", MyGoldPeasActivityTest.log())).setup().get();
        GridView grid = activity.findViewById(R.id.gridView_withdrawal_activity);
        // The grid fills asynchronously; six cells mean the answer has been applied.
        waitFor(() -> grid.getAdapter().getCount() == 6);
        // Laid out so that getChildAt in pick finds the cell views.
        layout(grid);
        return activity;
    }

    private void pick(WithdrawalActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView_withdrawal_activity);
        // position is passed as both the position and the id of the item click.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void appliesForTheChosenAmount() {
        WithdrawalActivity activity = open(data("1", "1"));
        // 1200 beans at 100 per yuan make the 12 shown, which matches amout 12 in the answer.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("约12元"));
        // The marquee shortens the log entry's author and then shows the amount of 5.
        assertTrue(texts(activity.findViewById(R.id.marqueeView_withdrawal_activity)).toString().contains("张三...成功提现5元"));
        backend.answer("/api/apply/withdraw", "{\"errnum\":\"E00000\"}");
        pick(activity, 2);
        activity.findViewById(R.id.tv_withdraw_apply_withdrawal_activity).performClick();
        waitFor(() -> backend.last("/api/apply/withdraw") != null);
        // The chosen cell's amount, 10, is what gets posted.
        assertEquals("10", backend.last("/api/apply/withdraw").fields.get("amout"));
        waitFor(() -> "申请成功，请等待审核".equals(toast()));
        // After the success toast, the records screen is started.
        assertEquals(WithdrawRecordActivity.class.getName(), nextClass());
    }

    @Test
    public void unboundUserIsSentToFillInDetails() {
        WithdrawalActivity activity = open(data("0", "1"));
        pick(activity, 2);
        activity.findViewById(R.id.tv_withdraw_apply_withdrawal_activity).performClick();
        assertEquals("请先补充完成个人信息", toast());
        Intent next = next();
        assertEquals(RequestWithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // The withdraw log is passed on to the details form and still holds one entry.
        assertEquals(1, ((java.util.List<?>) next.getSerializableExtra("withdrawalMessages")).size());
    }

    @Test
    public void applyRules() {
        WithdrawalActivity activity = open(data("1", "1"));
        // With no cell picked, apply is refused before any request is sent.
        activity.findViewById(R.id.tv_withdraw_apply_withdrawal_activity).performClick();
        assertEquals("请选择提现金额", toast());
        settle();
        // 50 yuan at 100 beans each needs 5000 beans, more than the 1200 held, so the
        // insufficient-beans toast shows.
        pick(activity, 4);
        activity.findViewById(R.id.tv_withdraw_apply_withdrawal_activity).performClick();
        assertEquals("您的可用金豆数量不足", toast());
        settle();
        // When the server refuses a valid pick, its errmsg is shown.
        backend.answer("/api/apply/withdraw", "{\"errnum\":\"E00003\",\"errmsg\":\"今日已提现\"}");
        pick(activity, 2);
        activity.findViewById(R.id.tv_withdraw_apply_withdrawal_activity).performClick();
        waitFor(() -> "今日已提现".equals(toast()));
    }

    @Test
    public void noPermissionIsTold() {
        // With isWithdraw "0", the press is refused with a toast even though no amount was picked,
        // so the permission check comes first.
        WithdrawalActivity activity = open(data("1", "0"));
        activity.findViewById(R.id.tv_withdraw_apply_withdrawal_activity).performClick();
        assertEquals("暂无提现权限", toast());
    }

    @Test
    public void rulesRecordsAndMarqueeLeadOn() {
        WithdrawalActivity activity = open(data("1", "1"));
        activity.findViewById(R.id.tv_rule_withdrawal_activity).performClick();
        assertEquals(WithdrawalInstructionsActivity.class.getName(), nextClass());
        settle();
        activity.findViewById(R.id.tv_withdraw_record_withdrawal_activity).performClick();
        assertEquals(WithdrawRecordActivity.class.getName(), nextClass());
        // The same marquee text as above plus the tab-separated date; it opens the merchant page
        // of uid 9.
        clickText(activity.findViewById(R.id.marqueeView_withdrawal_activity), "张三...成功提现5元\t\t12-01");
        Intent next = next();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("uid"));
    }
}
