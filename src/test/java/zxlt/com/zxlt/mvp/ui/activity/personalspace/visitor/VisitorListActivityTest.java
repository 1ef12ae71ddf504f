/*
 * Opens the visitor list for uid 5 with type 1, after logging in as the same user, and checks the
 * screen against a canned /api/visitor reply. The success test reads the title and a summary line
 * built from total and userNum, then taps the one visitor row to open that visitor's page. The
 * error test expects errmsg as a toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.personalspace.visitor;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.clickRow;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.toastShown;

public class VisitorListActivityTest extends AppTestBase {

    private VisitorListActivity open(String answer) {
        // login and the uid extra both use 5, so the list shown is the user's own visitors.
        login("5");
        backend.answer("/api/visitor", answer);
        return Robolectric.buildActivity(VisitorListActivity.class,
                new Intent().putExtra("uid", "5").putExtra("type", "1")).setup().get();
    }

    @Test
    public void listsTodaysVisitorsAndOpensOne() {
        VisitorListActivity activity = open("{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"total\":\"3\",\"userNum\":\"1\",\"visit\":["
                + "{\"vuid\":\"9\",\"vusername\":\"来访者\",\"avatar\":\"\",\"dateline\":\"10:00\",\"fans\":\"2\",\"mutual\":\"-1\"}]}}");
        RecyclerView rv = activity.findViewById(R.id.recycleView_visitor_list_activity);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("今日访客", ((TextView) activity.findViewById(R.id.tv_title_visitor_list_activity)).getText().toString());
        // total 3 and userNum 1 from the reply become the two counts in this line.
        assertEquals("访客3(登录用户1)", ((TextView) activity.findViewById(R.id.tv_message_visitor_list_activity)).getText().toString());
        // The type extra is passed through unchanged as the request's type field.
        assertEquals("1", backend.last("/api/visitor").fields.get("type"));
        clickRow(rv, 0);
        assertTrue(texts(rv).contains("来访者"));
        Intent next = nextStarted(activity);
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        // The row's vuid, not the list owner's uid, becomes the uid extra of the started page.
        assertEquals("9", next.getStringExtra("uid"));
    }

    @Test
    public void backendErrorIsShown() {
        open("{\"errnum\":\"E10001\",\"errmsg\":\"无权查看\"}");
        waitFor(() -> toastShown("无权查看"));
    }
}
