/*
 * Tests the group-buying category screen. open passes parent id 5 and a title, /api/nav/menu
 * answers the sub-categories, and one page fragment per tab loads its goods from /api/tuangou.
 * With one sub-category the screen holds two pages, the all tab and the sub-category, each asking
 * with pid 5 and its own id. A goods row opens the goods detail, and a goods error is toasted.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.classify;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.home.GroupBuyingHomeActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** GroupBuyingClassifyActivity and its pages (GroupBuyingClassifyFragment). */
public class GroupBuyingClassifyActivityTest extends GroupBuyingTestBase {

    private GroupBuyingClassifyActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingClassifyActivity.class)
                .putExtra("pid", "5").putExtra("title", "美食");
        return Robolectric.buildActivity(GroupBuyingClassifyActivity.class, intent).setup().get();
    }

    @Test
    public void subCategoryTabsListGoodsThatOpenTheirDetail() {
        backend.answer("/api/nav/menu", ok("[{\"id\":\"51\",\"name\":\"火锅\",\"img\":\"\"}]"));
        backend.answer("/api/tuangou", GroupBuyingHomeActivityTest.GOODS);
        GroupBuyingClassifyActivity activity = open();
        // Layout runs inside the wait because the pager makes its fragments only when laid out,
        // and the menu answer arrives later.
        waitFor(() -> {
            layoutScreen(activity);
            return fragments(activity, GroupBuyingClassifyFragment.class) == 2;
        });
        // The parent id from the intent is sent as pid.
        assertEquals("5", backend.last("/api/nav/menu").fields.get("pid"));
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout_group_buying_classify_activity);
        assertTrue(texts(tabs).containsAll(java.util.Arrays.asList("全部", "火锅")));
        assertEquals("美食", ((android.widget.TextView) activity.findViewById(R.id.tv_title_group_buying_classify_activity)).getText().toString());

        GroupBuyingClassifyFragment all = fragment(activity, GroupBuyingClassifyFragment.class, 0);
        RecyclerView list = all.getView().findViewById(R.id.recycleView_group_buying_classify_fragment);
        waitFor(() -> count(list) == 1);
        // Two goods requests, one for each page.
        waitFor(() -> backend.count("/api/tuangou") == 2);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/api/tuangou")
                && "5".equals(r.fields.get("pid")) && "51".equals(r.fields.get("id"))));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/api/tuangou")
                && "5".equals(r.fields.get("pid")) && "0".equals(r.fields.get("id"))));
        assertTrue(texts(row(list, 0)).contains("双人套餐"));
        row(list, 0).performClick();
        // The goods id 71 of the GOODS fixture is passed to the detail as tid.
        assertEquals("71", next(activity, GoodsDetailsActivity.class).getStringExtra("tid"));
    }

    @Test
    public void goodsErrorIsShownOnThePage() {
        backend.answer("/api/nav/menu", ok("[]"));
        // With an empty menu, the goods request still goes out, and its errmsg is toasted.
        backend.answer("/api/tuangou", error("E00005", "暂无商品"));
        open();
        waitFor(() -> "暂无商品".equals(LaunchKit.lastToast()));
    }
}
