/*
 * Tests FollowActivity in its my-follows mode. open logs in as uid 7, answers /api/follow and
 * starts the activity with TYPE 0 and fans "4". The tests then check the title and count label,
 * and the fields sent to /api/follow (op, uid, keywd, o, p). They also cover paging, searching,
 * unfollowing and the error toast. Rows are reached through listRow, because a ListView only
 * creates children for visible positions.
 */
package zxlt.com.zxlt.mvp.ui.fragment.mfollow;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendStandIn;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;

public class FollowActivityTest extends AppTestBase {

    /**
     * Two follows: fuid 5 (阿明, not mutual) and fuid 6 (小红, mutual "1").
     */
    public static final String FOLLOWS = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
            + "{\"fuid\":\"5\",\"fusername\":\"阿明\",\"mutual\":\"0\",\"avatar\":\"\",\"dateline\":\"昨天\",\"fans\":\"12\",\"grouptitle\":\"Lv2\"},"
            + "{\"fuid\":\"6\",\"fusername\":\"小红\",\"mutual\":\"1\",\"avatar\":\"\",\"dateline\":\"今天\",\"fans\":\"3\",\"grouptitle\":\"Lv1\"}]}";

    /** Lays out the list and returns its row at position. */
    public static View listRow(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Adapter positions become child indexes by subtracting the first visible position; for
        // example position 1 with first visible 0 is child 1. A row that is not laid out gives
        // null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** My follows, opened as the Me tab's 关注 entry does ({TYPE 0, fans}). */
    static FollowActivity open(BackendStandIn backend, String answer) {
        login("7");
        backend.answer("/api/follow", answer);
        // TYPE 0 with fans "4" yields the title 我的关注 and the label 关注数 4.
        return Robolectric.buildActivity(FollowActivity.class,
                new Intent().putExtra("TYPE", 0).putExtra("fans", "4")).setup().get();
    }

    @Test
    public void listsMyFollowsAndOpensOne() {
        FollowActivity activity = open(backend, FOLLOWS);
        ListView list = activity.findViewById(R.id.listview_view_filter);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("我的关注", ((TextView) activity.findViewById(R.id.iv_follow_titlename)).getText().toString());
        assertEquals("关注数 4", ((TextView) activity.findViewById(R.id.iv_follow_num)).getText().toString());
        // The list request carries op "fng" and the logged-in uid "7".
        assertEquals("fng", backend.last("/api/follow").fields.get("op"));
        assertEquals("7", backend.last("/api/follow").fields.get("uid"));
        // Row 1 is 小红, so the merchant page opens with uid "6".
        listRow(list, 1).findViewById(R.id.ll_follow_item).performClick();
        Intent next = nextStarted(activity);
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("uid"));
    }

    @Test
    public void searchesAndSortsByHeat() {
        FollowActivity activity = open(backend, FOLLOWS);
        EditText search = activity.findViewById(R.id.et_searh_view_new);
        // An empty search only shows a toast and sends no keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", lastToast());
        // The spaces around the keyword are dropped: keywd is sent as 阿明.
        search.setText(" 阿明 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> backend.last("/api/follow") != null && "阿明".equals(backend.last("/api/follow").fields.get("keywd")));
        // Switching to the heat sort sends o "fs" and keeps the keyword.
        click(activity.findViewById(R.id.iv_follow_hot_layout));
        waitFor(() -> "fs".equals(backend.last("/api/follow").fields.get("o")));
        assertEquals("阿明", backend.last("/api/follow").fields.get("keywd"));
    }

    @Test
    public void searchAfterLoadingMoreStartsAgainAtPageOne() {
        FollowActivity activity = open(backend, FOLLOWS);
        ListView list = activity.findViewById(R.id.listview_view_filter);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The pull-up asks for p "2", and the same two-row answer is appended, so the count
        // reaches 4.
        pullUp(activity.findViewById(R.id.smart_refresh_follow_view_filter));
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("2", backend.last("/api/follow").fields.get("p"));
        backend.answer("/api/follow", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"fuid\":\"5\",\"fusername\":\"阿明\",\"mutual\":\"0\",\"avatar\":\"\",\"dateline\":\"昨天\",\"fans\":\"12\",\"grouptitle\":\"Lv2\"}]}");
        EditText search = activity.findViewById(R.id.et_searh_view_new);
        search.setText("阿明");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "阿明".equals(backend.last("/api/follow").fields.get("keywd")));
        // A new search goes back to p "1" and replaces the four rows with the single answered row.
        assertEquals("1", backend.last("/api/follow").fields.get("p"));
        waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void unfollowsFromTheRow() {
        FollowActivity activity = open(backend, FOLLOWS);
        ListView list = activity.findViewById(R.id.listview_view_filter);
        waitFor(() -> list.getAdapter().getCount() == 2);
        backend.answer("/api/follow/add", "{\"errnum\":\"E00000\",\"errmsg\":\"已取消关注\"}");
        // The row's follow button opens a dialog, and btn_report confirms the unfollow. The
        // request sends op "del" with fuid "5", and the button then reads +关注.
        listRow(list, 0).findViewById(R.id.bt_follow_mutual).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_report).performClick();
        waitFor(() -> "已取消关注".equals(lastToast()));
        assertEquals("del", backend.last("/api/follow/add").fields.get("op"));
        assertEquals("5", backend.last("/api/follow/add").fields.get("fuid"));
        assertEquals("+关注", ((TextView) listRow(list, 0).findViewById(R.id.bt_follow_mutual)).getText().toString());
    }

    @Test
    public void listErrorIsShown() {
        // An error answer's errmsg is toasted, and no unfollow request is ever made.
        open(backend, "{\"errnum\":\"E10001\",\"errmsg\":\"请先登录\"}");
        waitFor(() -> "请先登录".equals(lastToast()));
        assertNull(backend.last("/api/follow/add"));
    }
}
