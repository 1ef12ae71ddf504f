/*
 * Checks RewardHomeActivity: category taps, list row taps, pull-to-refresh and load-more failures,
 * the publish permission flow and the stored-draft offer. open() registers MENU and LIST and waits
 * until both the category RecyclerView and page 0's list hold two rows, so every test starts from
 * a loaded screen. MENU and LIST are public so the classify screen's tests reuse LIST, and list()
 * finds the RecyclerView inside the RewardListFragment at a given pager page. Publish tests call
 * login first and register the permit answer after open(), since the permit request goes out only
 * on the publish click.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.publish.RewardPublishActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.fragment.reward.RewardListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.activity.search.searchforum.SearchForumActivityTest.pullUp;


public class RewardHomeActivityTest extends RewardGoldTestBase {

    /**
     * Entry id 5 is the category the first test opens; the "-1" entry is the one at position 1
     * that sends a logged-out user to LoginActivity.
     */
    public static final String MENU = "{\"errnum\":\"E00000\",\"data\":[{\"id\":\"5\",\"name\":\"设计\"},{\"id\":\"-1\",\"name\":\"我的\"}]}";
    /**
     * Row tid 31 with verify 1 opens the detail screen; row tid 32 with verify 2 is answered with
     * a revoked toast instead.
     */
    public static final String LIST = "{\"errnum\":\"E00000\",\"data\":{\"list\":[{\"tid\":\"31\",\"subject\":\"做个海报\",\"money\":\"50\",\"displayorder\":\"1\",\"verify\":\"1\"},"
            + "{\"tid\":\"32\",\"subject\":\"撤掉的\",\"money\":\"9\",\"displayorder\":\"1\",\"verify\":\"2\"}],"
            + "\"processing\":{\"total\":\"3\",\"money\":\"120\",\"unit\":\"元\"},\"over\":{\"total\":\"7\",\"money\":\"300\",\"unit\":\"元\"}}}";

    private RewardHomeActivity open() {
        backend.answer("/api/shang/menu", MENU).answer("/api/shang", LIST);
        Intent intent = new Intent().putExtra("title", "悬赏大厅");
        RewardHomeActivity activity = Robolectric.buildActivity(RewardHomeActivity.class, intent).setup().get();
        // Two rows here match MENU's two entries, and the next wait matches LIST's two rows.
        waitFor(() -> count(activity.mRecycleView) == 2);
        waitFor(() -> count(list(activity, 0)) == 2);
        return activity;
    }

    /** Taps the list's row at position once it is laid out. */
    private static void tap(RecyclerView rv, int position) {
        // A row has a view holder only once it is laid out and bound, so polling here keeps the
        // click from hitting a null holder.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * page is the pager index of the RewardListFragment whose list is returned.
     */
    static RecyclerView list(androidx.fragment.app.FragmentActivity activity, int page) {
        return inFragment(activity, RewardListFragment.class, page, R.id.recycleView_reward_fragment);
    }

    @Test
    public void opensWithCategoriesListsAndMarqueeAndOpensACategory() {
        RewardHomeActivity activity = open();
        assertEquals("悬赏大厅", ((TextView) activity.findViewById(R.id.tv_title_reword_home_activity)).getText().toString());
        assertTrue(texts(list(activity, 0)).contains("做个海报"));
        assertTrue(texts(activity.mMarqueeView).toString().contains("进行中"));
        tap(activity.mRecycleView, 0);
        Intent next = next();
        assertEquals(RewardClassifyActivity.class.getName(), next.getComponent().getClassName());
        // The tapped category's id and name travel as the "pid" and "title" extras.
        assertEquals("5", next.getStringExtra("pid"));
        assertEquals("设计", next.getStringExtra("title"));
    }

    @Test
    public void failedLoadMoreEndsThePullAndAsksForThatPageAgain() {
        RewardHomeActivity activity = open();
        // Waiting for both startup list requests means the count of 3 below stands for exactly one
        // load-more request.
        waitFor(() -> backend.count("/api/shang") == 2);
        SmartRefreshLayout refresh = inFragment(activity, RewardListFragment.class, 0, R.id.refreshLayout_reward_fragment);
        // An HTML body cannot be read as the JSON answer, so the load-more fails.
        backend.answer("/api/shang", "<html>");
        pullUp(refresh);
        // scrollY back at 0 shows the pull was ended even though the page failed.
        waitFor(() -> backend.count("/api/shang") == 3 && refresh.getScrollY() == 0);
        assertEquals("2", backend.last("/api/shang").fields.get("page"));
        backend.answer("/api/shang", LIST);
        pullUp(refresh);
        waitFor(() -> count(list(activity, 0)) == 4);
        // The failed page was not counted as loaded, so the retry asks for page 2 again and
        // appends to reach four rows.
        assertEquals("2", backend.last("/api/shang").fields.get("page"));
    }

    @Test
    public void refusedRefreshEndsThePull() {
        RewardHomeActivity activity = open();
        waitFor(() -> backend.count("/api/shang") == 2);
        SmartRefreshLayout refresh = inFragment(activity, RewardListFragment.class, 0, R.id.refreshLayout_reward_fragment);
        // Any errnum other than E00000 is a refusal; its errmsg is shown as a toast.
        backend.answer("/api/shang", "{\"errnum\":\"E00001\",\"errmsg\":\"服务繁忙\"}");
        assertTrue(refresh.autoRefresh());
        waitFor(() -> "服务繁忙".equals(toast()));
        // Polling until a second autoRefresh is accepted shows that the refused refresh was ended.
        waitFor(() -> refresh.autoRefresh());
    }

    @Test
    public void myRewardsEntryAsksForLoginFirst() {
        RewardHomeActivity activity = open();
        // Position 1 is MENU's "-1" entry; with no login it opens LoginActivity and shows the
        // login prompt toast.
        tap(activity.mRecycleView, 1);
        assertEquals(LoginActivity.class.getName(), nextClass());
        assertEquals("请先登录", toast());
    }

    @Test
    public void listRowOpensDetailAndRevokedRowOnlyTells() {
        RewardHomeActivity activity = open();
        RecyclerView rv = list(activity, 0);
        tap(rv, 0);
        Intent next = next();
        assertEquals(RewardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("tid"));
        tap(rv, 1);
        // The revoked row starts nothing; it only shows this toast.
        assertEquals("此订单已被撤销", toast());
    }

    @Test
    public void publishWithPermitOpensEditor() {
        login("7");
        RewardHomeActivity activity = open();
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"data\":{\"allow\":1}}");
        activity.findViewById(R.id.tv_publish_reword_home_activity).performClick();
        // settle lets the permit answer arrive before the started activity is looked for.
        settle();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, as a lambda cannot
        // assign a local.
        waitFor(() -> (next[0] = next()) != null);
        assertEquals(RewardPublishActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void publishRefusedShowsTheServerMessage() {
        login("7");
        RewardHomeActivity activity = open();
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"data\":{\"allow\":0,\"message\":\"等级不够\"}}");
        activity.findViewById(R.id.tv_publish_reword_home_activity).performClick();
        // An "allow" of 0 shows a dialog carrying the server's message instead of opening the
        // editor.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("等级不够"));
    }

    @Test
    public void menuErrorIsShown() {
        backend.answer("/api/shang/menu", "{\"errnum\":\"E00001\",\"errmsg\":\"菜单出错\"}").answer("/api/shang", LIST);
        Robolectric.buildActivity(RewardHomeActivity.class, new Intent()).setup();
        waitFor(() -> "菜单出错".equals(toast()));
    }

    @Test
    public void storedDraftIsOfferedBeforePublishing() {
        login("7");
        // A draft stored under "spDraftReward" makes the publish click offer it first; choosing
        // "继续编辑" opens the editor with isDraft true.
        com.blankj.utilcode.util.SPUtils.getInstance().put("spDraftReward", "{\"publishBeans\":[]}");
        RewardHomeActivity activity = open();
        backend.answer("/api/permit/publish", "{\"errnum\":\"E00000\",\"data\":{\"allow\":1}}");
        activity.findViewById(R.id.tv_publish_reword_home_activity).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        clickText(dialog(), "继续编辑");
        Intent next = next();
        assertEquals(RewardPublishActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDraft", false));
    }
}
