/*
 * Tests the real-name form that comes before withdrawing. open passes the WeChat bind state, an
 * empty head image URL and the shared withdraw log, and fill types a name and ID number and
 * presses submit. For a bound user whose /api/bean/idcard answer succeeds, the form finishes and
 * sends the user back to the withdrawal screen with the log. The other test walks through the
 * checks in the order the form applies them.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.requestwithdrawal;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.mygoldpeas.MyGoldPeasActivityTest;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.WithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawalinstructions.WithdrawalInstructionsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RequestWithdrawalActivityTest extends RewardGoldTestBase {

    private RequestWithdrawalActivity open(String wxBindState) {
        login("7");
        Intent intent = new Intent().putExtra("wxBindState", wxBindState).putExtra("wxHeadImgUrl", "")
                .putExtra("withdrawalMessages", MyGoldPeasActivityTest.log());
        return Robolectric.buildActivity(RequestWithdrawalActivity.class, intent).setup().get();
    }

    private void fill(RequestWithdrawalActivity activity, String name, String idCard) {
        ((EditText) activity.findViewById(R.id.et_real_name_request_withdrawal_activity)).setText(name);
        ((EditText) activity.findViewById(R.id.et_id_card_request_withdrawal_activity)).setText(idCard);
        activity.findViewById(R.id.tv_submit_request_withdrawal_activity).performClick();
    }

    @Test
    public void bindsRealNameAndGoesBackToWithdraw() {
        RequestWithdrawalActivity activity = open("1");
        // Bind state "1" shows the bound label.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("已绑定"));
        backend.answer("/api/bean/idcard", "{\"errnum\":\"E00000\"}");
        fill(activity, "张三", "11010519491231002X");
        // Finishing shows the submit succeeded; the request fields are read only after it.
        waitFor(activity::isFinishing);
        // The typed name and ID number are posted as name and idcard.
        assertEquals("张三", backend.last("/api/bean/idcard").fields.get("name"));
        assertEquals("11010519491231002X", backend.last("/api/bean/idcard").fields.get("idcard"));
        Intent next = next();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((java.util.List<?>) next.getSerializableExtra("withdrawalMessages")).size());
    }

    @Test
    public void formRulesAndRefusal() {
        // When unbound, the WeChat check fires first, even with valid fields.
        RequestWithdrawalActivity activity = open("0");
        fill(activity, "张三", "11010519491231002X");
        assertEquals("请先完成绑定微信", toast());
        settle();
        // A second activity is opened as bound so that the field checks can be reached.
        activity = open("1");
        // An empty name is refused before any request.
        fill(activity, "", "11010519491231002X");
        assertEquals("请填写真实姓名", toast());
        settle();
        // A five-digit number fails the ID format check, again without a request.
        fill(activity, "张三", "12345");
        assertEquals("请填写正确的身份证号", toast());
        settle();
        // Valid fields reach the server, and its refusal is toasted with its errmsg.
        backend.answer("/api/bean/idcard", "{\"errnum\":\"E00002\",\"errmsg\":\"身份证已被使用\"}");
        fill(activity, "张三", "11010519491231002X");
        waitFor(() -> "身份证已被使用".equals(toast()));
    }

    @Test
    public void explainOpensTheRules() {
        RequestWithdrawalActivity activity = open("1");
        // The explain link opens the instructions screen.
        activity.findViewById(R.id.tv_explain_request_withdrawal_activity).performClick();
        assertEquals(WithdrawalInstructionsActivity.class.getName(), nextClass());
    }
}
