/*
 * Checks the topics tab (index 0) of user 5's space. Two posts from /api/space are listed, and
 * opening one passes tid, pid, fid and uid to the detail screen. When a guest's request is
 * refused, the screen asks them to log in.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.subject;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.list;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.openSpace;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.page;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.post;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;

public class SubjectFragmentTest extends AppTestBase {

    @Test
    public void listsTheUsersTopicsAndOpensOne() {
        login("7");
        backend.answer("/api/space", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("61", "第一帖") + "," + post("62", "第二帖") + "]}");
        MerchantHomePageActivity activity = openSpace(backend, "5", 0);
        RecyclerView rv = list(page(activity, SubjectFragment.class).getView());
        // ">= 2" allows extra leading rows; the two posts are taken as the last two items.
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        assertEquals("5", backend.last("/api/space").fields.get("uid"));
        nextStarted(activity);
        // first is the index of the first post row counted from the end, so first + 1 is post 62.
        int first = rv.getAdapter().getItemCount() - 2;
        shownRow(rv, first + 1).performClick();
        assertTrue(texts(rv).contains("第二帖"));
        Intent next = nextStarted(activity);
        assertEquals(ContentDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("62", next.getStringExtra("tid"));
        assertEquals("p62", next.getStringExtra("pid"));
        // fid "2" and pid "p62" are the values the detail screen is expected to receive for post
        // 62.
        assertEquals("2", next.getStringExtra("fid"));
        // uid is the space owner's, 5, not the viewer's, 7.
        assertEquals("5", next.getStringExtra("uid"));
    }

    @Test
    public void missingUserAsksAGuestToLogIn() {
        // The reply tab is answered empty and nobody is logged in, so only the space request's
        // refusal matters.
        backend.answer("/api/reply", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[]}");
        backend.answer("/api/space", "{\"errnum\":\"E00001\",\"errmsg\":\"被访问者的标识不能为空!\"}");
        openSpace(backend, "5", 0);
        // The guest sees "请先登录!", not the server's errmsg.
        waitFor(() -> "请先登录!".equals(lastToast()));
    }
}
