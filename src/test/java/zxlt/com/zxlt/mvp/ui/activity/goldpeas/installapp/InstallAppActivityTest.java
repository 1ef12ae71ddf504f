/*
 * Exercises InstallAppActivity, which asks /api/bean/chance with type "4". From the returned
 * beanNum and num it decides which message to show. That message's span opens the red-packet
 * dialog. Opening the packet then either calls /api/bean/lottery, for a logged-in user, or sends a
 * guest to registration.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.installapp;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.register.personal.RegeditActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** InstallAppActivity and the new-user red-packet dialog (GoldPeasDialogUtils.showRedPackageDialog) it opens. */
public class InstallAppActivityTest extends RewardGoldTestBase {

    /**
     * Scripts the marquee and chance replies, builds a fresh activity and waits until both the
     * message and the marquee have text, then returns the message view for the caller to inspect
     * or click.
     */
    private TextView open(String beanNum, String num) {
        backend.answer("/api/bean/scroll", "{\"errnum\":\"E00000\",\"data\":[{\"author\":\"小王\",\"bean_num\":\"88\",\"dateline\":\"12-01\",\"uid\":\"9\"}]}")
                .answer("/api/bean/chance", "{\"errnum\":\"E00000\",\"data\":{\"beanNum\":\"" + beanNum + "\",\"num\":\"" + num + "\"}}");
        InstallAppActivity activity = Robolectric.buildActivity(InstallAppActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.tv_message_install_app_activity);
        View marquee = activity.findViewById(R.id.marqueeView_install_app_activity);
        waitFor(() -> message.getText().length() > 0 && !texts(marquee).isEmpty());
        assertEquals("4", backend.last("/api/bean/chance").fields.get("type"));
        assertTrue(texts(marquee).contains("小王安装APP获得88金豆\t\t12-01"));
        return message;
    }

    @Test
    public void opensTheNewUserRedPacket() {
        login("7");
        // beanNum "0" with num "1" means a chance remains, so the message offers the red packet.
        TextView message = open("0", "1");
        assertEquals("恭喜您获得新人红包，点此拆开", message.getText().toString());
        // Scripted after the screen opens and before the click, because the lottery request is
        // made only when the packet is opened.
        backend.answer("/api/bean/lottery", "{\"errnum\":\"E00000\",\"data\":{\"bean_num\":\"800\",\"amout\":\"8\"}}");
        clickSpan(message);
        View dialog = dialog();
        dialog.findViewById(R.id.iv_open_red_package).performClick();
        waitFor(() -> ((TextView) dialog.findViewById(R.id.tv_jd_red_package_dialog)).length() > 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_open_red_package_dialog).getVisibility());
        assertEquals("800", ((TextView) dialog.findViewById(R.id.tv_jd_red_package_dialog)).getText().toString());
        // The money line is built from the reply's "amout" field, spelled as it stands: "8"
        // becomes "约8元人民币，可直接提现".
        assertEquals("约8元人民币，可直接提现", ((TextView) dialog.findViewById(R.id.tv_money_red_package_dialog)).getText().toString());
    }

    @Test
    public void redPacketAsksAGuestToRegister() {
        // No login here, so opening the packet starts RegeditActivity instead of calling the
        // lottery.
        TextView message = open("0", "1");
        clickSpan(message);
        dialog().findViewById(R.id.iv_open_red_package).performClick();
        assertEquals(RegeditActivity.class.getName(), nextClass());
    }

    @Test
    public void redPacketRefusedByTheServer() {
        login("7");
        TextView message = open("0", "1");
        backend.answer("/api/bean/lottery", "{\"errnum\":\"E00004\",\"errmsg\":\"红包已领取\"}");
        clickSpan(message);
        dialog().findViewById(R.id.iv_open_red_package).performClick();
        waitFor(() -> "红包已领取".equals(toast()));
    }

    @Test
    public void alreadyRewardedOrUsedUp() {
        // beanNum "800" with num "0" reports the reward already received; beanNum "0" with num "0"
        // shows the once-only rule. Each call builds a new activity.
        assertEquals("恭喜您已获得800金豆新人红包奖励", open("800", "0").getText().toString());
        assertEquals("同一手机或手机号只奖励一次", open("0", "0").getText().toString());
    }
}
