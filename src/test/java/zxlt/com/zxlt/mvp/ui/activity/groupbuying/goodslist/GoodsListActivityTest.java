/*
 * Checks the merchant goods list opened with a uid extra. It requests page 1 of /api/tuangou/goods
 * for that uid and shows each row's subject, and a row tap opens the goods detail with that row's
 * tid. A server error ends up as a toast.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodslist;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zxlt.com.zxlt.LaunchKit;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.GroupBuyingTestBase;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.goodsdetails.GoodsDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsListActivityTest extends GroupBuyingTestBase {

    private GoodsListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("uid", "9");
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    @Test
    public void merchantGoodsOpenTheirDetail() {
        // A bare array answer, unlike the home screen, whose goods come wrapped in a list object.
        backend.answer("/api/tuangou/goods", ok("[{\"tid\":\"72\",\"img\":\"\",\"price\":\"30\",\"purchase_price\":\"19\","
                + "\"sales\":\"3\",\"subject\":\"洗车一次\",\"ad_slogan\":\"\"}]"));
        GoodsListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycleView_goods_list_activity);
        waitFor(() -> count(list) == 1);
        assertEquals("9", backend.last("/api/tuangou/goods").fields.get("uid"));
        assertEquals("1", backend.last("/api/tuangou/goods").fields.get("p"));
        assertTrue(texts(row(list, 0)).contains("洗车一次"));
        // Tapping the row itself, not a child view, starts the detail for tid 72.
        row(list, 0).performClick();
        assertEquals("72", next(activity, GoodsDetailsActivity.class).getStringExtra("tid"));
    }

    @Test
    public void errorIsShown() {
        backend.answer("/api/tuangou/goods", error("E00005", "商家不存在"));
        open();
        waitFor(() -> "商家不存在".equals(LaunchKit.lastToast()));
    }
}
