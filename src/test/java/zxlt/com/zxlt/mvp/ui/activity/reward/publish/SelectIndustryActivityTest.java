/*
 * Checks that tapping an industry in SelectIndustryActivity ends the screen with RESULT_OK and
 * returns the chosen child's name, id and group id. The industry list comes from the shared
 * fixture in AttentionIndustryActivityTest, so the expected values depend on that fixture's first
 * group.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.reward.attentionindustry.AttentionIndustryActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectIndustryActivityTest extends RewardGoldTestBase {

    @Test
    public void pickedIndustryGoesBack() {
        // The follow endpoint's answer fills the expandable list, and the test waits for the
        // adapter before it touches the list.
        backend.answer("/api/shang/follow", AttentionIndustryActivityTest.INDUSTRIES);
        SelectIndustryActivity activity = Robolectric.buildActivity(SelectIndustryActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.listView_select_industry_activity);
        waitFor(() -> list.getExpandableListAdapter() != null);
        list.expandGroup(0);
        layout(list);
        // Position 0 is the group header once group 0 is expanded, so position 1 is its first
        // child. The layout call before it creates the child views, without which getChildAt would
        // return null.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("平面设计", result.getStringExtra("industryName"));
        assertEquals("12", result.getStringExtra("industryId"));
        assertEquals("3", result.getStringExtra("industryGroupId"));
    }
}
