/*
 * Tests SearchForumActivity, which searches posts with type forum, sends a page number p and an
 * order of views or dateline, and appends later pages when the list is pulled up. page() builds
 * answers of numbered posts. pullUp() is public so SearchUserActivityTest can reuse the same
 * gesture on its own refresh layout.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchforum;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn.Recorded;
import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchForumActivityTest extends AppTestBase {

    /**
     * Builds a success body of n posts numbered from `from`, each with fid f<i> and tid t<i>.
     * page(3, 2) gives posts 3 and 4, and page(0, 0) gives an empty data array, which is used
     * below as the last page.
     */
    static String page(int from, int n) {
        StringBuilder f = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            f.append(i > from ? "," : "").append("{\"fid\":\"f").append(i).append("\",\"tid\":\"t").append(i)
                    .append("\",\"subject\":\"帖子").append(i).append("\",\"forumname\":\"闲聊\",\"replies\":\"1\",\"views\":\"2\",\"dateline\":\"今天\"}");
        }
        return "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[" + f + "]}";
    }

    /** Lays the screen out and drags the list upward past the footer, as a user pulls to load more. */
    public static void pullUp(View refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // an earlier load's footer goes back to rest
        View root = refresh.getRootView();
        // The whole window is laid out at 1080 by 1920 so the refresh view gets a real height to
        // start the drag from; without this its height would be 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        // The drag starts 5 pixels above the refresh view's bottom. Ten moves of 60 pixels carry
        // it 600 pixels up over 100 ms, and it is released 200 ms after the press.
        float y = refresh.getHeight() - 5;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int i = 1; i <= 10; i++) {
            y -= 60;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, y, 0));
    }

    private SearchForumActivity open(String text) {
        // The searchTxt extra is the query the activity sends as soon as it opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchForumActivity.class).putExtra("searchTxt", text);
        return Robolectric.buildActivity(SearchForumActivity.class, intent).setup().get();
    }

    private static RecyclerView list(SearchForumActivity a) {
        return a.findViewById(R.id.recycler_view_search_forum);
    }

    @Test
    public void opensWithTheQueryAndTapOpensThePost() {
        backend.answer("/api/search", page(1, 2));
        SearchForumActivity activity = open("茶");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        Recorded sent = backend.last("/api/search");
        assertEquals("forum", sent.fields.get("type"));
        assertEquals("茶", sent.fields.get("srchtxt"));
        assertEquals("1", sent.fields.get("p"));
        // The first load asks for page 1 sorted by views.
        assertEquals("views", sent.fields.get("order"));
        RecyclerView rv = list(activity);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("f2", next.getStringExtra("fid"));
        assertEquals("t2", next.getStringExtra("tid"));
    }

    @Test
    public void newestTabSortsByDateAndReplacesTheList() {
        backend.answer("/api/search", page(1, 3));
        SearchForumActivity activity = open("茶");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
        backend.answer("/api/search", page(7, 1));
        activity.findViewById(R.id.rb_newest_search).performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("dateline", backend.last("/api/search").fields.get("order"));
        // Switching to newest sorts by dateline and resets paging to page 1. The one-post answer
        // then replaces the three posts shown instead of being added to them.
        assertEquals("1", backend.last("/api/search").fields.get("p"));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilNoneIsLeft() {
        backend.answer("/api/search", page(1, 2));
        SearchForumActivity activity = open("茶");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        backend.answer("/api/search", page(3, 2));
        pullUp(activity.findViewById(R.id.smart_refresh_view_search_forum));
        waitFor(() -> list(activity).getAdapter().getItemCount() == 4);
        // The pull asked for page 2, and its 2 posts were appended to the 2 already shown, giving
        // 4.
        assertEquals("2", backend.last("/api/search").fields.get("p"));
        backend.answer("/api/search", page(0, 0));
        pullUp(activity.findViewById(R.id.smart_refresh_view_search_forum));
        // An empty page ends paging with a toast and leaves the 4 posts in place.
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void keyboardSearchNeedsTextAndShowsBackendErrors() {
        backend.answer("/api/search", page(1, 1));
        SearchForumActivity activity = open("茶");
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        EditText box = activity.findViewById(R.id.et_search_forum);
        box.setText("  ");
        // Spaces alone are refused before any request, so the toast can be checked without
        // waiting.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        backend.answer("/api/search", "{\"errnum\":\"E20001\",\"errmsg\":\"搜索太频繁\"}");
        box.setText("咖啡");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "搜索太频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("咖啡", backend.last("/api/search").fields.get("srchtxt"));
        // A refused search keeps the earlier single post instead of clearing the list.
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }
}
