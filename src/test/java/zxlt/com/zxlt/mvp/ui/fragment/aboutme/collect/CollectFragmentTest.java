/*
 * Checks the collections tab of the user's own space: listing collected posts, opening one, and
 * removing one through a confirm dialog. It also checks how paging behaves on pull-up and when the
 * screen is shown again. Helpers from MerchantHomePageActivityTest open the space on a given tab
 * and build post JSON. Helpers from MsgFragmentTest log in, click, and read started intents and
 * toasts. openMyCollections logs in as user 5, stores token "t5", scripts two posts (81, 82) and
 * waits until both rows are bound.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import android.app.Instrumentation;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.list;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.openSpace;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.page;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.post;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.toastShown;

public class CollectFragmentTest extends AppTestBase {

    /** My own space opened on the collections tab, as the Me tab's 收藏 entry does. */
    private RecyclerView openMyCollections() {
        // The viewer and the space owner are both user 5.
        login("5");
        SharedPrefsUtil.setStringPreference(RuntimeEnvironment.getApplication(), "token", "t5");
        backend.answer("/api/favorite", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("81", "收藏的帖") + "," + post("82", "另一帖") + "]}");
        // Tab index 2 is the collections page.
        MerchantHomePageActivity activity = openSpace(backend, "5", 2);
        RecyclerView rv = list(page(activity, CollectFragment.class).getView());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return rv;
    }

    @Test
    public void opensACollectedPost() {
        RecyclerView rv = openMyCollections();
        MerchantHomePageActivity activity = (MerchantHomePageActivity) rv.getContext();
        // The result is discarded, so the next call returns only what the row click starts.
        nextStarted(activity);
        shownRow(rv, 0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(ContentDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("81", next.getStringExtra("tid"));
    }

    @Test
    public void postWithoutVideoShowsNoPlayer() {
        RecyclerView rv = openMyCollections();
        // The post fixtures carry no video, so the row's player must stay hidden.
        assertFalse(shownRow(rv, 0).findViewById(R.id.JZ_videoPlayer).isShown());
    }

    @Test
    public void uncollectRemovesThePost() {
        RecyclerView rv = openMyCollections();
        backend.answer("/api/faorite/edit", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\"}");
        // The close icon on row 1 (post 82) opens a confirm dialog; the edit request is expected
        // only after dialog_yes.
        click(shownRow(rv, 1).findViewById(R.id.iv_head_user_close));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The removal is sent as op "del" with the post's tid.
        assertEquals("del", backend.last("/api/faorite/edit").fields.get("op"));
        assertEquals("82", backend.last("/api/faorite/edit").fields.get("tid"));
        assertEquals(true, toastShown("取消收藏成功"));
    }

    @Test
    public void refusedUncollectKeepsThePost() {
        RecyclerView rv = openMyCollections();
        // With an error reply, the list must stay at two rows while the errmsg is toasted.
        backend.answer("/api/faorite/edit", "{\"errnum\":\"E40001\",\"errmsg\":\"操作失败\"}");
        click(shownRow(rv, 0).findViewById(R.id.iv_head_user_close));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes));
        waitFor(() -> toastShown("操作失败"));
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void pullingUpBeforeAnyListArrivedAsksForPageTwo() {
        login("5");
        backend.answer("/api/favorite", "{\"errnum\":\"E40001\",\"errmsg\":\"稍后再试\"}");
        CollectFragment collect = page(openSpace(backend, "5", 2), CollectFragment.class);
        waitFor(() -> backend.last("/api/favorite") != null);
        settle(); // the refusal reaches the screen: no list yet
        // Even though no list is shown, the pull-up must request p=2, one past the refused first
        // page.
        pullUp(collect.getView().findViewById(R.id.smart_refresh_view_head));
        waitFor(() -> "2".equals(backend.last("/api/favorite").fields.get("p")));
    }

    @Test
    public void comingBackAfterLoadingMoreShowsEachPostOnce() {
        RecyclerView rv = openMyCollections();
        MerchantHomePageActivity activity = (MerchantHomePageActivity) rv.getContext();
        // The next page is scripted before pulling, with a third post 83, so the list grows to 3.
        backend.answer("/api/favorite", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("83", "第三帖") + "]}");
        pullUp(page(activity, CollectFragment.class).getView().findViewById(R.id.smart_refresh_view_head));
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // The first page is scripted again with 81 and 82, so the reload after returning gets the
        // same two posts.
        backend.answer("/api/favorite", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":[" + post("81", "收藏的帖") + "," + post("82", "另一帖") + "]}");
        Instrumentation back = InstrumentationRegistry.getInstrumentation(); // a post was opened and closed again
        // Pause, stop, restart, start and resume in this order is the sequence an activity goes
        // through when it is covered and then shown again.
        back.callActivityOnPause(activity);
        back.callActivityOnStop(activity);
        back.callActivityOnRestart(activity);
        back.callActivityOnStart(activity);
        back.callActivityOnResume(activity);
        // Coming back asks for page 1 again.
        waitFor(() -> "1".equals(backend.last("/api/favorite").fields.get("p")));
        settle();
        // Two rows, not two added to the three already shown, so each post appears once.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
