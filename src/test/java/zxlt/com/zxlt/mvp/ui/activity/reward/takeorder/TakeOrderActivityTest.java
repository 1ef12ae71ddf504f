/*
 * Covers TakeOrderActivity's two submit paths. A new bid on a thread goes to /api/shang/grabOrder
 * with tid and message, while an edit, started with isEdit and an id, goes to /api/shang/elc. Each
 * test logs in as user 7 and answers /api/shang/water with is_water 0 before the activity starts.
 * The other tests check the picture grid and the cases where submitting leaves the screen open.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.takeorder;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.RewardGoldTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static zxlt.com.zxlt.UploadKit.photo;
import static zxlt.com.zxlt.UploadKit.pick;
import static zxlt.com.zxlt.UploadKit.picked;

public class TakeOrderActivityTest extends RewardGoldTestBase {

    @Test
    public void bidsForAReward() {
        login("7");
        backend.answer("/api/shang/water", "{\"errnum\":\"E00000\",\"data\":{\"is_water\":0}}");
        backend.answer("/api/shang/grabOrder", "{\"errnum\":\"E00000\"}");
        TakeOrderActivity activity = Robolectric.buildActivity(TakeOrderActivity.class, new Intent().putExtra("tid", "31")).setup().get();
        ((EditText) activity.findViewById(R.id.et_content_take_order_activity)).setText("我能做，两天交稿");
        activity.findViewById(R.id.tv_confirm_take_order_activity).performClick();
        // Finishing the activity is the sign that the bid succeeded, so the recorded request is
        // read only after it.
        waitFor(activity::isFinishing);
        assertEquals("31", backend.last("/api/shang/grabOrder").fields.get("tid"));
        assertEquals("我能做，两天交稿", backend.last("/api/shang/grabOrder").fields.get("message"));
    }

    @Test
    public void editsABidKeepingItsImages() {
        login("7");
        backend.answer("/api/shang/water", "{\"errnum\":\"E00000\",\"data\":{\"is_water\":0}}");
        // The edit answer uses error code E10000 with a message, yet the screen still finishes and
        // shows that message as a toast.
        backend.answer("/api/shang/elc", "{\"errnum\":\"E10000\",\"errmsg\":\"修改待审核\"}");
        Intent intent = new Intent().putExtra("id", "77").putExtra("isEdit", true).putExtra("message", "旧留言")
                .putStringArrayListExtra("img", new ArrayList<>(Arrays.asList("https://img.example/toutiaoforum/a.jpg")));
        TakeOrderActivity activity = Robolectric.buildActivity(TakeOrderActivity.class, intent).setup().get();
        EditText content = activity.findViewById(R.id.et_content_take_order_activity);
        assertEquals("旧留言", content.getText().toString());
        content.setText("新留言");
        activity.findViewById(R.id.tv_confirm_take_order_activity).performClick();
        waitFor(activity::isFinishing);
        assertEquals("77", backend.last("/api/shang/elc").fields.get("id"));
        assertEquals("新留言", backend.last("/api/shang/elc").fields.get("message"));
        assertEquals("修改待审核", toast());
    }

    @Test
    public void aSecondPickAddsToTheFirst() throws Exception {
        login("7");
        backend.answer("/api/shang/water", "{\"errnum\":\"E00000\",\"data\":{\"is_water\":0}}");
        TakeOrderActivity activity = Robolectric.buildActivity(TakeOrderActivity.class, new Intent().putExtra("tid", "31")).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_take_order_activity);
        // The second pick is made on row 1, the cell after the first photo. A count of 3 means
        // both photos stayed in the grid along with one further cell.
        pick(activity, shownRow(grid, 0), picked(photo("a.jpg")));
        pick(activity, shownRow(grid, 1), picked(photo("b.jpg")));
        assertEquals(3, count(grid));
    }

    @Test
    public void emptyBidAndRefusalStay() {
        login("7");
        backend.answer("/api/shang/water", "{\"errnum\":\"E00000\",\"data\":{\"is_water\":0}}");
        TakeOrderActivity activity = Robolectric.buildActivity(TakeOrderActivity.class, new Intent().putExtra("tid", "31")).setup().get();
        // The empty-text refusal comes back at once as a toast, before any request, so no waiting
        // is needed.
        activity.findViewById(R.id.tv_confirm_take_order_activity).performClick();
        assertEquals("请输入内容后发布", toast());
        backend.answer("/api/shang/grabOrder", "{\"errnum\":\"E00007\",\"errmsg\":\"不能接自己的单\"}");
        ((EditText) activity.findViewById(R.id.et_content_take_order_activity)).setText("我来");
        settle();
        activity.findViewById(R.id.tv_confirm_take_order_activity).performClick();
        waitFor(() -> "不能接自己的单".equals(toast()));
        // A refusal such as E00007 shows its errmsg as a toast but, unlike a success, leaves the
        // activity open.
        assertFalse(activity.isFinishing());
    }
}
