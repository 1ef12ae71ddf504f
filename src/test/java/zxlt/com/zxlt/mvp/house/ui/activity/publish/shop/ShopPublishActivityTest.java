/*
 * Tests ShopPublishActivity both as a new-listing form and as the editor of an existing shop
 * listing, with backend answers set per path. OPTIONS is the shared option payload, in which each
 * entry carries an id, an info text and a selected flag; it is reused by
 * ShopSelectImgActivityTest. LISTING extends OPTIONS into a full editPage answer. openEditor is
 * also used by other test classes: it logs in, answers /api/shop/editPage and waits until the
 * title field shows the loaded title. Each test checks client-side validation, the fields an edit
 * request carries, or that an error answer appears as a toast.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish.shop;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class ShopPublishActivityTest extends AppTestBase {

    /**
     * Every option list has a single entry, and only tag starts unselected; LISTING flips tag and
     * mayAnonymous by text replacement.
     */
    static final String OPTIONS = "\"region\":[{\"id\":\"r1\",\"info\":\"城南\",\"selected\":\"1\"}],"
            + "\"mode\":[{\"id\":\"m1\",\"info\":\"出租\",\"selected\":\"1\"}],\"decorate\":[{\"id\":\"d1\",\"info\":\"毛坯\",\"selected\":\"1\"}],"
            + "\"period\":[{\"id\":\"p1\",\"info\":\"押一付三\",\"selected\":\"1\"}],\"bearing\":[{\"id\":\"n\",\"info\":\"南\",\"selected\":\"1\"}],"
            + "\"facility\":[{\"id\":\"f1\",\"info\":\"上水\",\"selected\":\"1\"}],\"tag\":[{\"id\":\"t1\",\"info\":\"临街\",\"selected\":\"0\"}],"
            + "\"mayAnonymous\":\"0\",\"watermark\":\"0\"";

    @Test
    public void newShopOfTheChosenCategoryIsCheckedBeforeSending() {
        login("5");
        backend.answer("/api/shop/option", ok("{" + OPTIONS + "}"));
        // typeId, info and template describe the chosen category, and info becomes the screen
        // title asserted below.
        Intent intent = new Intent().putExtra("typeId", "3").putExtra("info", "商铺出租").putExtra("template", "1");
        ShopPublishActivity activity = Robolectric.buildActivity(ShopPublishActivity.class, intent).setup().get();
        waitFor(() -> backend.last("/api/shop/option") != null);
        settle();
        assertEquals("商铺出租", activity.mTvTitle.getText().toString());
        click(activity.findViewById(R.id.tv_publish_shop_publish_activity));
        // With nothing filled in, the title toast is the one shown.
        assertEquals("请填写标题", toast());
        // new char[37] holds 37 NUL characters, and replacing each one gives a 37-character title,
        // one more than the limit of 36 that the toast names.
        activity.mEtName.setText(new String(new char[37]).replace('\0', '铺'));
        click(activity.findViewById(R.id.tv_publish_shop_publish_activity));
        assertEquals("标题长度不能超过36个字符", toast());
    }

    @Test
    public void optionErrorIsShown() {
        login("5");
        backend.answer("/api/shop/option", err("请先认证"));
        // setup() without get(): the activity is never inspected, only the toast that the error
        // answer produces.
        Robolectric.buildActivity(ShopPublishActivity.class, new Intent().putExtra("typeId", "3").putExtra("template", "1")).setup();
        waitFor(() -> "请先认证".equals(toast()));
    }

    /**
     * Built by string replacement on OPTIONS, so a change to how OPTIONS spells selected 0 or
     * mayAnonymous 0 silently changes LISTING too. The indoor list holds one picture URL, which
     * the edit test expects back by its file name.
     */
    static final String LISTING = "{" + OPTIONS.replace("\"selected\":\"0\"", "\"selected\":\"1\"").replace("\"mayAnonymous\":\"0\"", "\"mayAnonymous\":\"1\"")
            + ",\"division\":[{\"info\":\"否\",\"selected\":\"1\"},{\"info\":\"是\",\"selected\":\"0\"}],"
            + "\"road\":[{\"info\":\"是\",\"selected\":\"1\"}],\"subclass\":\"3\",\"template\":\"1\",\"title\":\"临街旺铺\","
            + "\"area\":\"60\",\"totalPrice\":\"120\",\"price\":\"\",\"address\":\"解放路8号\",\"latitude\":\"30.2\",\"longitude\":\"120.1\","
            + "\"mobile\":\"13900000000\",\"name\":\"赵\",\"end\":\"2030-01-01\",\"isAnonymous\":\"0\",\"consort\":\"\",\"width\":\"5\","
            + "\"depth\":\"12\",\"height\":\"4\",\"floor\":\"1\",\"totalFloor\":\"3\",\"description\":\"\",\"environment\":\"\","
            + "\"indoor\":[\"http://img/a.jpg\"],\"appearance\":[],\"traffic\":[],\"plans\":[]}";

    /** The shop editor with a listing loaded for editing, as My listings opens it. */
    static ShopPublishActivity openEditor(standin.backend.BackendStandIn backend) {
        login("5");
        backend.answer("/api/shop/editPage", ok(LISTING));
        // isEdit with shopHouseId 7 makes the editor ask /api/shop/editPage; the edit test checks
        // that 7 was sent there as id.
        Intent intent = new Intent().putExtra("isEdit", true).putExtra("shopHouseId", "7");
        ShopPublishActivity editor = Robolectric.buildActivity(ShopPublishActivity.class, intent).setup().get();
        // Waiting on the title field rather than on the request means the answer has already been
        // applied to the form when callers act.
        waitFor(() -> "临街旺铺".equals(editor.mEtName.getText().toString()));
        return editor;
    }

    @Test
    public void editLoadsTheListingAndSendsItBack() {
        ShopPublishActivity activity = openEditor(backend);
        backend.answer("/api/shop/edit", ok("{}"));
        assertEquals("7", backend.last("/api/shop/editPage").fields.get("id"));
        // The district shows the info text of the selected region r1. road has one selected entry
        // without an id; it shows its info text here and goes out as 1 below.
        assertEquals("城南", activity.mTvDistrict.getText().toString());
        assertEquals("是", activity.mTvRoad.getText().toString());
        // Only the price is changed, so every other sent field must come from the loaded listing.
        activity.mEtPrice.setText("110");
        click(activity.findViewById(R.id.tv_publish_shop_publish_activity));
        waitFor(activity::isFinishing);
        java.util.Map<String, String> sent = backend.last("/api/shop/edit").fields;
        assertEquals("7", sent.get("id"));
        assertEquals("3", sent.get("subclass"));
        assertEquals("临街旺铺", sent.get("title"));
        assertEquals("110", sent.get("totalPrice"));
        assertEquals("1", sent.get("road"));
        // Only the file name is compared, since replaceAll strips everything up to the last slash
        // of the sent value.
        assertEquals("a.jpg", sent.get("indoor[]").replaceAll(".*/", ""));
        // A successful edit starts no other activity; the editor only finishes.
        org.junit.Assert.assertNull(next());
    }

    @Test
    public void editRefusedByTheBackendKeepsTheScreen() {
        ShopPublishActivity activity = openEditor(backend);
        // The refusal's message must appear as a toast, and the editor must stay open with the
        // form intact.
        backend.answer("/api/shop/edit", err("标题含敏感词"));
        click(activity.findViewById(R.id.tv_publish_shop_publish_activity));
        waitFor(() -> "标题含敏感词".equals(toast()));
        org.junit.Assert.assertFalse(activity.isFinishing());
    }

    @Test
    public void editPageErrorIsShown() {
        login("5");
        backend.answer("/api/shop/editPage", err("房源不存在"));
        Robolectric.buildActivity(ShopPublishActivity.class, new Intent().putExtra("isEdit", true).putExtra("shopHouseId", "7")).setup();
        waitFor(() -> "房源不存在".equals(toast()));
    }
}
