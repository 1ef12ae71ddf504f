/*
 * Tests of the friend-message list, the second child fragment of MainActivity's 消息 tab. openList
 * logs in as uid 7 and loads the answers from stubs/data. It then sets /api/personal to one
 * conversation, opens tab 1 and waits until the adapter holds that single row. Each test then acts
 * on the row and checks the started chat, the reload after returning, or the delete request and
 * its toast. Clicks, rows, dialogs and toasts use the static helpers of MsgFragmentTest and
 * SearchForumActivityTest; waitFor, settle, texts and backend come from AppTestBase.
 */
package zxlt.com.zxlt.mvp.ui.fragment.friendmsg;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.message.friendmsg.FriendMsgActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.clickRow;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.confirmDialog;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.row;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.openMainTab;

public class FriendMsgFragmentTest extends AppTestBase {

    private RecyclerView openList() {
        login("7");
        // the main screen's start requests are answered: a late 404 toast would hide the toasts awaited here
        backend.loadFolder(new java.io.File("stubs/data"));
        // This answer is set after the folder is loaded, and the wait for exactly one row below
        // confirms that the list received it.
        backend.answer("/api/personal", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"plid\":\"301\",\"touid\":\"5\",\"tousername\":\"阿明\",\"message\":\"在吗\",\"dateline\":\"刚刚\",\"isnew\":\"1\"}]}");
        Fragment msg = openMainTab(1, "消息");
        // Index 1 is FriendMsgFragment's position among the 消息 fragment's children, so the test
        // depends on that child order.
        FriendMsgFragment page = (FriendMsgFragment) msg.getChildFragmentManager().getFragments().get(1);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerview_friend_message);
        // A count of 1 shows the answer has been bound; settle then runs the remaining posted work
        // before rows are read.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        settle();
        return rv;
    }

    @Test
    public void tappingAConversationOpensTheChat() {
        RecyclerView rv = openList();
        clickRow(rv, 0);
        assertTrue(texts(rv).contains("在吗"));
        // nextStarted checks the activity and then the application. The extras touid "5" and title
        // 阿明 come from the row's touid and tousername.
        Intent next = nextStarted((android.app.Activity) rv.getContext());
        assertEquals(FriendMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("touid"));
        assertEquals("阿明", next.getStringExtra("title"));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsTheFirstPageOnce() {
        RecyclerView rv = openList();
        // The second page is registered before the pull-up, so loading more appends 小红 and the
        // count reaches 2.
        backend.answer("/api/personal", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"plid\":\"302\",\"touid\":\"6\",\"tousername\":\"小红\",\"message\":\"好的\",\"dateline\":\"昨天\",\"isnew\":\"0\"}]}");
        pullUp((View) rv.getParent());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        backend.answer("/api/personal", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"plid\":\"301\",\"touid\":\"5\",\"tousername\":\"阿明\",\"message\":\"在吗\",\"dateline\":\"刚刚\",\"isnew\":\"1\"}]}");
        // The first-page answer is put back, and clear is followed by a wait until /api/personal
        // is recorded again, so that wait only passes on a request made after the return.
        backend.clear();
        // the user leaves the app and comes back to the messages tab
        Activity main = (Activity) rv.getContext();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Driving pause, stop, restart, start and resume in that order through Instrumentation
        // reproduces leaving the app and coming back.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        waitFor(() -> backend.last("/api/personal") != null);
        settle();
        // The reload asks for p "1" and the adapter ends with 1 row, so the first page replaces
        // the two loaded rows rather than being appended to them.
        assertEquals("1", backend.last("/api/personal").fields.get("p"));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void longPressDeletesTheConversation() {
        RecyclerView rv = openList();
        backend.answer("/api/private/del", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        // A long press opens the confirm dialog, and confirming sends the row's plid "301".
        row(rv, 0).performLongClick();
        confirmDialog();
        waitFor(() -> backend.last("/api/private/del") != null);
        assertEquals("301", backend.last("/api/private/del").fields.get("plid"));
    }

    @Test
    public void deleteRefusedShowsTheReason() {
        RecyclerView rv = openList();
        backend.answer("/api/private/del", "{\"errnum\":\"E20001\",\"errmsg\":\"删除失败\"}");
        row(rv, 0).performLongClick();
        confirmDialog();
        // An E20001 answer's errmsg becomes the toast, and lastToast is polled until it appears.
        waitFor(() -> "删除失败".equals(lastToast()));
    }
}
