/*
 * Checks the reply tab (index 1) of user 5's space, viewed by user 7. The list must request
 * replies by level, open a replied post, and switch level from its header. It must also follow an
 * author and surface an error. The list holds a header row at position 0 followed by the post
 * rows, which is why one post gives two items.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.reply;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.list;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.openSpace;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.page;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.post;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.lastToast;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;

public class ReplyFragmentTest extends AppTestBase {

    @Test
    public void listsRepliesByLevelAndOpensOne() {
        login("7");
        // One replied post, tid 71; the detail intent is expected to carry pid "p71" for it.
        backend.answer("/api/reply", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("71", "回复过的帖") + "]}");
        MerchantHomePageActivity activity = openSpace(backend, "5", 1);
        ReplyFragment reply = page(activity, ReplyFragment.class);
        RecyclerView rv = list(reply.getView());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The first load asks for level 1 replies of the space owner, uid 5.
        assertEquals("1", backend.last("/api/reply").fields.get("level"));
        assertEquals("5", backend.last("/api/reply").fields.get("uid"));
        nextStarted(activity);
        // The last row is the post row, below the header.
        shownRow(rv, rv.getAdapter().getItemCount() - 1).performClick();
        Intent next = nextStarted(activity);
        assertEquals(ContentDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("tid"));
        assertEquals("p71", next.getStringExtra("pid"));
        // Clearing means the next /api/reply recorded can only come from the level switch.
        backend.clear();
        // The second-level button in the header row must request level 2 starting again at page 1.
        shownRow(rv, 0).findViewById(R.id.rb_second_reply_fragment_header).performClick();
        waitFor(() -> backend.last("/api/reply") != null);
        assertEquals("2", backend.last("/api/reply").fields.get("level"));
        assertEquals("1", backend.last("/api/reply").fields.get("p"));
    }

    @Test
    public void followsTheAuthorOfTheFirstRow() {
        login("7");
        backend.answer("/api/reply", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("71", "回复过的帖") + "]}");
        backend.answer("/api/follow/add", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        ReplyFragment reply = page(openSpace(backend, "5", 1), ReplyFragment.class);
        RecyclerView rv = list(reply.getView());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is the first post row; its follow button is expected to send op "add" with fuid
        // "5".
        shownRow(rv, 1).findViewById(R.id.btn_head_user_attention).performClick();
        waitFor(() -> backend.last("/api/follow/add") != null);
        assertEquals("add", backend.last("/api/follow/add").fields.get("op"));
        assertEquals("5", backend.last("/api/follow/add").fields.get("fuid"));
        // The button turning to 已关注 is awaited first, so the fans label is read after the follow
        // reply is applied.
        waitFor(() -> "已关注".equals(((TextView) shownRow(rv, 1).findViewById(R.id.btn_head_user_attention)).getText().toString()));
        assertEquals("粉丝 13", ((TextView) shownRow(rv, 1).findViewById(R.id.tv_head_user_fans)).getText().toString());
    }

    @Test
    public void backendErrorIsShown() {
        // The space request is answered with an empty list and nobody is logged in, so only the
        // reply request's error is in play.
        backend.answer("/api/space", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[]}");
        backend.answer("/api/reply", "{\"errnum\":\"E00099\",\"errmsg\":\"暂无权限\"}");
        openSpace(backend, "5", 1);
        // lastToast checks only the most recent toast, so the error must be the last one shown.
        waitFor(() -> "暂无权限".equals(lastToast()));
    }
}
