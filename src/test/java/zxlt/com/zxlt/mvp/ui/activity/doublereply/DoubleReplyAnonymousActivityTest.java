/*
 * Checks the two-choice screen of DoubleReplyAnonymousActivity. The public tick shows by default,
 * and clicking the private row shows the private tick. Back returns "匿名" in the "content" extra. A
 * fresh instance then starts with the public tick hidden.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DoubleReplyAnonymousActivityTest extends AppTestBase {

    @Test
    public void choosingAnonymousIsKeptAndReturned() {
        DoubleReplyAnonymousActivity activity = Robolectric.buildActivity(DoubleReplyAnonymousActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_img_anonymous_public).getVisibility());
        activity.findViewById(R.id.rl_anonymous_private).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_img_anonymous_private).getVisibility());
        activity.findViewById(R.id.iv_release_anonymous_back).performClick();
        assertEquals("匿名", shadowOf(activity).getResultIntent().getStringExtra("content"));
        // A second, separate instance still starts on the private choice, so the selection is kept
        // outside the activity object itself.
        DoubleReplyAnonymousActivity again = Robolectric.buildActivity(DoubleReplyAnonymousActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.iv_img_anonymous_public).getVisibility());
    }
}
