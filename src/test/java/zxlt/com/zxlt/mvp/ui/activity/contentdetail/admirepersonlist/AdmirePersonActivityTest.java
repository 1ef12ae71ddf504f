/*
 * Tests the list of users who tipped a post. The screen asks /api/reward/user for the post's tid
 * and page 1, then shows each tipper's name. A tap on a row opens MerchantHomePageActivity for
 * that tipper's uid, and an error errnum shows the server's errmsg as a toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.contentdetail.admirepersonlist;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.layOut;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.next;
import static zxlt.com.zxlt.mvp.ui.fragment.home.HomeFragmentTest.toasted;

public class AdmirePersonActivityTest extends AppTestBase {

    /** As the post detail's "more" opens it: the post's tid. */
    private AdmirePersonActivity open() {
        AdmirePersonActivity activity = Robolectric.buildActivity(AdmirePersonActivity.class,
                new Intent().putExtra("tid", "31")).setup().get();
        // Pending work from creation is let run before the test reads the screen; the answer was
        // registered before open(), so it is already available.
        settle();
        return activity;
    }

    @Test
    public void tippersAreListedAndOpenTheirHomePage() {
        backend.answer("/api/reward/user", "{\"errnum\":\"E00000\",\"errmsg\":\"ok\",\"data\":["
                + "{\"reward_uid\":\"21\",\"reward_name\":\"打赏人\",\"avatar\":\"\",\"smallicon\":\"\"}]}");
        AdmirePersonActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv_admire_person_activity);
        waitFor(() -> {
            // Layout is forced inside the poll because rows become child views only after a layout
            // pass, and texts reads the children.
            layOut(rv);
            return texts(rv).contains("打赏人");
        });
        assertEquals("31", backend.last("/api/reward/user").fields.get("tid"));
        assertEquals("1", backend.last("/api/reward/user").fields.get("p"));
        // Child 0 is the only tipper row; its reward_uid "21" must reach the next screen as "uid".
        rv.getChildAt(0).performClick();
        assertEquals("21", next(activity, MerchantHomePageActivity.class).getStringExtra("uid"));
    }

    @Test
    public void listErrorShowsTheServerMessage() {
        backend.answer("/api/reward/user", "{\"errnum\":\"E40001\",\"errmsg\":\"暂无打赏\"}");
        open();
        waitFor(() -> toasted("暂无打赏"));
    }
}
