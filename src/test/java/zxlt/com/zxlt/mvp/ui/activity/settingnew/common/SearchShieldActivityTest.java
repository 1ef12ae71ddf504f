/*
 * Tests for the screen that searches users by name and shields one, opened as user "15" without
 * extras. Typing into et_search posts /api/call/user unless the text is blank. Results fill
 * rv_search, and tapping a row posts /api/shield with that row's uid as id and type "uid". A
 * success answer finishes the screen, while an error answer leaves it open. search() types a name,
 * waits for the caller's answer condition and then for the rows to be laid out.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchShieldActivityTest extends AppTestBase {

    private SearchShieldActivity activity;
    private RecyclerView rv;

    @Before
    public void open() {
        LaunchKit.login("15");
        // ShieldingSetActivity: ActivityUtils.startActivity(SearchShieldActivity.class), no extras
        activity = Robolectric.buildActivity(SearchShieldActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv_search);
    }

    /**
     * The answer condition is supplied by the caller because a success answer shows up as adapter
     * items, while an error answer shows up only as a toast.
     */
    private void search(String name, java.util.function.BooleanSupplier answered) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(name);
        waitFor(answered);
        // the rows appear on the screen's next frame
        waitFor(() -> rv.getChildCount() == rv.getAdapter().getItemCount());
    }

    @Test
    public void searchesByNameAndShieldsTheTappedUser() {
        backend.answer("/api/call/user", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"username\":\"王五\",\"uid\":\"31\"},{\"username\":\"王六\",\"uid\":\"32\"}]}");
        backend.answer("/api/shield", "{\"errnum\":\"E00000\",\"errmsg\":\"屏蔽成功\"}");
        search("王", () -> rv.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(2, rv.getAdapter().getItemCount());
        // The second row is "王六", so its uid "32" is the id expected in the shield request.
        rv.getChildAt(1).performClick();
        waitFor(activity::isFinishing);
        assertEquals("32", backend.last("/api/shield").fields.get("id"));
        assertEquals("uid", backend.last("/api/shield").fields.get("type"));
        assertEquals("屏蔽成功", LaunchKit.lastToast());
    }

    @Test
    public void searchAndShieldErrorsAreShown() {
        ((EditText) activity.findViewById(R.id.et_search)).setText("  ");
        // Blank input is settled on before checking, so a search sent for spaces would already
        // have been recorded.
        settle();
        assertEquals(null, backend.last("/api/call/user"));
        backend.answer("/api/call/user", "{\"errnum\":\"E50001\",\"errmsg\":\"无此用户\"}");
        search("赵", () -> "无此用户".equals(LaunchKit.lastToast()));
        assertEquals("无此用户", LaunchKit.lastToast());
        // An error answer leaves the adapter empty rather than showing old or partial rows.
        assertEquals(0, rv.getAdapter().getItemCount());

        // New answers for the same paths are registered, so the second half gets a single result
        // and a shield error.
        backend.answer("/api/call/user", "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[{\"username\":\"王五\",\"uid\":\"31\"}]}");
        backend.answer("/api/shield", "{\"errnum\":\"E50002\",\"errmsg\":\"不能屏蔽自己\"}");
        search("王", () -> rv.getAdapter().getItemCount() > 0);
        rv.getChildAt(0).performClick();
        waitFor(() -> "不能屏蔽自己".equals(LaunchKit.lastToast()));
        assertFalse(activity.isFinishing());
        // The shield request was sent, yet the error answer kept the screen open and only showed
        // its message.
        assertTrue(backend.last("/api/shield") != null);
    }
}
