/*
 * Checks the complaint screen, which requests the complaint endpoint during setup. On success it
 * puts the returned link text into the contact view; otherwise it shows the server's error message
 * as a toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.complaint;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

public class RewardComplaintActivityTest extends RewardGoldTestBase {

    @Test
    public void showsTheContactLink() {
        backend.answer("/api/shang/complaint", "{\"errnum\":\"E00000\",\"data\":{\"link\":\"客服微信 zx123\"}}");
        RewardComplaintActivity activity = Robolectric.buildActivity(RewardComplaintActivity.class).setup().get();
        TextView contact = activity.findViewById(R.id.tv_contact_reward_complaint_activity);
        // The text arrives asynchronously after setup, so the test polls instead of asserting
        // right away.
        waitFor(() -> "客服微信 zx123".equals(contact.getText().toString()));
    }

    @Test
    public void serverErrorIsShown() {
        backend.answer("/api/shang/complaint", "{\"errnum\":\"E00001\",\"errmsg\":\"暂不可投诉\"}");
        Robolectric.buildActivity(RewardComplaintActivity.class).setup();
        waitFor(() -> "暂不可投诉".equals(toast()));
    }
}
