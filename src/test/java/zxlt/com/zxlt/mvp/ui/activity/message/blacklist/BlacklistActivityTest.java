/*
 * Tests the select-and-remove flow of BlacklistActivity, using the login, row, click,
 * confirmDialog and lastToast helpers shared from MsgFragmentTest. openInSelectMode loads two
 * blocked users with record ids 91 and 92 and waits for both rows. It then long-presses the first
 * row, which turns on select mode and shows the delete control. The activity and list are kept in
 * fields for the tests. Removal needs a confirm dialog, sends the checked ids as one comma-joined
 * field, drops rows only on success, and sends nothing when nothing is checked.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.blacklist;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.confirmDialog;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.row;

public class BlacklistActivityTest extends AppTestBase {

    /**
     * Set by openInSelectMode, which every test must call first.
     */
    private BlacklistActivity activity;
    private RecyclerView rv;

    /** Opens the blacklist (as the Messages tab does) with two users and turns on select mode by a long press. */
    private void openInSelectMode() {
        login("7");
        backend.answer("/api/blacklist", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"result\":["
                + "{\"id\":\"91\",\"uid\":\"5\",\"username\":\"阿明\",\"avatar\":\"\",\"grouptitle\":\"\"},"
                + "{\"id\":\"92\",\"uid\":\"6\",\"username\":\"小红\",\"avatar\":\"\",\"grouptitle\":\"\"}]}}");
        activity = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv_blacklist);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(rv).contains("小红"));
        row(rv, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_delete_blacklist).getVisibility());
    }

    @Test
    public void removesTheCheckedUser() {
        openInSelectMode();
        backend.answer("/api/blacklist/del", "{\"errnum\":\"E00000\",\"errmsg\":\"移除成功\"}");
        // Checking row 1 selects 小红, whose record id 92 (not uid 6) is what the removal sends.
        click(((CheckBox) row(rv, 1).findViewById(R.id.cb_blacklist)));
        click(activity.findViewById(R.id.tv_delete_blacklist));
        confirmDialog();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("92", backend.last("/api/blacklist/del").fields.get("id"));
        assertEquals("移除成功", lastToast());
    }

    @Test
    public void nothingCheckedSendsNothing() {
        openInSelectMode();
        click(activity.findViewById(R.id.tv_delete_blacklist));
        assertEquals("请选择后删除", lastToast());
        // settle gives any pending request time to go out, so the null check below is meaningful.
        settle();
        assertNull(backend.last("/api/blacklist/del"));
    }

    @Test
    public void refusedRemovalKeepsTheUsers() {
        openInSelectMode();
        backend.answer("/api/blacklist/del", "{\"errnum\":\"E20001\",\"errmsg\":\"移除失败\"}");
        // Select-all checks both rows, so the ids go out joined in list order as 91,92.
        click(activity.findViewById(R.id.tv_select_blacklist));
        click(activity.findViewById(R.id.tv_delete_blacklist));
        confirmDialog();
        waitFor(() -> "移除失败".equals(lastToast()));
        assertEquals("91,92", backend.last("/api/blacklist/del").fields.get("id"));
        // Error E20001 leaves both rows in place.
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void listErrorIsShown() {
        login("7");
        backend.answer("/api/blacklist", "{\"errnum\":\"E10001\",\"errmsg\":\"请先登录\"}");
        Robolectric.buildActivity(BlacklistActivity.class).setup();
        waitFor(() -> "请先登录".equals(lastToast()));
    }
}
