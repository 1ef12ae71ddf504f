/*
 * Tests ShieldingSetActivity's list of shielded users against stubbed /api/shield/list and
 * /api/shield/del answers. open builds the activity and waits until the list has rows or a toast
 * has appeared. It then measures and lays out the RecyclerView so that getChildAt returns real row
 * views. Because open returns the RecyclerView, the activity comes back through a one-element
 * array. One test walks the success path: rows, opening a row, removing a row through its dialog,
 * and the add button. The other shows that error answers are toasted and leave the rows in place.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;

public class ShieldingSetActivityTest extends AppTestBase {

    /**
     * Two shielded users with ids 21 and 22, in that order.
     */
    private static final String LIST = "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":{\"result\":["
            + "{\"avatar\":\"\",\"grouptitle\":\"\",\"id\":\"21\",\"username\":\"张三\"},"
            + "{\"avatar\":\"\",\"grouptitle\":\"\",\"id\":\"22\",\"username\":\"李四\"}]}}";

    @Before
    public void login() {
        LaunchKit.letClicksThrough();
        LaunchKit.login("15");
    }

    /** Opened as SettingCommonActivity opens it (no extras), with the list laid out. */
    private RecyclerView open(ShieldingSetActivity[] holder) {
        ShieldingSetActivity activity = Robolectric.buildActivity(ShieldingSetActivity.class).setup().get();
        holder[0] = activity;
        RecyclerView rv = activity.findViewById(R.id.rv_shielding);
        // The wait ends on either rows or a toast, so an error answer does not make it run until
        // it times out.
        waitFor(() -> rv.getAdapter().getItemCount() > 0 || LaunchKit.lastToast() != null);
        rv.measure(0, 0);
        // Without a layout the RecyclerView has no child views, and getChildAt would return null.
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void listsShieldedUsersOpensOneAndRemovesOne() {
        backend.answer("/api/shield/list", LIST);
        backend.answer("/api/shield/del", "{\"errnum\":\"E00000\",\"errmsg\":\"已移除\"}");
        ShieldingSetActivity[] holder = new ShieldingSetActivity[1];
        RecyclerView rv = open(holder);
        ShieldingSetActivity activity = holder[0];
        assertEquals(2, rv.getAdapter().getItemCount());
        // The first load asks for page "1".
        assertEquals("1", backend.last("/api/shield/list").fields.get("page"));
        // Clicking the second row opens the space of that row's user, id 22.
        rv.getChildAt(1).performClick();
        Intent home = LaunchKit.nextStarted(activity);
        assertEquals(MerchantHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("22", home.getStringExtra("uid"));

        // The delete icon on the first row (id 21) opens a dialog, and dialog_no is the button
        // that sends the removal. A successful removal sends id 21 with type "uid" and drops the
        // row, leaving one.
        rv.getChildAt(0).findViewById(R.id.iv_delete_item_shield).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        waitFor(() -> "已移除".equals(LaunchKit.lastToast()));
        assertEquals("21", backend.last("/api/shield/del").fields.get("id"));
        assertEquals("uid", backend.last("/api/shield/del").fields.get("type"));
        assertEquals(1, rv.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_add_shield).performClick();
        assertEquals(SearchShieldActivity.class.getName(), LaunchKit.nextStartedName(activity));
    }

    @Test
    public void listAndRemoveErrorsAreShownAndKeepTheRows() {
        backend.answer("/api/shield/list", "{\"errnum\":\"E40001\",\"errmsg\":\"列表获取失败\"}");
        ShieldingSetActivity[] holder = new ShieldingSetActivity[1];
        RecyclerView rv = open(holder);
        assertEquals("列表获取失败", LaunchKit.lastToast());
        assertEquals(0, rv.getAdapter().getItemCount());

        backend.answer("/api/shield/list", LIST);
        backend.answer("/api/shield/del", "{\"errnum\":\"E40002\",\"errmsg\":\"移除失败\"}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) holder[0].findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The layout is repeated because the adapter only gained rows after the first layout.
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).findViewById(R.id.iv_delete_item_shield).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();
        waitFor(() -> "移除失败".equals(LaunchKit.lastToast()));
        // A failed removal shows its errmsg and keeps both rows.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
