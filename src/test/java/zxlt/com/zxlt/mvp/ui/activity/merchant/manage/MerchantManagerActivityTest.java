/*
 * Exercises the two reply tabs of MerchantManagerActivity. open() registers one-item replies for
 * the parent and child list paths, starts the activity with the navigation extras and waits until
 * both RecyclerViews hold one item. list() lays a RecyclerView out at 1080x1920 so that
 * getChildAt(0) returns a bound row. The show tests register an /api/manage/show reply and tap a
 * row's choice button. A success removes the row and sends id, level and company, while an error
 * code keeps the row and only toasts errmsg.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.manage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.CleanStateTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Reply management of a merchant post, opened from the post's navigation row
 * {parentNumber, childNumber, tid, type}: tab 一级回复 (Level1ReplyFragment) and 二级回复 (Level2ReplyFragment).
 */
public class MerchantManagerActivityTest extends CleanStateTestBase {

    /**
     * One first-level reply, id 620; its message is the text the first tab is expected to show.
     */
    private static final String PARENTS = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"list\":[{\"id\":\"620\","
            + "\"author\":\"小张\",\"avatar\":\"\",\"dateline\":\"刚刚\",\"fans\":\"1\",\"grouptitle\":\"Lv1\",\"img\":[],\"message\":\"价格实惠\"}]}}";
    /**
     * One second-level reply, id 630, nested with its parent; the second tab renders it as author
     * and message, so this item appears as 老李: 同感.
     */
    private static final String CHILDREN = "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":{\"list\":[{\"id\":\"630\","
            + "\"author\":\"老李\",\"message\":\"同感\",\"parent\":{\"author\":\"小张\",\"fan\":\"1\",\"message\":\"价格实惠\","
            + "\"dateline\":\"刚刚\",\"avatar\":\"\",\"img\":[],\"grouptitle\":\"Lv1\"}}]}}";

    private MerchantManagerActivity open() {
        // answer returns the backend, so both paths can be chained before the activity is built.
        backend.answer("/api/manage/parent", PARENTS).answer("/api/manage/child", CHILDREN);
        Intent intent = new Intent().putExtra("parentNumber", "1").putExtra("childNumber", "0")
                .putExtra("tid", "601").putExtra("type", "introduction");
        MerchantManagerActivity activity = Robolectric.buildActivity(MerchantManagerActivity.class, intent).setup().get();
        // Both tabs load at start, so waiting on both lists makes every test begin with both list
        // requests already recorded.
        waitFor(() -> list(activity, R.id.recycleView_level1_reply_fragment).getAdapter().getItemCount() == 1
                && list(activity, R.id.recycleView_level2_reply_fragment).getAdapter().getItemCount() == 1);
        return activity;
    }

    private static RecyclerView list(MerchantManagerActivity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Without an explicit measure and layout, the RecyclerView has no size and creates no
        // child rows; the EXACTLY specs force a full 1080 by 1920 pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void bothLevelsListTheirRepliesForThePost() {
        MerchantManagerActivity activity = open();
        // The tid extra is sent as tid, and the type extra travels as the company field.
        assertEquals("601", backend.last("/api/manage/parent").fields.get("tid"));
        assertEquals("introduction", backend.last("/api/manage/child").fields.get("company"));
        assertTrue(texts(list(activity, R.id.recycleView_level1_reply_fragment)).contains("价格实惠"));
        assertTrue(texts(list(activity, R.id.recycleView_level2_reply_fragment)).contains("老李: 同感"));
    }

    @Test
    public void showingAFirstLevelReplyTakesItOffTheList() {
        MerchantManagerActivity activity = open();
        backend.answer("/api/manage/show", "{\"errnum\":\"E00000\",\"errmsg\":\"已设为精选\"}");
        RecyclerView rv = list(activity, R.id.recycleView_level1_reply_fragment);
        // The level field tells the tabs apart: it is 1 here and 2 for the second tab.
        click(rv.getChildAt(0).findViewById(R.id.tv_choiceness_item_level1_message));
        // On errnum E00000 the row is dropped locally, so the count falls from 1 to 0.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("620", backend.last("/api/manage/show").fields.get("id"));
        assertEquals("1", backend.last("/api/manage/show").fields.get("level"));
        assertTrue(toasted("已设为精选"));
    }

    @Test
    public void showingASecondLevelReplyTakesItOffTheList() {
        MerchantManagerActivity activity = open();
        backend.answer("/api/manage/show", "{\"errnum\":\"E00000\",\"errmsg\":\"已设为精选\"}");
        RecyclerView rv = list(activity, R.id.recycleView_level2_reply_fragment);
        click(rv.getChildAt(0).findViewById(R.id.tv_choice_item_level2_message));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("630", backend.last("/api/manage/show").fields.get("id"));
        assertEquals("2", backend.last("/api/manage/show").fields.get("level"));
        assertEquals("introduction", backend.last("/api/manage/show").fields.get("company"));
    }

    @Test
    public void refusedShowKeepsTheReply() {
        MerchantManagerActivity activity = open();
        backend.answer("/api/manage/show", "{\"errnum\":\"E00002\",\"errmsg\":\"精选已满\"}");
        RecyclerView rv = list(activity, R.id.recycleView_level2_reply_fragment);
        click(rv.getChildAt(0).findViewById(R.id.tv_choice_item_level2_message));
        // With E00002 the activity only toasts errmsg; after the toast appears, the list still
        // holds its one reply.
        waitFor(() -> toasted("精选已满"));
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void refusedListIsToasted() {
        backend.answer("/api/manage/parent", "{\"errnum\":\"E00005\",\"errmsg\":\"无权管理\"}")
                .answer("/api/manage/child", "{\"errnum\":\"E00005\",\"errmsg\":\"无权管理\"}");
        // Both lists are refused with the same message, so one toast check covers the error
        // handling of either tab.
        Robolectric.buildActivity(MerchantManagerActivity.class, new Intent().putExtra("parentNumber", "0")
                .putExtra("childNumber", "0").putExtra("tid", "601").putExtra("type", "summary")).setup();
        waitFor(() -> toasted("无权管理"));
    }
}
