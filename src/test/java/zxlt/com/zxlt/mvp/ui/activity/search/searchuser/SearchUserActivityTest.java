/*
 * Tests SearchUserActivity, which searches with type user for the searchTxt it is started with,
 * appends later pages on pull-up and opens a user's home page when a name is tapped. It reuses
 * pullUp from SearchForumActivityTest and follows the same pattern of setting an answer, waiting,
 * and then checking what /api/search recorded.
 */
package zxlt.com.zxlt.mvp.ui.activity.search.searchuser;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;

public class SearchUserActivityTest extends AppTestBase {

    /**
     * Uses the same shape as the forum builder: n users numbered from `from`, each with uid u<i>,
     * in a plain data array.
     */
    private static String users(int from, int n) {
        StringBuilder u = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            u.append(i > from ? "," : "").append("{\"uid\":\"u").append(i).append("\",\"username\":\"用户").append(i).append("\",\"avatar\":\"\"}");
        }
        return "{\"errnum\":\"E00000\",\"errmsg\":\"\",\"data\":[" + u + "]}";
    }

    private SearchUserActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchUserActivity.class).putExtra("searchTxt", "茶");
        return Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
    }

    private static RecyclerView list(SearchUserActivity a) {
        return a.findViewById(R.id.recycler_view_search_user);
    }

    @Test
    public void opensWithTheQueryAndTapOnANameOpensTheUser() {
        backend.answer("/api/search", users(1, 3));
        SearchUserActivity activity = open();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 3);
        assertEquals("user", backend.last("/api/search").fields.get("type"));
        assertEquals("茶", backend.last("/api/search").fields.get("srchtxt"));
        assertEquals("1", backend.last("/api/search").fields.get("p"));
        RecyclerView rv = list(activity);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The click goes to the name view inside row 2, not to the row itself, and the third user,
        // u3, is the one expected.
        rv.getChildAt(2).findViewById(R.id.tv_search_forum_user_name).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u3", next.getStringExtra("uid"));
    }

    @Test
    public void pullingUpAppendsTheNextPage() {
        backend.answer("/api/search", users(1, 2));
        SearchUserActivity activity = open();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        backend.answer("/api/search", users(3, 2));
        pullUp(activity.findViewById(R.id.smart_refresh_view_search));
        // The test waits on the request count rather than the item count and then settles, so an
        // item appended twice would show as more than 4 before the assertion.
        waitFor(() -> backend.requests().size() == 2);
        settle();
        assertEquals(4, list(activity).getAdapter().getItemCount()); // each user once
        assertEquals("2", backend.last("/api/search").fields.get("p"));
    }

    @Test
    public void keyboardSearchNeedsTextAndShowsBackendErrors() {
        backend.answer("/api/search", users(1, 1));
        SearchUserActivity activity = open();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        EditText box = activity.findViewById(R.id.et_search_user);
        box.setText(" ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Whitespace alone is refused at once with a toast, before any request.
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        backend.answer("/api/search", "{\"errnum\":\"E20001\",\"errmsg\":\"用户不存在\"}");
        box.setText("咖啡");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused query is still the one sent, so srchtxt carries the new text.
        assertEquals("咖啡", backend.last("/api/search").fields.get("srchtxt"));
    }
}
