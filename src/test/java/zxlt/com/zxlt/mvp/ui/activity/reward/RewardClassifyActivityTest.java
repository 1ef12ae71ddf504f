/*
 * Drives RewardClassifyActivity under Robolectric against canned answers for the reward menu and
 * list paths, then checks the fields of the requests the screen sends. Each test opens the screen
 * with a "pid" extra and waits for the sub-category grid and the first RewardListFragment's list
 * to fill. It then taps grid cell 1 and reads the list request that the tap caused. Recorded
 * requests are cleared before the tap, so each test first waits until both startup list requests
 * have arrived; otherwise a late startup request could be read as the tap's.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.reward.attentionindustry.AttentionIndustryActivity;
import zxlt.com.zxlt.mvp.ui.fragment.reward.RewardListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;

public class RewardClassifyActivityTest extends RewardGoldTestBase {

    @Test
    public void subCategoryFiltersTheShownList() {
        backend.answer("/api/shang/menu", "{\"errnum\":\"E00000\",\"data\":[{\"id\":\"51\",\"name\":\"海报\"}]}")
                .answer("/api/shang", RewardHomeActivityTest.LIST);
        Intent intent = new Intent().putExtra("pid", "5").putExtra("title", "设计");
        RewardClassifyActivity activity = Robolectric.buildActivity(RewardClassifyActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridView_reward_classify_activity);
        // The menu answer holds one entry, yet the grid is waited on for two cells, so the grid
        // shows one more cell than the menu data.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        RecyclerView rv = inFragment(activity, RewardListFragment.class, 0, R.id.recycleView_reward_fragment);
        // both pages' lists asked, so neither request comes after the clear below
        waitFor(() -> count(rv) == 2 && backend.count("/api/shang") == 2);
        // The pid from the intent is passed on to both the menu request and the list request.
        assertEquals("5", backend.last("/api/shang/menu").fields.get("pid"));
        assertEquals("5", backend.last("/api/shang").fields.get("pid"));
        assertTrue(texts(activity.findViewById(R.id.tv_title_reward_classify_activity)).contains("设计"));
        backend.clear();
        // Children exist only after layout, so without this getChildAt(1) has no view to click.
        layout(grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        waitFor(() -> backend.last("/api/shang") != null);
        // Cell 1 maps to the menu's only entry, so its id 51 is the one sent; the sort order
        // resets to "0" at the same time.
        assertEquals("51", backend.last("/api/shang").fields.get("id"));
        assertEquals("0", backend.last("/api/shang").fields.get("order"));
    }

    @Test
    public void subCategoryAfterLoadingMoreShowsItsFirstPageAlone() {
        backend.answer("/api/shang/menu", "{\"errnum\":\"E00000\",\"data\":[{\"id\":\"51\",\"name\":\"海报\"}]}")
                .answer("/api/shang", RewardHomeActivityTest.LIST);
        RewardClassifyActivity activity = Robolectric.buildActivity(RewardClassifyActivity.class,
                new Intent().putExtra("pid", "5")).setup().get();
        GridView grid = activity.findViewById(R.id.gridView_reward_classify_activity);
        RecyclerView rv = inFragment(activity, RewardListFragment.class, 0, R.id.recycleView_reward_fragment);
        waitFor(() -> grid.getAdapter().getCount() == 2 && count(rv) == 2 && backend.count("/api/shang") == 2);
        // One load-more appends a second copy of LIST's two rows, giving the four waited on below.
        pullUp(inFragment(activity, RewardListFragment.class, 0, R.id.refreshLayout_reward_fragment));
        waitFor(() -> count(rv) == 4);
        backend.clear();
        layout(grid);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        waitFor(() -> backend.last("/api/shang") != null);
        // Choosing a sub-category restarts paging at page 1, and the list drops back to two rows
        // instead of appending to the four loaded before.
        assertEquals("1", backend.last("/api/shang").fields.get("page"));
        waitFor(() -> count(rv) == 2);
    }

    @Test
    public void menuOpensFollowedIndustries() {
        backend.answer("/api/shang/menu", "{\"errnum\":\"E00000\",\"data\":[]}");
        RewardClassifyActivity activity = Robolectric.buildActivity(RewardClassifyActivity.class,
                new Intent().putExtra("pid", "5")).setup().get();
        // A RoboMenuItem with its default id is enough to reach AttentionIndustryActivity.
        activity.onOptionsItemSelected(new RoboMenuItem());
        assertEquals(AttentionIndustryActivity.class.getName(), nextClass());
    }
}
