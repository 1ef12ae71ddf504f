/*
 * Tests the sign-in board. open scripts the marquee and report answers and waits for the grid's
 * two days and the marquee request. It then settles and lays the window out so that grid children
 * exist for clicks. board builds the report answer; its second day's show flag decides whether
 * clicking that day opens the lottery dialog, and SignBoardRecordActivityTest reuses it. The
 * dialog's BridgeWebView is driven through its JS bridge to check the remaining-draws line and the
 * board reload that follows closing the dialog.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SignBoardActivity and the lottery dialog (GoldPeasDialogUtils.showLotteryDialog) it opens. */
public class SignBoardActivityTest extends RewardGoldTestBase {

    /**
     * Builds a report answer with two days in report, the second one's show flag set to show, and
     * with logs entries in reportLog. Entry i gets bean_num i*10 and lottery_time "12-0" followed
     * by i, so board("2", 3) gives 10/12-01, 20/12-02 and 30/12-03.
     */
    public static String board(String show, int logs) {
        StringBuilder log = new StringBuilder();
        for (int i = 1; i <= logs; i++) {
            // A comma goes only before entries after the first, which keeps the array valid JSON.
            log.append(i == 1 ? "" : ",").append("{\"bean_num\":\"").append(i * 10).append("\",\"lottery_time\":\"12-0").append(i).append("\"}");
        }
        return "{\"errnum\":\"E00000\",\"data\":{\"info\":{\"login_day\":\"已连续签到3天\",\"report\":["
                + "{\"show\":\"1\",\"num\":\"1\",\"total\":\"10\"},{\"show\":\"" + show + "\",\"num\":\"2\",\"total\":\"20\"}]},"
                + "\"reportLog\":[" + log + "]}}";
    }

    private SignBoardActivity open(String board) {
        login("7");
        backend.answer("/api/bean/scroll", "{\"errnum\":\"E00000\",\"data\":[{\"author\":\"小王\",\"bean_num\":\"30\",\"dateline\":\"12-01\",\"uid\":\"9\"}]}")
                .answer("/api/bean/report", board);
        SignBoardActivity activity = Robolectric.buildActivity(SignBoardActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView_sign_board_activity);
        // Both answers are awaited: the grid's two days and the marquee request.
        waitFor(() -> grid.getAdapter().getCount() == 2 && backend.last("/api/bean/scroll") != null);
        settle();
        // Laying the window out creates the grid children that getChildAt needs in the tests.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void chanceDayOpensTheLotteryWithItsRemainingDraws() {
        SignBoardActivity activity = open(board("2", 6));
        // Type 3 marks the sign board's marquee request.
        assertEquals("3", backend.last("/api/bean/scroll").fields.get("type"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("已连续签到3天"));
        // Six log entries are answered, but the board's record list shows five.
        assertEquals(5, ((ListView) activity.findViewById(R.id.listView_record_sign_board_activity)).getAdapter().getCount());
        GridView grid = activity.findViewById(R.id.gridView_sign_board_activity);
        // The day at position 1 has show "2" here, and clicking it opens the lottery dialog.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        View dialog = dialog();
        BridgeWebView web = find(dialog, BridgeWebView.class);
        String url = shadowOf((WebView) web).getLastLoadedUrl();
        // The lottery URL carries the logged-in uid 7 and type 2.
        assertTrue(url, url.contains("/lottery/app?uid=7&"));
        assertTrue(url, url.contains("&type=2&"));
        // Sends submitFromWeb with "3" as if from the page; the dialog then shows 3 remaining
        // draws.
        web.send("submitFromWeb", "3", "");
        settle();
        assertTrue(texts(dialog).contains("剩余 3 次抽奖机会"));
        // Cleared so that the report request awaited below can only come from closing the dialog,
        // which reloads the board.
        backend.clear();
        dialog.findViewById(R.id.iv_close_lottery_jd_dialog).performClick();
        waitFor(() -> backend.last("/api/bean/report") != null);
    }

    @Test
    public void marqueeAndMoreRecordsLeadOn() {
        // The second day has show "1", so clicking it later opens no dialog.
        SignBoardActivity activity = open(board("1", 6));
        clickText(activity.findViewById(R.id.marqueeView), "小王签到抽奖获得30金豆\t\t12-01");
        Intent next = next();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("uid"));
        // The more-records text starts SignBoardRecordActivity.
        clickText(activity.getWindow().getDecorView(), "查看更多");
        assertEquals(SignBoardRecordActivity.class.getName(), nextClass());
        GridView grid = activity.findViewById(R.id.gridView_sign_board_activity);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverErrorIsShown() {
        login("7");
        // The marquee answer has no data and the report is an error: the report's errmsg is
        // toasted and the marquee layout ends up hidden.
        backend.answer("/api/bean/scroll", "{\"errnum\":\"E01000\"}").answer("/api/bean/report", "{\"errnum\":\"E00002\",\"errmsg\":\"签到失败\"}");
        SignBoardActivity activity = Robolectric.buildActivity(SignBoardActivity.class).setup().get();
        waitFor(() -> "签到失败".equals(toast()));
        waitFor(() -> activity.findViewById(R.id.layout_scroll_sign_board_activity).getVisibility() == View.GONE);
    }
}
