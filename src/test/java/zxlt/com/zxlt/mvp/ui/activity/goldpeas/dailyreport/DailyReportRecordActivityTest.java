/*
 * Tests the full award record list. It loads page "1" of /api/article/reward into a RecyclerView,
 * then checks that a row's span opens the awarded post. It also checks that a server error is
 * shown as a toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;

import static org.junit.Assert.assertEquals;

public class DailyReportRecordActivityTest extends RewardGoldTestBase {

    @Test
    public void listsAwardsAndOpensOne() {
        login("7");
        backend.answer("/api/article/reward", DailyReportActivityTest.awards(2));
        DailyReportRecordActivity activity = Robolectric.buildActivity(DailyReportRecordActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_daily_report_record_activity);
        // Loading is asynchronous, so wait until the adapter holds both awards before reading
        // rows.
        waitFor(() -> count(rv) == 2);
        assertEquals("1", backend.last("/api/article/reward").fields.get("p"));
        layout(rv);
        // Adapter position 1 is the second award from awards(2), so the detail screen must receive
        // tid "102".
        clickSpan(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_explain_jd_award_record_item));
        Intent next = next();
        assertEquals(ContentDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("tid"));
    }

    @Test
    public void serverErrorIsShown() {
        backend.answer("/api/article/reward", "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}");
        Robolectric.buildActivity(DailyReportRecordActivity.class).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }
}
