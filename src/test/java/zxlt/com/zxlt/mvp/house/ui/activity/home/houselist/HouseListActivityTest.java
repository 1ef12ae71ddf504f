/*
 * Checks the house list opened for one house type. The request must carry the type, rows must open
 * the matching detail, and drop-down filters must reload with the chosen values. Publishing checks
 * login and shelf space first. LIST is the default answer, with one filter column, no hidden
 * filters and one row, and open waits until that row is shown. The publish button leads to login,
 * to the editor or to a warning, depending on login state and shelfNum.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.home.houselist;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class HouseListActivityTest extends AppTestBase {

    /**
     * One filter column on the area field, whose second option has id 3, and one listing with id
     * 9.
     */
    static final String LIST = ok("{\"searchShow\":[{\"field\":\"area\",\"key\":\"区域\",\"value\":[{\"id\":\"0\",\"info\":\"不限\"},"
            + "{\"id\":\"3\",\"info\":\"城东\"}]}],\"searchHide\":[],\"list\":[{\"id\":\"9\",\"title\":\"阳光小区\",\"img\":\"a.png\","
            + "\"middle\":[\"2室\"],\"tag\":[\"满五\"],\"price\":\"80万\",\"avg_price\":\"\"}]}");

    private HouseListActivity open() {
        return open(LIST);
    }

    /**
     * houseType 2 is passed as an int, and the request must carry it as the string 2.
     */
    private HouseListActivity open(String list) {
        backend.answer("/api/house/column", list);
        Intent intent = new Intent().putExtra("houseTitle", "二手房").putExtra("houseType", 2);
        HouseListActivity activity = Robolectric.buildActivity(HouseListActivity.class, intent).setup().get();
        waitFor(() -> count(activity.mRecycleView) == 1);
        return activity;
    }

    @Test
    public void listOfTheTypeOpensTheDetail() {
        HouseListActivity activity = open();
        assertEquals("2", backend.last("/api/house/column").fields.get("type"));
        assertEquals("二手房", activity.mTvTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.mTvPublish.getVisibility());
        clickRow(activity.mRecycleView, 0);
        Intent next = next();
        assertEquals(ResoldHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's id is passed to the detail screen as resoldHouseId.
        assertEquals("9", next.getStringExtra("resoldHouseId"));
    }

    @Test
    public void filterReloadsTheFirstPageWithTheChoice() {
        HouseListActivity activity = open();
        // Clearing the recorded requests means last sees only the reload that the filter triggers.
        backend.clear();
        filter(activity.mDropDownMenu, 0, 1);
        waitFor(() -> backend.last("/api/house/column") != null);
        // Picking option 1 of column 0 sends its id, 3, under the column's field name, and the
        // page restarts at 1.
        assertEquals("3", backend.last("/api/house/column").fields.get("area"));
        assertEquals("1", backend.last("/api/house/column").fields.get("p"));
    }

    @Test
    public void moreFilterKeepsThePickWhenItsRowIsBoundAgain() {
        // Adds a hidden floor filter whose second option has id 5. Clicking child 1 of the menu's
        // first child opens the panel that lists the hidden filters.
        HouseListActivity activity = open(LIST.replace("\"searchHide\":[]", "\"searchHide\":[{\"field\":\"floor\",\"key\":\"楼层\","
                + "\"value\":[{\"id\":\"0\",\"info\":\"不限\"},{\"id\":\"5\",\"info\":\"高层\"}]}]"));
        ((ViewGroup) activity.mDropDownMenu.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView rows = activity.mDropDownMenu.findViewById(R.id.recyclerView);
        layout(rows);
        ((ViewGroup) rows.getChildAt(0).findViewById(R.id.tagLayout_multi_recycle_view)).getChildAt(1).performClick();
        // the row scrolls away and back: it is bound again
        rows.getAdapter().notifyItemChanged(0);
        layout(rows);
        backend.clear();
        click(activity.mDropDownMenu.findViewById(R.id.tv_confirm_multi_grid_view));
        waitFor(() -> backend.last("/api/house/column") != null);
        assertEquals("5", backend.last("/api/house/column").fields.get("floor"));
    }

    @Test
    public void publishNeedsLoginThenAFreeShelf() {
        HouseListActivity activity = open();
        click(activity.mTvPublish);
        assertEquals(LoginActivity.class.getName(), nextClass());
        login("5");
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":2,\"shelfWaring\":\"\"}"));
        // Once logged in with two free slots, the shelf check passes and the resold editor opens.
        // waitNext allows time for the shelf request.
        click(activity.mTvPublish);
        assertEquals(ResoldPublishActivity.class.getName(), waitNext().getComponent().getClassName());
    }

    @Test
    public void fullShelfShowsTheWarningInstead() {
        HouseListActivity activity = open();
        login("5");
        // shelfNum 0 means no free slot, so the warning text is shown in a dialog and no screen is
        // started.
        backend.answer("/api/shelf/num", ok("{\"shelfNum\":0,\"shelfWaring\":\"上架数量已满\"}"));
        click(activity.mTvPublish);
        waitFor(() -> dialogTexts().contains("上架数量已满"));
        assertNull(next());
    }

    @Test
    public void backendErrorsAreShown() {
        backend.answer("/api/house/column", err("参数错误"));
        // The first activity, with houseType 3 and no title, only checks the error toast. A
        // second, default one then checks that a shelf error is toasted as well.
        Robolectric.buildActivity(HouseListActivity.class, new Intent().putExtra("houseType", 3)).setup();
        waitFor(() -> "参数错误".equals(toast()));
        HouseListActivity activity = open();
        login("5");
        backend.answer("/api/shelf/num", err("请先认证"));
        click(activity.mTvPublish);
        waitFor(() -> "请先认证".equals(toast()));
    }
}
