/*
 * Exercises the goods detail screen after a single detail request. It checks the rendered fields;
 * the links to reviews, merchant, dialler and picture preview; the tab bar that follows scrolling;
 * the login gate on buying; sharing; and how failed or deep-linked pages behave. Every test goes
 * through open(Intent), which blocks until /api/tuangou/detail has been requested and the UI has
 * settled, so later assertions can read views directly.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.housetype.HouseTypePicturePreviewActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment.GoodsCommentActivity;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.comment.GoodsCommentActivityTest;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.order.pay.GoodsOrderActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.MainActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

public class GoodsDetailsActivityTest extends GroupBuyingTestBase {

    /**
     * Fixed detail answer: two banner images, one preview review, rating counts 3/1/0 with
     * ratingNum 4, mode_type ["1"] and is_show "1". Its message holds twenty identical text
     * blocks, which give the detail section enough height for the scroll positions the tab test
     * uses.
     */
    static final String DETAIL = ok("{\"ad_slogan\":\"周末可用\",\"address\":\"人民路1号\",\"author\":\"好味餐厅\",\"authorid\":\"9\","
            + "\"avatar\":\"\",\"evaluate\":[" + GoodsCommentActivityTest.review("301", "0") + "],\"img\":[\"a.png\",\"b.png\"],"
            + "\"inventory\":\"100\",\"is_show\":\"1\",\"message\":["
            + String.join(",", java.util.Collections.nCopies(20, "{\"type\":1,\"content\":{\"info\":\"两荤一素，米饭两份\"}}")) + "],"
            + "\"mode_type\":[\"1\"],\"phone\":\"13800000000\",\"price\":\"99\","
            + "\"purchase_price\":\"59\",\"rating\":{\"perfect\":\"3\",\"good\":\"1\",\"bad\":\"0\"},\"ratingNum\":\"4\",\"sales\":\"12\","
            + "\"shareurl\":\"http://127.0.0.1/s/71\",\"shelf_end\":\"2020-12-31\",\"subject\":\"双人套餐\"}");

    /**
     * Waits on the detail request rather than on a view, then settles, so views bound from the
     * response are in place on return. The error tests rely on this, since they read their toast
     * or dialog right after.
     */
    private GoodsDetailsActivity open(Intent intent) {
        GoodsDetailsActivity activity = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        waitFor(() -> backend.last("/api/tuangou/detail") != null);
        settle();
        return activity;
    }

    /**
     * Stubs DETAIL before the activity is built, ahead of its first detail request.
     */
    private GoodsDetailsActivity open() {
        backend.answer("/api/tuangou/detail", DETAIL);
        return open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("tid", "71"));
    }

    @Test
    public void showsTheGoodsAndOpensReviewsMerchantCallAndPictures() {
        GoodsDetailsActivity activity = open();
        assertEquals("71", backend.last("/api/tuangou/detail").fields.get("tid"));
        View root = activity.findViewById(android.R.id.content);
        // 59 is purchase_price and 99 is price. The other strings are the slogan, review and
        // rating counts, merchant name, address, shelf end and inventory from DETAIL.
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("双人套餐", "59", "99", "周末可用", "用户点评(4)",
                "好评(3)", "中评(1)", "差评(0)", "好味餐厅", "人民路1号", "2020-12-31", "100")));
        // With mode_type ["1"] only the send label is visible and the reach-store label is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_send_goods_details_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_reach_store_goods_details_activity).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom_goods_details_activity).getVisibility());

        // The perfect-rating button opens the review list with rating "1", and the more-reviews
        // link opens it with "0". Both carry the tid.
        click(activity.findViewById(R.id.rb_perfect_goods_details_activity));
        Intent comments = next(activity, GoodsCommentActivity.class);
        assertEquals("1", comments.getStringExtra("rating"));
        assertEquals("71", comments.getStringExtra("tid"));
        click(activity.findViewById(R.id.tv_more_comment_goods_details_activity));
        assertEquals("0", next(activity, GoodsCommentActivity.class).getStringExtra("rating"));
        click(activity.findViewById(R.id.cl_goods_details_activity));
        assertEquals("9", next(activity, MerchantHomePageActivity.class).getStringExtra("uid"));

        // The call button builds an ACTION_DIAL intent for the phone field. Dialling this way
        // needs no call permission.
        click(activity.findViewById(R.id.iv_call_goods_details_activity));
        Intent dial = LaunchKit.nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // The banner's first child is its pager. Clicking the first page opens the picture preview
        // with both img entries, in order, as imgLists.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner_house_type_detail_activity)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent pictures = next(activity, HouseTypePicturePreviewActivity.class);
        assertEquals(java.util.Arrays.asList("a.png", "b.png"), pictures.getStringArrayListExtra("imgLists"));
    }

    @Test
    public void tabsScrollToTheirSectionAndFollowTheScroll() {
        GoodsDetailsActivity activity = open();
        ConsecutiveScrollerLayout scroller = activity.findViewById(R.id.scrollerLayout_goods_details_activity);
        SlidingTabLayout tabs = activity.findViewById(R.id.tabLayout_goods_detail_activity);
        ViewPager pager = activity.findViewById(R.id.vp_goods_detail_activity);
        View comment = activity.findViewById(R.id.cl_comment_goods_details_activity);
        View detail = activity.findViewById(R.id.ll_detail_goods_details_activity);

        ((View) tabs.getTitleView(2).getParent()).performClick();
        // Tapping the third tab sets scrollY to detail.getTop() minus comment.getHeight(), for
        // example 1700 if those measured 2000 and 300. It also moves the pager to page 2 and shows
        // the tab bar.
        assertEquals(detail.getTop() - comment.getHeight(), scroller.getScrollY());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // Scrolling 10 px past the comment block's top selects tab 1 and pager page 1, so the tabs
        // follow scrolling as well as driving it.
        scroller.scrollTo(0, comment.getTop() + 10);
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(1, pager.getCurrentItem());
        scroller.scrollTo(0, 0);
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(View.GONE, tabs.getVisibility());
    }

    @Test
    public void buyingNeedsALoginThenOpensTheOrder() {
        GoodsDetailsActivity activity = open();
        View buy = activity.findViewById(R.id.tv_buy_goods_details_activity);
        // The buy button must be laid out with a height and show on screen; otherwise the click
        // below would not test a reachable button.
        assertTrue(buy.getHeight() > 0 && buy.getGlobalVisibleRect(new android.graphics.Rect()));
        click(buy);
        assertEquals("请先登录", LaunchKit.lastToast());
        next(activity, LoginActivity.class);

        // LaunchKit.letClicksThrough and login("7") run before the second click, which then opens
        // the order screen with tid 71.
        LaunchKit.letClicksThrough();
        LaunchKit.login("7");
        click(activity.findViewById(R.id.tv_buy_goods_details_activity));
        assertEquals("71", next(activity, GoodsOrderActivity.class).getStringExtra("tid"));
    }

    @Test
    public void shareToAFriendReportsTheShare() {
        backend.answer("/api/common/share", ok("{}"));
        GoodsDetailsActivity activity = open();
        // The more button opens a dialog whose share-to-friend entry reports the share with tid 71
        // and type "1".
        click(activity.findViewById(R.id.iv_more_goods_details_activity));
        dialog().findViewById(R.id.tv_share_friend).performClick();
        waitFor(() -> backend.last("/api/common/share") != null);
        assertEquals("71", backend.last("/api/common/share").fields.get("tid"));
        assertEquals("1", backend.last("/api/common/share").fields.get("type"));
    }

    @Test
    public void soldOutShowsADialogThatClosesThePage() {
        // Error code E00021 is handled apart from other errors: its message appears in a dialog
        // whose close button finishes the activity.
        backend.answer("/api/tuangou/detail", error("E00021", "商品已下架"));
        GoodsDetailsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("tid", "71"));
        assertTrue(texts(dialog()).contains("商品已下架"));
        withText(dialog(), "关闭").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherErrorIsShown() {
        // Any other error code, here E00005, only produces a toast with its message.
        backend.answer("/api/tuangou/detail", error("E00005", "商品不存在"));
        open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("tid", "71"));
        assertEquals("商品不存在", LaunchKit.lastToast());
    }

    @Test
    public void backFromADeepLinkGoesToMain() {
        backend.answer("/api/tuangou/detail", DETAIL);
        // With isFromWelcome set, the back button starts MainActivity before finishing.
        GoodsDetailsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("tid", "71").putExtra("isFromWelcome", true));
        click(activity.findViewById(R.id.iv_back_goods_details_activity));
        next(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOnAPageWhoseDetailsFailedKeepsThePage() {
        backend.answer("/api/tuangou/detail", error("E00005", "商品不存在"));
        // After a failed detail load, the more button must not end the activity, even though no
        // detail data arrived.
        GoodsDetailsActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("tid", "71"));
        click(activity.findViewById(R.id.iv_more_goods_details_activity));
        assertFalse(activity.isFinishing());
    }
}
