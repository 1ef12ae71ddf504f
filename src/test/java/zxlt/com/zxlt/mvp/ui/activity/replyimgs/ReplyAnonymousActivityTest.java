/*
 * Checks that ReplyAnonymousActivity reports its choice in the "content" extra: "公开" when left
 * untouched, and "匿名" after its private row is tapped. It also checks that each row shows its own
 * label.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReplyAnonymousActivityTest extends AppTestBase {

    @Test
    public void publicIsTheDefaultAndAnonymousIsReturnedOnceChosen() {
        ReplyAnonymousActivity activity = Robolectric.buildActivity(ReplyAnonymousActivity.class).setup().get();
        // Back with no choice made still sets a result, so the default is returned.
        activity.onBackPressed();
        assertEquals("公开", shadowOf(activity).getResultIntent().getStringExtra("content"));
        // A fresh activity is built so the earlier choice cannot carry over. Here the back icon,
        // not the back key, delivers the result.
        ReplyAnonymousActivity again = Robolectric.buildActivity(ReplyAnonymousActivity.class).setup().get();
        again.findViewById(R.id.rl_anonymous_private).performClick();
        again.findViewById(R.id.iv_release_anonymous_back).performClick();
        assertEquals("匿名", shadowOf(again).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void bothChoicesShowTheirLabelsOnTheirRows() {
        ReplyAnonymousActivity activity = Robolectric.buildActivity(ReplyAnonymousActivity.class).setup().get();
        assertTrue(texts(activity.findViewById(R.id.rl_anonymous_public)).contains("公开"));
        assertTrue(texts(activity.findViewById(R.id.rl_anonymous_private)).contains("匿名"));
    }
}
