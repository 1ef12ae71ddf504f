/*
 * Tests the daily report screen, which shows an award list and a marquee of other users' awards.
 * open() scripts both endpoints and waits until both requests have gone out. It then settles so
 * the list and marquee are drawn before assertions. Clicks on spans, marquee text and "查看更多" are
 * checked through the next started intent.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.dailyreport;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DailyReportActivityTest extends RewardGoldTestBase {

    /**
     * Builds a success body with n awards, each worth 50 beans, numbered from 1; awards(2) yields
     * tids "101" and "102" with datelines "12-01" and "12-02", and awards(0) yields an empty data
     * array.
     */
    public static String awards(int n) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            list.append(i == 1 ? "" : ",").append("{\"tid\":\"10").append(i).append("\",\"subject\":\"爆料").append(i)
                    .append("\",\"bean_num\":\"50\",\"dateline\":\"12-0").append(i).append("\"}");
        }
        return "{\"errnum\":\"E00000\",\"data\":[" + list + "]}";
    }

    static final String SCROLL = "{\"errnum\":\"E00000\",\"data\":[{\"author\":\"小王\",\"subject\":\"路口堵车\",\"bean_num\":\"50\",\"dateline\":\"12-01\",\"tid\":\"201\",\"uid\":\"9\"}]}";

    /**
     * Waits for both the reward and scroll requests, then settles so adapter and marquee updates
     * have been applied.
     */
    private DailyReportActivity open(String scroll, String awards) {
        login("7");
        backend.answer("/api/bean/scroll", scroll).answer("/api/article/reward", awards);
        DailyReportActivity activity = Robolectric.buildActivity(DailyReportActivity.class).setup().get();
        waitFor(() -> backend.last("/api/article/reward") != null && backend.last("/api/bean/scroll") != null);
        settle();
        return activity;
    }

    @Test
    public void showsAwardsAndOpensTheAwardedPosts() {
        DailyReportActivity activity = open(SCROLL, awards(6));
        assertEquals("5", backend.last("/api/bean/scroll").fields.get("type"));
        ListView list = activity.findViewById(R.id.listView_record_daily_report_activity);
        // Six awards are returned but only five rows appear, so the screen shows at most five.
        assertEquals(5, list.getAdapter().getCount());
        // Forces a layout pass; without it the ListView has no child views to click.
        layout(activity.getWindow().getDecorView());
        clickSpan(list.getChildAt(0).findViewById(R.id.tv_explain_award_record_item));
        Intent next = next();
        assertEquals(ContentDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("tid"));
        // The marquee line is joined from author, subject and bean count, then two tabs and the
        // dateline.
        clickText(activity.findViewById(R.id.marqueeView_daily_report_activity), "小王发布主题路口堵车获得50金豆\t\t12-01");
        assertEquals("201", next().getStringExtra("tid"));
        clickText(activity.getWindow().getDecorView(), "查看更多");
        assertEquals(DailyReportRecordActivity.class.getName(), nextClass());
    }

    @Test
    public void noAwardsAndNoMarquee() {
        // An E01000 scroll reply hides the whole marquee area, and an empty award list shows
        // "暂无奖励记录".
        DailyReportActivity activity = open("{\"errnum\":\"E01000\"}", awards(0));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("暂无奖励记录"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_scroll_daily_report_activity).getVisibility());
    }

    @Test
    public void serverErrorIsShown() {
        open(SCROLL, "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}");
        assertEquals("请先登录", toast());
    }
}
