/*
 * Drives the merchant search screen through its keyword box and search button, then checks what it
 * sends to /api/yellow/search and what it shows. One test searches with a padded keyword and
 * expects the trimmed word, page 1 and the single fixture merchant in the list. One clicks with an
 * empty box and expects no request at all. One scripts an error reply and expects its errmsg as a
 * toast. The fixtures and the location helper are shared from YellowHomePageActivityTest.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivityTest.MERCHANTS;
import static zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivityTest.giveLocationFix;
import static zxlt.com.zxlt.mvp.ui.activity.yellow.YellowHomePageActivityTest.laidOut;

public class SearchYellowActivityTest extends CleanStateTestBase {

    @Test
    public void keywordListsTheMerchantsFound() {
        // Location permission and a last known fix are set before the screen is built, the same
        // setup the home page tests use.
        giveLocationFix();
        backend.answer("/api/yellow/search", MERCHANTS);
        SearchYellowActivity activity = Robolectric.buildActivity(SearchYellowActivity.class).setup().get();
        settle();
        ((EditText) activity.findViewById(R.id.et_search_yellow_activity)).setText(" 茶餐厅 ");
        activity.findViewById(R.id.tv_start_search).performClick();
        RecyclerView rv = activity.findViewById(R.id.recycleView_yellow_classify_fragment);
        // laidOut measures and lays out the list on each poll so its rows exist; the count of 1
        // matches the single merchant in MERCHANTS.
        waitFor(() -> laidOut(rv).getAdapter().getItemCount() == 1);
        assertEquals("茶餐厅", backend.last("/api/yellow/search").fields.get("name"));
        assertEquals("1", backend.last("/api/yellow/search").fields.get("p"));
        assertTrue(texts(rv).contains("老王茶餐厅"));
    }

    @Test
    public void emptyKeywordSendsNothing() {
        backend.answer("/api/yellow/search", MERCHANTS);
        SearchYellowActivity activity = Robolectric.buildActivity(SearchYellowActivity.class).setup().get();
        activity.findViewById(R.id.tv_start_search).performClick();
        // Pending work is settled first, so any request the click had made would already be
        // recorded when the test asserts there is none.
        settle();
        assertNull(backend.last("/api/yellow/search"));
    }

    @Test
    public void refusedSearchIsToasted() {
        backend.answer("/api/yellow/search", "{\"errnum\":\"E00001\",\"errmsg\":\"搜索失败\"}");
        SearchYellowActivity activity = Robolectric.buildActivity(SearchYellowActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search_yellow_activity)).setText("茶");
        activity.findViewById(R.id.tv_start_search).performClick();
        waitFor(() -> toasted("搜索失败"));
    }
}
