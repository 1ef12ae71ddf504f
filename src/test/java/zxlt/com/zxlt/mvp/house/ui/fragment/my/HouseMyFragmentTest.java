/*
 * Tests the listing rows of HouseMyActivity's first tab. open logs in and answers the counts
 * (/api/house/info), the number of free shelf places (/api/shelf/num) and two listings
 * (/api/house/space). It then builds the activity and waits until the first HouseMyFragment shows
 * both rows. Row buttons such as edit, refresh, take down, delete and put on shelf are reached
 * through button after a layout pass, and dialogs are confirmed through confirm. open clears the
 * recorded requests before returning, so last() in each test sees only what that test triggered.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.my;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.rent.RentPublishActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivity;
import zxlt.com.zxlt.mvp.uitls.DateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

/** The listings of one state, as HouseMyActivity shows them in its first tab. */
public class HouseMyFragmentTest extends AppTestBase {

    /**
     * Set by open; first looks up the fragment through this activity's fragment manager.
     */
    private HouseMyActivity activity;

    /**
     * shelfNum goes into the /api/shelf/num answer. With 0, the put-on-shelf button shows the
     * shelfWaring text in a dialog; with 1, it offers the date popup.
     */
    private HouseMyFragment open(int shelfNum) {
        login("5");
        backend.answer("/api/house/info", ok("{\"up\":1,\"down\":1,\"check\":0,\"perfect\":0}"));
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":" + shelfNum + ",\"shelfWaring\":\"请购买套餐\"}"));
        // Row 0 is type 2 with id 9 and row 1 is type 3 with id 11; the edit test shows that the
        // type picks the editor.
        backend.answer("/api/house/space", ok("[{\"id\":\"9\",\"type\":\"2\",\"status\":\"1\",\"title\":\"阳光小区\",\"img\":\"a.png\",\"views\":\"1\"},"
                + "{\"id\":\"11\",\"type\":\"3\",\"status\":\"3\",\"title\":\"绿城\",\"img\":\"b.png\",\"views\":\"2\"}]"));
        activity = Robolectric.buildActivity(HouseMyActivity.class).setup().get();
        // The fragment belongs to the activity and may not be attached yet, so first() can return
        // null. Both rows and the shelf answer must be in before tests act.
        waitFor(() -> first() != null && count(first().mRecycleView) == 2 && backend.last("/api/shelf/num") != null);
        settle();
        HouseMyFragment fragment = first();
        // Without a layout pass, findViewHolderForAdapterPosition finds no holder and button would
        // fail on a null.
        layout(fragment.mRecycleView);
        // Drops the requests made while loading, so later checks of last() reflect only the test's
        // own actions.
        backend.clear();
        return fragment;
    }

    /** The page of the first tab (全部). */
    private HouseMyFragment first() {
        // Returns the first HouseMyFragment the manager holds, taken as the first tab's page, or
        // null while none is attached.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseMyFragment) return (HouseMyFragment) f;
        }
        return null;
    }

    private static View button(HouseMyFragment fragment, int row, int id) {
        // Expects the row to be laid out; otherwise the holder is null.
        return fragment.mRecycleView.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** Confirms the dialog shown last with its right button. */
    private static void confirm() {
        // Only the most recent dialog is reached, so this is called right after the dialog opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();
    }

    @Test
    public void listingsOpenTheirDetail() {
        HouseMyFragment fragment = open(1);
        assertTrue(texts(fragment.mRecycleView).contains("阳光小区"));
        fragment.mRecycleView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = next();
        assertEquals(ResoldHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("resoldHouseId"));
    }

    @Test
    public void editOpensTheEditorOfTheType() {
        HouseMyFragment fragment = open(1);
        button(fragment, 0, R.id.tv_edit_item_my_house).performClick();
        Intent resold = next();
        assertEquals(ResoldPublishActivity.class.getName(), resold.getComponent().getClassName());
        assertTrue(resold.getBooleanExtra("isEdit", false));
        assertEquals("9", resold.getStringExtra("resoldHouseId"));
        button(fragment, 1, R.id.tv_edit_item_my_house).performClick();
        Intent rent = next();
        assertEquals(RentPublishActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("11", rent.getStringExtra("rendHouseId"));
    }

    @Test
    public void refreshTakeDownAndDeleteAreSentAndReloadTheCounts() {
        HouseMyFragment fragment = open(1);
        backend.answer("/api/house/refresh", ok("{}"));
        backend.answer("/api/down/shelf", ok("{}"));
        button(fragment, 1, R.id.tv_refresh_item_my_house).performClick();
        // The counts are reloaded after a refresh, and open cleared the earlier info request, so
        // its arrival shows that the whole exchange has finished.
        waitFor(() -> backend.last("/api/house/info") != null);
        assertEquals("11", backend.last("/api/house/refresh").fields.get("hid"));
        assertEquals("3", backend.last("/api/house/refresh").fields.get("type"));

        // The list is laid out again before each button is reached, since its rows may change
        // after a reload.
        layout(fragment.mRecycleView);
        button(fragment, 1, R.id.tv_down_item_my_house).performClick();
        // Taking down asks for confirmation first, and nothing is sent until confirm.
        assertTrue(dialogTexts().contains("确认下架此房源吗"));
        confirm();
        // its answer's toast came, so it can't replace the delete's toast below
        waitFor(() -> backend.last("/api/down/shelf") != null && "ok".equals(toast()));
        assertEquals("11", backend.last("/api/down/shelf").fields.get("hid"));

        // Delete is answered with an error; its message must appear, and the hid sent is that of
        // row 0, 9.
        backend.answer("/api/house/del", err("已上架房源不能删除"));
        layout(fragment.mRecycleView);
        button(fragment, 0, R.id.tv_delete_item_my_house).performClick();
        confirm();
        waitFor(() -> "已上架房源不能删除".equals(toast()));
        assertEquals("9", backend.last("/api/house/del").fields.get("hid"));
    }

    @Test
    public void putOnShelfSendsTheChosenEndDate() {
        HouseMyFragment fragment = open(1);
        backend.answer("/api/up/shelf", ok("{}"));
        button(fragment, 0, R.id.tv_up_item_my_house).performClick();
        // The date popup opens from the click handler, so the test waits until it has been
        // recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.cb2_date_pop).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm_date_pop).performClick();
        waitFor(() -> backend.last("/api/up/shelf") != null);
        assertEquals("9", backend.last("/api/up/shelf").fields.get("hid"));
        // The expected end date comes from the same DateUtils call rather than a fixed date, so
        // the check holds on any day.
        assertEquals(DateUtils.getYYYYMMDDAfterDate(1, 0), backend.last("/api/up/shelf").fields.get("end"));
    }

    @Test
    public void putOnShelfThatNeedsAPackageSaysSo() {
        HouseMyFragment fragment = open(1);
        // A raw answer with errnum E00025; its message is expected in a dialog, not a toast.
        backend.answer("/api/up/shelf", "{\"errnum\":\"E00025\",\"errmsg\":\"请购买上架套餐\"}");
        button(fragment, 0, R.id.tv_up_item_my_house).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.cb1_date_pop).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm_date_pop).performClick();
        waitFor(() -> dialogTexts().contains("请购买上架套餐"));
    }

    @Test
    public void noFreeShelfShowsTheWarningInsteadOfTheDates() {
        HouseMyFragment fragment = open(0);
        button(fragment, 0, R.id.tv_up_item_my_house).performClick();
        // With shelfNum 0, the shelfWaring text from the answer is shown in a dialog and no date
        // popup is ever created.
        assertTrue(dialogTexts().contains("请购买套餐"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void listErrorIsShown() {
        login("5");
        // The counts and shelf answers succeed, so only the list request fails and its message is
        // the toast.
        backend.answer("/api/house/info", ok("{\"up\":0,\"down\":0,\"check\":0,\"perfect\":0}"));
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":1,\"shelfWaring\":\"\"}"));
        backend.answer("/api/house/space", err("登录已过期"));
        Robolectric.buildActivity(HouseMyActivity.class).setup();
        waitFor(() -> "登录已过期".equals(toast()));
    }
}
