/*
 * Checks AttentionIndustryActivity, which lists industries from /api/shang/follow as groups with
 * child rows, and follows a child through /api/shang/addFollow. open expands the only group and
 * lays out the list, so the child row and its +关注 button can be found by text. Following needs a
 * login; otherwise the tap only toasts.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.attentionindustry;

import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AttentionIndustryActivityTest extends RewardGoldTestBase {

    /**
     * One group, id 3, has one child, id 12, with is_follow 0, so the child row shows +关注.
     */
    public static final String INDUSTRIES = "{\"data\":[{\"id\":\"3\",\"name\":\"设计\",\"child\":[{\"id\":\"12\",\"name\":\"平面设计\",\"is_follow\":\"0\"}]}]}";

    private ExpandableListView open() {
        backend.answer("/api/shang/follow", INDUSTRIES);
        AttentionIndustryActivity activity = Robolectric.buildActivity(AttentionIndustryActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.listView_attention_industry_activity);
        // The adapter is set only after the follow list arrives, so expanding earlier would have
        // no group 0.
        waitFor(() -> list.getExpandableListAdapter() != null);
        list.expandGroup(0);
        layout(list);
        return list;
    }

    @Test
    public void followsOneIndustry() {
        login("7");
        ExpandableListView list = open();
        assertTrue(texts(list).contains("平面设计"));
        backend.answer("/api/shang/addFollow", "{\"errnum\":\"E00000\"}");
        clickText(list, "+关注");
        // The list is laid out again inside the wait, since the new 已关注 label shows only after the
        // rows are rebuilt.
        waitFor(() -> { layout(list); return texts(list).contains("已关注"); });
        // The child's id is sent with action add.
        assertEquals("12", backend.last("/api/shang/addFollow").fields.get("id"));
        assertEquals("add", backend.last("/api/shang/addFollow").fields.get("action"));
    }

    @Test
    public void followAllAsksForEveryIndustryAndReloads() {
        ExpandableListView list = open();
        // Clearing drops the first list request, so the wait below sees only the reload that
        // follows the follow-all.
        backend.clear();
        backend.answer("/api/shang/addFollow", "{\"errnum\":\"E00000\"}");
        ((View) list.getParent()).getRootView().findViewById(R.id.tv_focus_all_attention_industry_activity).performClick();
        waitFor(() -> backend.last("/api/shang/follow") != null);
        // Follow-all sends id -1 instead of an industry id.
        assertEquals("-1", backend.last("/api/shang/addFollow").fields.get("id"));
    }

    @Test
    public void followRefusals() {
        ExpandableListView list = open();
        clickText(list, "+关注");
        // Logged out, the tap toasts at once, with no wait needed.
        assertEquals("请登录后操作", toast());
        login("7");
        backend.answer("/api/shang/addFollow", "{\"errnum\":\"E00002\",\"errmsg\":\"关注失败\"}");
        clickText(list, "+关注");
        // A failing errnum toasts the server's errmsg.
        waitFor(() -> "关注失败".equals(toast()));
    }
}
