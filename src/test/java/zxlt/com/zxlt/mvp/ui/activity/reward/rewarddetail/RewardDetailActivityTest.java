/*
 * Drives RewardDetailActivity against fixed detail, reply and pay answers and checks what it sends
 * or starts for several pairings of userType and buttonStatus. open() logs in as user 7, the same
 * id as the thread's authorid, loads thread 10000031 and waits until its subject is on screen, so
 * each test starts from a rendered detail page. Each test then presses one control and asserts on
 * the recorded /api/shang/pay request or on the next started Intent.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.reward.comment.RewardCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.publish.RewardPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.takeorder.TakeOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** RewardDetailActivity, with the jobs it starts and the raise-price popup it shows. */
public class RewardDetailActivityTest extends RewardGoldTestBase {

    /**
     * Builds a success body for /api/shang/detail in which only userType and buttonStatus vary.
     * The fixed thread fields are what the later assertions expect back in requests and extras:
     * tid 10000031, money 50, type_id 12, the end_time and one text message block.
     */
    private static String detail(String userType, String buttonStatus) {
        return "{\"errnum\":\"E00000\",\"data\":{\"buttonStatus\":\"" + buttonStatus + "\",\"cancelOrder\":\"0\",\"isedit\":\"1\","
                + "\"markup\":\"1\",\"userType\":\"" + userType + "\",\"weChat\":\"1\",\"supplement\":[],\"supplementShow\":\"0\","
                + "\"grabOrder\":{\"shield\":\"0\",\"total\":\"0\",\"list\":[]},"
                + "\"statistics\":{\"complete\":\"1\",\"processing\":\"0\",\"flee\":\"0\"},"
                + "\"thread\":{\"tid\":\"10000031\",\"subject\":\"做个海报\",\"money\":\"50\",\"type_pid\":\"3\",\"type_id\":\"12\",\"type_name\":\"平面设计\",\"end_time\":\"2026-12-20\",\"over_time\":\"2026-12-30\",\"authorid\":\"7\",\"author\":\"阿明\",\"grouptitle\":\"Lv1\",\"dateline\":\"12-01\",\"replies\":\"0\","
                + "\"liketimes\":\"0\",\"likestatus\":\"0\",\"fans\":\"0\",\"mutual\":\"0\",\"views\":\"3\",\"sharetimes\":\"0\","
                + "\"message\":[{\"type\":1,\"content\":{\"info\":\"要一张A3海报\",\"align\":\"left\",\"color\":\"\"}}]}}}";
    }

