/*
 * Robolectric tests for MerchantCategoryActivity opened from settings, where a merchant keeps one
 * to three industry entries. openFromSettings stores a uId and gives the fake backend the TRADES
 * tree. It starts the activity with the entries already chosen and waits for the trade request.
 * Tests open the picker through the add button, choose with TestUi.pick, then check the list
 * count, the add button, the toast and what save posts to the company trade endpoint.
 */
package zxlt.com.zxlt.mvp.ui.activity.register;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.login.TestUi;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MerchantCategoryActivityTest extends AppTestBase {

    /**
     * Two parent industries, the first with two children and the second with one, make up the tree
     * the picker dialog offers.
     */
    private static final String TRADES = "{\"errnum\":\"E00000\",\"data\":[{\"id\":\"1\",\"name\":\"餐饮\",\"child\":[{\"id\":\"11\",\"name\":\"火锅\"},{\"id\":\"12\",\"name\":\"小吃\"}]},"
            + "{\"id\":\"2\",\"name\":\"零售\",\"child\":[{\"id\":\"21\",\"name\":\"超市\"}]}]}";

    /** As the settings screens open it: {isFromSetting, mSelectMerchantCategoryBeans}. */
    private MerchantCategoryActivity openFromSettings(MerchantBean... chosen) {
        SharedPrefsUtil.setStringPreference(org.robolectric.RuntimeEnvironment.getApplication(), "uId", "5");
        backend.answer("/api/trade", TRADES);
        Intent intent = new Intent().putExtra("isFromSetting", true)
                .putExtra("mSelectMerchantCategoryBeans", new ArrayList<>(java.util.Arrays.asList(chosen)));
        MerchantCategoryActivity activity = Robolectric.buildActivity(MerchantCategoryActivity.class, intent).setup().get();
        // Waiting for the trade request and then settling lets the TRADES answer be applied before
        // any test taps add.
        waitFor(() -> backend.last("/api/trade") != null);
        settle();
        return activity;
    }

    @Test
    public void fromSettingsTheChangedIndustriesArePosted() {
        backend.answer("/api/company/trade", "{\"errnum\":\"E00000\",\"errmsg\":\"修改成功\"}");
        MerchantCategoryActivity activity = openFromSettings(new MerchantBean("1", "餐饮", "11", "火锅"));
        TestUi.click(activity.findViewById(R.id.bt_add_merchant_category_activity));
        // The new pick adds a second row beside the entry passed in, and save posts both. The
        // check searches all sent values for each childId because it does not depend on which
        // field carries the list.
        TestUi.pick(ShadowDialog.getLatestDialog(), 0, 1);
        ListView list = activity.findViewById(R.id.listView_merchant_category_activity);
        assertEquals(2, list.getAdapter().getCount());
        TestUi.click(activity.findViewById(R.id.tv_save_merchant_category_activity));
        waitFor(activity::isFinishing);
        String sent = backend.last("/api/company/trade").fields.values().toString();
        assertTrue(sent, sent.contains("\"childId\":\"21\"") && sent.contains("\"childId\":\"11\""));
        assertEquals("修改成功", TestUi.toast());
    }

    @Test
    public void theSameIndustryTwiceIsRefusedAndTheThirdHidesAdd() {
        MerchantCategoryActivity activity = openFromSettings(new MerchantBean("1", "餐饮", "11", "火锅"), new MerchantBean("2", "零售", "21", "超市"));
        TestUi.click(activity.findViewById(R.id.bt_add_merchant_category_activity));
        TestUi.pick(ShadowDialog.getLatestDialog(), 0, 0);
        // Picking a pair already present is refused with a toast and adds no row, so the next pick
        // takes the count from two to three, not four.
        waitFor(() -> "您已经选择此行业".equals(TestUi.toast()));
        TestUi.click(activity.findViewById(R.id.bt_add_merchant_category_activity));
        TestUi.pick(ShadowDialog.getLatestDialog(), 1, 1);
        ListView list = activity.findViewById(R.id.listView_merchant_category_activity);
        assertEquals(3, list.getAdapter().getCount());
        // At three entries, the upper limit, the add button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bt_add_merchant_category_activity).getVisibility());
    }

    @Test
    public void addBeforeTheIndustriesLoadedAsksAgainAndThenPicks() {
        // The activity starts before any TRADES answer is set, so the start-up trade request
        // cannot deliver the tree.
        SharedPrefsUtil.setStringPreference(org.robolectric.RuntimeEnvironment.getApplication(), "uId", "5");
        Intent intent = new Intent().putExtra("isFromSetting", true).putExtra("mSelectMerchantCategoryBeans", new ArrayList<MerchantBean>());
        MerchantCategoryActivity activity = Robolectric.buildActivity(MerchantCategoryActivity.class, intent).setup().get();
        waitFor(() -> backend.last("/api/trade") != null);
        settle();
        backend.answer("/api/trade", TRADES);
        // clear drops the recorded requests, so the next wait sees only the trade request that the
        // first add tap sends when no industries are loaded.
        backend.clear();
        TestUi.click(activity.findViewById(R.id.bt_add_merchant_category_activity));
        waitFor(() -> backend.last("/api/trade") != null);
        settle();
        // With the tree now loaded, the second tap opens the picker and one pick yields a single
        // row.
        TestUi.click(activity.findViewById(R.id.bt_add_merchant_category_activity));
        TestUi.pick(ShadowDialog.getLatestDialog(), 0, 1);
        ListView list = activity.findViewById(R.id.listView_merchant_category_activity);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void allIndustriesDeletedCannotBeSaved() {
        MerchantCategoryActivity activity = openFromSettings(new MerchantBean("1", "餐饮", "11", "火锅"));
        ListView list = activity.findViewById(R.id.listView_merchant_category_activity);
        // The row is built through the adapter's getView to reach its delete icon; deleting the
        // only entry empties the list.
        TestUi.click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete_category_item_merchant));
        assertEquals(0, list.getAdapter().getCount());
        TestUi.click(activity.findViewById(R.id.tv_save_merchant_category_activity));
        // Saving with no entries toasts the one-to-three rule and sends nothing to the company
        // trade endpoint.
        waitFor(() -> "请保留1-3个行业分类".equals(TestUi.toast()));
        assertNull(backend.last("/api/company/trade"));
    }
}
