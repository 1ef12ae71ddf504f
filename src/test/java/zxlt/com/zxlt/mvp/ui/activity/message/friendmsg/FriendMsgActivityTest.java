/*
 * Robolectric tests of the one-to-one chat screen, opened as user 7 talking to user 5 with backend
 * answers set up beforehand. Each test starts from `open`, which logs in, registers the
 * `/api/chat` history reply and builds the activity with `touid` and `title` extras. The tests
 * then check the adapter's item count and view types, the fields recorded for `/api/chat`,
 * `/api/sendpm` and `/api/blacklist/add`, and the last toast. An answer must be registered before
 * the action that sends its request, and `waitFor` is used wherever a result arrives after the
 * action returns.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.confirmDialog;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;

public class FriendMsgActivityTest extends AppTestBase {

    /**
     * Two history messages: the first from user 5 (the other party) and the second from user 7
     * (the logged-in user). The pull-down test rewrites the "10:0" prefix of both datelines so
     * that each loaded page has its own times.
     */
    private static final String CHAT = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
            + "{\"msgfromid\":\"5\",\"message\":\"在吗\",\"dateline\":\"10:01\",\"msgavatar\":\"\"},"
            + "{\"msgfromid\":\"7\",\"message\":\"在的\",\"dateline\":\"10:02\",\"msgavatar\":\"\"}]}";

    /** Opens the chat as FriendMsgFragment does, logged in as 7, talking to 5. */
    private FriendMsgActivity open(String chat) {
        login("7");
        // The history answer is registered before `setup()` because the screen's first history
        // request can go out while the activity is being set up.
        backend.answer("/api/chat", chat);
        return Robolectric.buildActivity(FriendMsgActivity.class,
                new Intent().putExtra("touid", "5").putExtra("title", "阿明")).setup().get();
    }

    @Test
    public void showsTheHistoryOnBothSides() {
        FriendMsgActivity activity = open(CHAT);
        RecyclerView rv = activity.findViewById(R.id.recycle_view_message);
        // Two items means the history reply has been parsed and bound to the adapter.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("5", backend.last("/api/chat").fields.get("touid"));
        // The other party's message gets view type 1 and the logged-in user's own message gets
        // view type 2, so the two sides use separate row types.
        assertEquals(1, rv.getAdapter().getItemViewType(0));
        assertEquals(2, rv.getAdapter().getItemViewType(1));
        // A measure and layout pass at a fixed 1080x1920 size makes the RecyclerView create its
        // row views; without it `texts` would not find the message texts.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("阿明") && shown.contains("在吗") && shown.contains("在的"));
    }

    @Test
    public void eachPullDownAddsOnlyTheOlderPageItLoaded() {
        FriendMsgActivity activity = open(CHAT);
        RecyclerView rv = activity.findViewById(R.id.recycle_view_message);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_view_friend_msg_reply);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The second page answers with 9:01 and 9:02, and the third page with 8:01 and 8:02, so
        // each page's items can be told apart in the final order.
        backend.answer("/api/chat", CHAT.replace("10:0", "9:0"));
        refresh.autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        backend.answer("/api/chat", CHAT.replace("10:0", "8:0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the first pull's spinner closes
        refresh.autoRefresh();
        // The check uses at least 6 rather than exactly 6, so a page added twice still reaches the
        // dateline assertion below, which shows exactly what was added.
        waitFor(() -> rv.getAdapter().getItemCount() >= 6);
        // The page counter goes 1 for the initial load, 2 for the first pull and 3 for the second.
        assertEquals("3", backend.last("/api/chat").fields.get("p"));
        StringBuilder times = new StringBuilder();
        for (FriendMsgMultipleItem item : activity.mAdapter.getData()) times.append(item.getDataBean().getDateline()).append(' ');
        // Older pages go in front of what is shown, oldest first, and each page appears exactly
        // once.
        assertEquals("8:01 8:02 9:01 9:02 10:01 10:02 ", times.toString());
    }

    @Test
    public void sendsTheTypedMessage() {
        FriendMsgActivity activity = open(CHAT);
        backend.answer("/api/sendpm", "{\"errnum\":\"E00000\",\"errmsg\":\"发送成功\"}");
        EditText input = activity.findViewById(R.id.et_message_reply);
        // The leading and trailing spaces check that the message is trimmed before it is sent: the
        // sent field is expected to be "明天见".
        input.setText("  明天见 ");
        click(activity.findViewById(R.id.btn_send_msg));
        // The input is cleared as part of the click itself, before the send reply arrives.
        assertEquals("", input.getText().toString());
        waitFor(() -> "发送成功".equals(lastToast()));
        assertEquals("明天见", backend.last("/api/sendpm").fields.get("message"));
        assertEquals("5", backend.last("/api/sendpm").fields.get("touid"));
    }

    @Test
    public void emptyMessageIsNotSent() {
        FriendMsgActivity activity = open(CHAT);
        click(activity.findViewById(R.id.btn_send_msg));
        assertEquals("消息不能为空", lastToast());
        // `settle` lets any pending work run, so the null check below means no send request was
        // made at all, not just that none had been made yet.
        settle();
        assertNull(backend.last("/api/sendpm"));
    }

    @Test
    public void blacklistsTheOtherUser() {
        FriendMsgActivity activity = open(CHAT);
        backend.answer("/api/blacklist/add", "{\"errnum\":\"E00000\",\"errmsg\":\"已加入黑名单\"}");
        click(activity.findViewById(R.id.tv_blacklist));
        // The blacklist action waits for the confirmation dialog; it sends nothing until the
        // dialog is confirmed.
        confirmDialog();
        waitFor(() -> "已加入黑名单".equals(lastToast()));
        assertEquals("5", backend.last("/api/blacklist/add").fields.get("blacklistUid"));
    }

    @Test
    public void historyErrorIsShown() {
        // A history reply with an error code has its `errmsg` shown as a toast.
        open("{\"errnum\":\"E10002\",\"errmsg\":\"对方已将你拉黑\"}");
        waitFor(() -> "对方已将你拉黑".equals(lastToast()));
    }
}
