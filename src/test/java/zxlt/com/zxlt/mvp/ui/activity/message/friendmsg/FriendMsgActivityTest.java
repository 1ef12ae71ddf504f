/*
 * Tests FriendMsgActivity, the chat between logged-in user 7 and the user named by the touid
 * extra, 5. open() registers the /api/chat reply and builds the activity, and the history then
 * fills the RecyclerView. The view type depends on the sender, so the other user's messages and
 * the logged-in user's messages get different types. Sending trims the typed text, clears the box
 * at once and posts to /api/sendpm, while an empty box is refused locally. The blacklist control
 * asks for confirmation before it posts the other user's uid.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.confirmDialog;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;

public class FriendMsgActivityTest extends AppTestBase {

    /**
     * The first message comes from 5, the other side, and the second from 7, this user, so the two
     * rows must take different view types.
     */
    private static final String CHAT = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
            + "{\"msgfromid\":\"5\",\"message\":\"在吗\",\"dateline\":\"10:01\",\"msgavatar\":\"\"},"
            + "{\"msgfromid\":\"7\",\"message\":\"在的\",\"dateline\":\"10:02\",\"msgavatar\":\"\"}]}";

    /** Opens the chat as FriendMsgFragment does, logged in as 7, talking to 5. */
    private FriendMsgActivity open(String chat) {
        login("7");
        backend.answer("/api/chat", chat);
        return Robolectric.buildActivity(FriendMsgActivity.class,
                new Intent().putExtra("touid", "5").putExtra("title", "阿明")).setup().get();
    }

    @Test
    public void showsTheHistoryOnBothSides() {
        FriendMsgActivity activity = open(CHAT);
        RecyclerView rv = activity.findViewById(R.id.recycle_view_message);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("5", backend.last("/api/chat").fields.get("touid"));
        // Type 1 is used for msgfromid 5 and type 2 for msgfromid 7.
        assertEquals(1, rv.getAdapter().getItemViewType(0));
        assertEquals(2, rv.getAdapter().getItemViewType(1));
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the rows take their natural sizes
        // before the 1080 by 1920 layout.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Texts are gathered from the whole window so that the title 阿明 is found along with both
        // messages.
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("阿明") && shown.contains("在吗") && shown.contains("在的"));
    }

    @Test
    public void sendsTheTypedMessage() {
        FriendMsgActivity activity = open(CHAT);
        backend.answer("/api/sendpm", "{\"errnum\":\"E00000\",\"errmsg\":\"发送成功\"}");
        EditText input = activity.findViewById(R.id.et_message_reply);
        input.setText("  明天见 ");
        click(activity.findViewById(R.id.btn_send_msg));
        // The box is cleared right on the click, before any reply arrives.
        assertEquals("", input.getText().toString());
        waitFor(() -> "发送成功".equals(lastToast()));
        // "  明天见 " is sent as 明天见, so leading and trailing spaces are trimmed.
        assertEquals("明天见", backend.last("/api/sendpm").fields.get("message"));
        assertEquals("5", backend.last("/api/sendpm").fields.get("touid"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        FriendMsgActivity activity = open(CHAT);
        click(activity.findViewById(R.id.btn_send_msg));
        assertEquals("消息不能为空", lastToast());
        // Letting queued work run first means the null check proves no send was attempted, not
        // just that none had happened yet.
        settle();
        assertNull(backend.last("/api/sendpm"));
    }

    @Test
    public void blacklistsTheOtherUser() {
        FriendMsgActivity activity = open(CHAT);
        backend.answer("/api/blacklist/add", "{\"errnum\":\"E00000\",\"errmsg\":\"已加入黑名单\"}");
        click(activity.findViewById(R.id.tv_blacklist));
        confirmDialog();
        waitFor(() -> "已加入黑名单".equals(lastToast()));
        // The other user's uid travels in the blacklistUid field.
        assertEquals("5", backend.last("/api/blacklist/add").fields.get("blacklistUid"));
    }

    @Test
    public void historyErrorIsShown() {
        // An error reply to the history request is toasted with its errmsg.
        open("{\"errnum\":\"E10002\",\"errmsg\":\"对方已将你拉黑\"}");
        waitFor(() -> "对方已将你拉黑".equals(lastToast()));
    }
}
