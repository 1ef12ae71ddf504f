/*
 * Covers the close icon on a home feed row. tapRowClose opens the home feed with one post by user
 * 8 and taps that row's close icon. A logged-in user gets a sheet in which only shield is shown;
 * shielding sends the author's uid and toasts the server's answer. A signed-out user is asked to
 * log in and gets no sheet.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.layOut;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.openHome;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.post;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.withText;

/** The feed row's close menu (ShowContentFragment001 on the home tab): shield the post's author. */
public class UserOperationUtilTest extends AppTestBase {

    /** Opens the home feed with one post by user 8 and taps the close icon of its row. */
    private void tapRowClose() {
        // The post built by post("31", ...) has author id 8, which the shield request is expected
        // to send.
        backend.answer("/api/index", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("31", "周末去哪儿") + "]}");
        MainActivity activity = openHome(backend, "", "");
        RecyclerView rv = activity.findViewById(R.id.recycle_view_show);
        waitFor(() -> {
            layOut(rv);
            return withText(rv, "周末去哪儿") != null;
        });
        View row = withText(rv, "周末去哪儿");
        while (row.getParent() != rv) row = (View) row.getParent();
        // The row is the list's direct child reached by the loop above, so the close icon found is
        // this post's own.
        row.findViewById(R.id.iv_head_user_close).performClick();
    }

    @Test
    public void shieldSendsThePostsAuthorAndShowsTheAnswer() {
        LaunchKit.login("7");
        // The success answer's errmsg is "屏蔽成功", so the toast checked below is the server's text.
        backend.answer("/api/shield", "{\"errnum\":\"E00000\",\"errmsg\":\"屏蔽成功\"}");
        tapRowClose();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // From a feed row, only the shield entry is offered; no-interest and report are hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_no_interest).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_report).getVisibility());
        sheet.findViewById(R.id.btn_shield).performClick();
        waitFor(() -> toasted("屏蔽成功"));
        // Shield sends type "uid" with the author's id 8.
        assertEquals("uid", backend.last("/api/shield").fields.get("type"));
        assertEquals("8", backend.last("/api/shield").fields.get("id"));
    }

    @Test
    public void signedOutUserIsAskedToLogIn() {
        tapRowClose();
        assertTrue(toasted("请登录"));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was opened at all, or the latest dialog is not the shield sheet.
        assertTrue(latest == null || latest.findViewById(R.id.btn_shield) == null);
    }
}
