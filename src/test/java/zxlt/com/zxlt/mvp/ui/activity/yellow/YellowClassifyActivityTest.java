/*
 * Opens the trade-category screen with the extras the yellow-page header sends, then checks its
 * sub-category grid, its three list tabs and its error handling. The screen asks /api/trade/class
 * for the sub-categories of pid 3, and each tab asks /api/yellow/class with its own order. tab()
 * finds a tab's fragment by its "order" argument, and tabList lays out that fragment's list so
 * rows can be counted and clicked. Picking a sub-category must re-query the shown tab with the
 * sub-category's typeId. The distance tab must ask for location when no fix exists, and error
 * replies must become toasts.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivityTest.MERCHANTS;
import static zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivityTest.giveLocationFix;
import static zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivityTest.laidOut;

/** One trade category with its tabs (YellowClassifyFragment order 0 / 2 / 1), opened from the yellow-page header. */
public class YellowClassifyActivityTest extends CleanStateTestBase {

    /**
     * Two sub-categories; the grid is expected to show three cells because a leading "全部" cell
     * comes before them.
     */
    private static final String SUBS = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[{\"id\":\"11\",\"name\":\"火锅\"},{\"id\":\"12\",\"name\":\"粤菜\"}]}";

    /**
     * Same pid, title and typeId "0" that YellowHomePageActivityTest expects the header click to
     * send.
     */
    private static Intent fromHeader() {
        return new Intent().putExtra("pid", "3").putExtra("title", "餐饮美食").putExtra("typeId", "0");
    }

    /** The tab's fragment by its order (推荐 "0", 距离 "2", 最新 "1"). */
    private static Fragment tab(YellowClassifyActivity activity, String order) {
        // Tabs are matched by their "order" argument, not by their position in the fragment
        // manager, so the order in which fragments were added does not matter.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YellowClassifyFragment && order.equals(fragment.getArguments().getString("order"))) {
                return fragment;
            }
        }
        // An AssertionError naming the missing order fails the test clearly, instead of a null
        // pointer surfacing later.
        throw new AssertionError("no tab " + order);
    }

    private static RecyclerView tabList(YellowClassifyActivity activity, String order) {
        return laidOut(tab(activity, order).getView().findViewById(R.id.recycleView_yellow_classify_fragment));
    }

    @Test
    public void categoryListsItsMerchantsAndSubCategoryFilters() {
        giveLocationFix();
        backend.answer("/api/trade/class", SUBS).answer("/api/yellow/class", MERCHANTS);
        YellowClassifyActivity activity = Robolectric.buildActivity(YellowClassifyActivity.class, fromHeader()).setup().get();
        GridView subs = activity.findViewById(R.id.gridView_yellow_classify_activity);
        // Waits for both loads: one merchant row in the first tab, and three grid cells (全部 plus
        // the two from SUBS).
        waitFor(() -> tabList(activity, "0").getAdapter().getItemCount() == 1 && subs.getAdapter().getCount() == 3);
        assertEquals("餐饮美食", ((TextView) activity.findViewById(R.id.tv_title_yellow_classify_activity)).getText().toString());
        assertEquals("3", backend.last("/api/trade/class").fields.get("id"));
        assertEquals("全部", texts(subs.getAdapter().getView(0, null, subs)).get(0));
        // all three tabs asked for their first page, so none of those comes after the clear
        waitFor(() -> backend.count("/api/yellow/class") == 3);
        // Clearing after all three first-page requests means the next /api/yellow/class request
        // recorded can only come from the grid click.
        backend.clear();
        // Position 2 is the second sub-category, id "12": position 0 is 全部 and position 1 is id
        // "11".
        subs.performItemClick(subs.getAdapter().getView(2, null, subs), 2, 2);
        waitFor(() -> backend.last("/api/yellow/class") != null);
        assertEquals("12", backend.last("/api/yellow/class").fields.get("typeId"));
        // The re-query keeps order "0" of the shown tab and pid "3" of the category, and changes
        // only typeId.
        assertEquals("0", backend.last("/api/yellow/class").fields.get("order"));
        assertEquals("3", backend.last("/api/yellow/class").fields.get("pid"));
        // Settling lets the re-queried list land before its first row is clicked; that row opens
        // the merchant page with uid "31" from MERCHANTS.
        settle();
        tabList(activity, "0").getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the search click below is read
        // from a queue without this one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("uid"));
        activity.findViewById(R.id.searchView_yellow_classify_activity).performClick();
        assertEquals(SearchYellowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void distanceTabWithoutFixAsksForLocation() {
        // This test skips giveLocationFix, so no permission or fix is set up; that absence is what
        // the distance tab reacts to.
        backend.answer("/api/trade/class", SUBS).answer("/api/yellow/class", MERCHANTS);
        YellowClassifyActivity activity = Robolectric.buildActivity(YellowClassifyActivity.class, fromHeader()).setup().get();
        Fragment distance = tab(activity, "2");
        waitFor(() -> distance.getView().findViewById(R.id.layout_permission_yellow_classify_fragment).getVisibility() == View.VISIBLE);
        // The recommended tab, order "0", keeps its permission layout GONE even without a fix.
        assertEquals(View.GONE, tab(activity, "0").getView()
                .findViewById(R.id.layout_permission_yellow_classify_fragment).getVisibility());
    }

    @Test
    public void noMoreMerchantsStillShowsTheListAndTheMessage() {
        giveLocationFix();
        backend.answer("/api/trade/class", SUBS).answer("/api/yellow/class",
                "{\"errnum\":\"E00009\",\"errmsg\":\"该分类暂无商家\",\"data\":[]}");
        YellowClassifyActivity activity = Robolectric.buildActivity(YellowClassifyActivity.class, fromHeader()).setup().get();
        waitFor(() -> toasted("该分类暂无商家"));
        // The adapter exists and holds zero rows.
        assertEquals(0, tabList(activity, "0").getAdapter().getItemCount());
    }

    @Test
    public void refusedSubCategoriesAreToasted() {
        giveLocationFix();
        // Merchants still answer normally, so only the sub-category request fails.
        backend.answer("/api/trade/class", "{\"errnum\":\"E00001\",\"errmsg\":\"分类加载失败\"}").answer("/api/yellow/class", MERCHANTS);
        YellowClassifyActivity activity = Robolectric.buildActivity(YellowClassifyActivity.class, fromHeader()).setup().get();
        waitFor(() -> toasted("分类加载失败"));
        // The grid has an adapter but no cells at all, not even 全部.
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridView_yellow_classify_activity)).getAdapter().getCount());
    }
}
