/*
 * Tests how UserFollowFansActivity builds its pager from the Intent it is given. In the owner case
 * the Intent comes from clicking the fans count in user 5's own space while logged in as 5, and it
 * carries friendNum "2". The pager then has three pages, opens on the third, and titles it "我的粉丝".
 * In the visitor case an Intent with TYPE 0 is built by hand, giving two pages that open on the
 * first, "他的关注".
 */
package zxlt.com.zxlt.mvp.ui.activity.userfollow;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.click;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.login;
import static zxlt.com.zxlt.mvp.ui.fragment.message.MsgFragmentTest.nextStarted;
import static zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivityTest.openSpace;

public class UserFollowFansActivityTest extends AppTestBase {

    @Test
    public void ownerFansOpenOnTheFansTabOfThree() {
        login("5");
        MerchantHomePageActivity space = openSpace(backend, "5", 0);
        click(space.findViewById(R.id.tv_fans_personal_activity));
        Intent intent = nextStarted(space);
        assertEquals("2", intent.getStringExtra("friendNum"));
        UserFollowFansActivity activity = Robolectric.buildActivity(UserFollowFansActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_fans);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("我的粉丝", pager.getAdapter().getPageTitle(2));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void visitorSeesFollowsAndFans() {
        // TYPE 0 with a uid and the follow and fan counts, as a visitor's space would send them.
        Intent intent = new Intent().putExtra("TYPE", 0).putExtra("uid", "5").putExtra("fng_num", "4").putExtra("fans_num", "12");
        UserFollowFansActivity activity = Robolectric.buildActivity(UserFollowFansActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_fans);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("他的关注", pager.getAdapter().getPageTitle(0));
        assertEquals(0, pager.getCurrentItem());
    }
}
