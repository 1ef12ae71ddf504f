/*
 * Drives SystemMsgActivity with the extras a notification row carries, checks the shown message
 * and date, then taps the message's single link and reads the next-started intent. The three tests
 * differ only in the link's URL. tapLink therefore does the login, the build, the rendering checks
 * and the tap, and returns the intent for each test to check for its target screen and extras.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.discuss.DiscussActivity;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;

public class SystemMsgActivityTest extends AppTestBase {

    /** Opens the notification as SystemMsgFragment does and taps its only link. */
    private Intent tapLink(String href) {
        login("7");
        // The message is HTML with one anchor, and the assertion below expects the tags stripped
        // so that only the anchor text and the trailing words remain.
        Intent intent = new Intent().putExtra("id", "11").putExtra("dateline", "2小时前")
                .putExtra("message", "<a href=\"" + href + "\">这里</a> 有新消息");
        SystemMsgActivity activity = Robolectric.buildActivity(SystemMsgActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tv_system_msg_content);
        assertEquals("这里 有新消息", content.getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("2小时前"));
        // The cast needs the TextView to hold spanned text, and index 0 relies on the message
        // having exactly one ClickableSpan.
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        return nextStarted(activity);
    }

    @Test
    public void userLinkOpensTheUserSpace() {
        Intent next = tapLink("http://m.example.com/space?uid=5");
        assertEquals(MerchantHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("uid"));
    }

    @Test
    public void replyLinkOpensTheReplyThread() {
        // The query lists pid before tid, but each is checked by extra name, so order in the URL
        // does not matter; isMsg is expected true because the reply is opened from a notification.
        Intent next = tapLink("http://m.example.com/forum/childreply?pid=88&tid=66");
        assertEquals(DiscussActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("66", next.getStringExtra("tid"));
        assertEquals("88", next.getStringExtra("pid"));
        assertTrue(next.getBooleanExtra("isMsg", false));
    }

    @Test
    public void houseLinkOpensTheHouse() {
        // The hid query value is expected under a differently named extra, resoldHouseId, not
        // under hid.
        Intent next = tapLink("http://m.example.com/house/esf/detail?hid=42");
        assertEquals(ResoldHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("resoldHouseId"));
    }
}
