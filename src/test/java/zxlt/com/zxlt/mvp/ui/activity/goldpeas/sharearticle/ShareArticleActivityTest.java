/*
 * Tests the share-article screen, whose three requests (marquee, remaining chances and reward
 * list) are scripted up front. open waits until all three have been sent and then settles. When
 * chances are above zero, the chance text holds a clickable span that opens a lottery dialog whose
 * WebView URL carries type 6. A marquee item opens the author's merchant home page.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ShareArticleActivity and the lottery dialog it opens (type 6). */
public class ShareArticleActivityTest extends RewardGoldTestBase {

    private ShareArticleActivity open(String chances, String awards) {
        login("7");
        backend.answer("/api/bean/scroll", "{\"errnum\":\"E00000\",\"data\":[{\"author\":\"小王\",\"bean_num\":\"5\",\"dateline\":\"12-01\",\"uid\":\"9\"}]}")
                .answer("/api/bean/chance", "{\"errnum\":\"E00000\",\"data\":{\"num\":\"" + chances + "\"}}")
                .answer("/api/share/reward", awards);
        ShareArticleActivity activity = Robolectric.buildActivity(ShareArticleActivity.class).setup().get();
        // The three requests may go out in any order, so all three are awaited before settling.
        waitFor(() -> backend.last("/api/bean/chance") != null && backend.last("/api/share/reward") != null
                && backend.last("/api/bean/scroll") != null);
        settle();
        return activity;
    }

    @Test
    public void chancesOpenTheLotteryAndMarqueeOpensTheSharer() {
        ShareArticleActivity activity = open("2", ShareArticleRecordActivityTest.AWARDS);
        // The type field tells the backend which screen is asking: 6 for the chance query here and
        // 4 for the marquee.
        assertEquals("6", backend.last("/api/bean/chance").fields.get("type"));
        assertEquals("4", backend.last("/api/bean/scroll").fields.get("type"));
        // Two rows, one for each entry of AWARDS.
        assertEquals(2, ((ListView) activity.findViewById(R.id.listView_record_share_article_activity)).getAdapter().getCount());
        TextView chance = activity.findViewById(R.id.tv_chance_share_article_activity);
        assertEquals("您还剩2抽奖机会，点此抽奖", chance.getText().toString());
        // Clicking the span inside the chance text is what opens the lottery dialog.
        clickSpan(chance);
        String url = shadowOf(find(dialog(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("&type=6&"));
        // The marquee text joins author, bean count and date with two tabs. Clicking it starts the
        // merchant page with the entry's uid.
        clickText(activity.findViewById(R.id.marqueeView_share_article_activity), "小王分享文章获得5金豆\t\t12-01");
        Intent next = next();
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("uid"));
    }

    @Test
    public void noChanceNoAwards() {
        // Zero chances and an empty award list each show their own placeholder text.
        ShareArticleActivity activity = open("0", "{\"errnum\":\"E00000\",\"data\":[]}");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("您今日还未成功分享文章"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("暂无奖励记录"));
    }

    @Test
    public void serverErrorIsShown() {
        open("1", "{\"errnum\":\"E00001\",\"errmsg\":\"请先登录\"}");
        // The errmsg of the reward answer becomes the toast.
        assertEquals("请先登录", toast());
    }
}
