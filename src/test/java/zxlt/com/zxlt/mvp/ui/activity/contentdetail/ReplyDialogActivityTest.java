/*
 * Checks the reply input dialog's contract with the screen that opens it. It starts with the draft
 * passed in "replyContent" and always returns a result Intent carrying the text plus isSend and
 * isBack flags, which tell the caller whether to post the text or only keep it as a draft. Send
 * trims the text and finishes with RESULT_OK. Back returns the draft with isBack set. An empty
 * send is refused with a toast and keeps the screen open. Typed text must survive a
 * stop-and-restart cycle.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.enableClicks;
import org.robolectric.android.controller.ActivityController;

public class ReplyDialogActivityTest extends AppTestBase {

    /** As ContentDetailNewActivity opens it: the draft kept so far under "replyContent". */
    private ReplyDialogActivity open(String draft) {
        enableClicks();
        return Robolectric.buildActivity(ReplyDialogActivity.class, new Intent().putExtra("replyContent", draft)).setup().get();
    }

    @Test
    public void sendReturnsTheTypedReply() {
        ReplyDialogActivity activity = open("好");
        EditText input = activity.findViewById(R.id.ed_input_input_popup);
        assertEquals("好", input.getText().toString());
        // The trailing space shows that the returned text is trimmed: "好地方 " must come back as
        // "好地方".
        input.setText("好地方 ");
        activity.findViewById(R.id.tv_send_input_popup).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("好地方", result.getStringExtra("replyContent"));
        assertTrue(result.getBooleanExtra("isSend", false));
        assertFalse(result.getBooleanExtra("isBack", true));
    }

    @Test
    public void backKeepsTheDraftWithoutSending() {
        ReplyDialogActivity activity = open("半句");
        // Back is driven through onBackPressed. Only the extras are checked here, not the result
        // code.
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("半句", result.getStringExtra("replyContent"));
        assertFalse(result.getBooleanExtra("isSend", true));
        assertTrue(result.getBooleanExtra("isBack", false));
    }

    @Test
    public void sendingNothingIsRefused() {
        // An empty draft leaves the input empty, so the send click takes the empty-input branch
        // and the screen stays.
        ReplyDialogActivity activity = open("");
        activity.findViewById(R.id.tv_send_input_popup).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void typedTextOutlivesLeavingTheAppAndComingBack() {
        enableClicks();
        ActivityController<ReplyDialogActivity> dialog = Robolectric.buildActivity(ReplyDialogActivity.class,
                new Intent().putExtra("replyContent", "好")).setup();
        EditText input = dialog.get().findViewById(R.id.ed_input_input_popup);
        input.setText("好地方");
        // Runs the full leave-and-return lifecycle on the same instance. The input captured before
        // is read afterwards, so none of the restart, start or resume steps may reset its text.
        dialog.pause().stop().restart().start().resume();
        assertEquals("好地方", input.getText().toString());
    }
}