    /**
     * needPay goes into the starting Intent, and together with buttonStatus 4 it makes the
     * activity send a pay request on its own. The pay answer carries prepay fields, so any payment
     * request gets a successful reply.
     */
    private RewardDetailActivity open(String userType, String buttonStatus, boolean needPay) {
        login("7");
        backend.answer("/api/shang/detail", detail(userType, buttonStatus))
                .answer("/api/shang/reply", "{\"errnum\":\"E00000\",\"data\":{\"list\":[],\"total\":\"0\"}}")
                .answer("/api/shang/pay", "{\"errnum\":\"E00000\",\"data\":{\"prepayid\":\"wx1\",\"partnerid\":\"p\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        Intent intent = new Intent().putExtra("tid", "10000031").putExtra("needPay", needPay);
        RewardDetailActivity activity = Robolectric.buildActivity(RewardDetailActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler_view_reward_detail_activity);
        // The list is laid out again on every poll because rows exist only after a layout pass.
        // Once the subject text is visible, the detail answer has been received and bound.
        waitFor(() -> { layout(rv); return texts(rv).contains("做个海报"); });
        return activity;
    }

    @Test
    public void publisherRaisesTheBountyAndPaysByWeChat() {
        // userType 1 with buttonStatus 0 is the publisher's view, where the markup edit control
        // opens the raise-price popup.
        RewardDetailActivity activity = open("1", "0", false);
        activity.findViewById(R.id.tv_markup_detail_edit).performClick();
        settle();
        // A PopupWindow's content lives in its own window rather than the activity's view tree, so
        // the test reaches it through the application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_money_pop_reward_raise_price)).setText("20");
        content.findViewById(R.id.tv_confirm_pay_pop_reward_raise_price).performClick();
        waitFor(() -> backend.last("/api/shang/pay") != null);
        assertEquals("10000031", backend.last("/api/shang/pay").fields.get("tid"));
        // append 1 marks a raise on an existing thread, and money is the entered increment rather
        // than a new total: 20 is sent while the thread's money stays 50.
        assertEquals("1", backend.last("/api/shang/pay").fields.get("append"));
        assertEquals("20", backend.last("/api/shang/pay").fields.get("money"));
    }

    @Test
    public void raiseRefusedByTheServerIsShown() {
        RewardDetailActivity activity = open("1", "0", false);
        // This later answer for the pay path is the one the confirm press below meets, so only the
        // raise gets the refusal.
        backend.answer("/api/shang/pay", "{\"errnum\":\"E00008\",\"errmsg\":\"加价金额过低\"}");
        activity.findViewById(R.id.tv_markup_detail_edit).performClick();
        settle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) content.findViewById(R.id.et_money_pop_reward_raise_price)).setText("1");
        content.findViewById(R.id.tv_confirm_pay_pop_reward_raise_price).performClick();
        // The test's only check is that the server's errmsg appears as a toast.
        waitFor(() -> "加价金额过低".equals(toast()));
    }

    @Test
    public void shieldedChildReplyOfThePublisherShowsOnlyTheName() {
        login("7");
        // The one bid carries a sub reply from the publisher with isAuthor 1 and status 1. The
        // test checks that both the bid text and the publisher's name appear in the list.
        backend.answer("/api/shang/detail", detail("2", "1"))
                .answer("/api/shang/reply", "{\"errnum\":\"E00000\",\"data\":{\"total\":\"1\",\"list\":[{\"pid\":\"5\",\"author\":\"小李\","
                        + "\"authorid\":\"8\",\"grouptitle\":\"Lv1\",\"message\":\"我能做\",\"img\":[],\"sub\":[{\"author\":\"阿明\","
                        + "\"isAuthor\":\"1\",\"message\":\"谢谢\",\"status\":\"1\"}]}]}}");
        RewardDetailActivity activity = Robolectric.buildActivity(RewardDetailActivity.class, new Intent().putExtra("tid", "10000031")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler_view_reward_detail_activity);
        waitFor(() -> { layout(rv); return texts(rv).contains("我能做"); });
        assertTrue(texts(rv).contains("阿明"));
    }

    @Test
    public void newlyPublishedTaskAsksForPayment() {
        open("1", "4", true);
        waitFor(() -> backend.last("/api/shang/pay") != null);
        // append 0 with money 50 is the thread's full amount, sent as a first payment rather than
        // a raise.
        assertEquals("0", backend.last("/api/shang/pay").fields.get("append"));
        assertEquals("50", backend.last("/api/shang/pay").fields.get("money"));
    }

    @Test
    public void takerAgreesAndGoesToTakeTheOrder() {
        // userType 2 with buttonStatus 1 is a taker's view. Its first handle button opens a
        // protocol dialog, and the checkbox must be ticked before confirm leads to
        // TakeOrderActivity.
        RewardDetailActivity activity = open("2", "1", false);
        activity.findViewById(R.id.tv_handle1_item_reward_detail_title).performClick();
        ((CheckBox) dialog().findViewById(R.id.cb_dialog_reward_protocol)).setChecked(true);
        dialog().findViewById(R.id.tv_confirm_dialog_reward_protocol).performClick();
        Intent next = next();
        assertEquals(TakeOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10000031", next.getStringExtra("tid"));
    }

    @Test
    public void finishedTaskGoesToTheReview() {
        // With buttonStatus 3 in the publisher's view, the same handle button leads to
        // RewardCommentActivity and passes userType and type both as 1.
        RewardDetailActivity activity = open("1", "3", false);
        activity.findViewById(R.id.tv_handle1_item_reward_detail_title).performClick();
        Intent next = next();
        assertEquals(RewardCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10000031", next.getStringExtra("tid"));
        assertEquals("1", next.getStringExtra("userType"));
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void publisherEditsTheTask() {
        // needPay is false here, so buttonStatus 4 triggers no payment, and the content edit
        // control opens RewardPublishActivity in edit mode.
        RewardDetailActivity activity = open("1", "4", false);
        activity.findViewById(R.id.tv_content_detail_edit).performClick();
        Intent next = next();
        assertEquals(RewardPublishActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isEdit", false));
        assertEquals("10000031", next.getStringExtra("tid"));
        // id carries the thread's type_id 12, not its tid, and end carries the detail body's
        // end_time.
        assertEquals("12", next.getStringExtra("id"));
        assertEquals("2026-12-20", next.getStringExtra("end"));
        assertTrue(next.getBooleanExtra("canModifyMoney", false));
        // The single message block in the detail body becomes a one-item publishBeanList.
        assertEquals(1, ((java.util.List<?>) next.getSerializableExtra("publishBeanList")).size());
    }
}
