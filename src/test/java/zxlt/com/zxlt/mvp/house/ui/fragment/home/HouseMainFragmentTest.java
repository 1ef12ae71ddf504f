/*
 * Tests the house home fragment, hosted with answers for its ad banner, nav grid, tab menu and
 * house list. open answers all four paths and hosts a fresh fragment. It waits until the nav grid
 * has both entries and the list request has gone out, so tests start from a loaded screen. The
 * tests follow each entry point (nav grid, banner, tab list) to the activity it launches and check
 * its extras. They also check that error answers toast and that a pull to refresh still ends when
 * the tabs never arrived.
 */
package zxlt.com.zxlt.mvp.house.ui.fragment.home;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.newhouse.NewHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.detail.resold.ResoldHouseDetailActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.home.houselist.HouseListActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.my.HouseMyActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static zxlt.com.zxlt.mvp.house.HouseKit.*;

public class HouseMainFragmentTest extends AppTestBase {

    private HouseMainFragment open() {
        answerAll();
        HouseMainFragment fragment = host(HouseMainFragment.newInstance("", ""));
        // The count of 2 matches the two nav entries from answerAll. The index request is awaited
        // too, because a test reads the fields it sent.
        waitFor(() -> fragment.mGridView.getAdapter().getCount() == 2 && backend.last("/api/house/index") != null);
        return fragment;
    }

    private void answerAll() {
        // The banner target carries hid=42, which the banner test expects as the resold detail id.
        backend.answer("/api/house/ad", ok("[{\"targets\":\"http://h/house/esf/detail?hid=42\",\"img\":\"a.png\"}]"));
        // Nav type 1 leads to the house list, and type 6 is the entry that needs a login.
        backend.answer("/api/house/nav", ok("[{\"name\":\"新房\",\"type\":1},{\"name\":\"我的房源\",\"type\":6}]"));
        backend.answer("/api/house/menu", ok("[{\"name\":\"热门新房\",\"type\":\"1\"}]"));
        // The menu's only tab has type 1, which is sent with the index request; the house with id
        // 7 then opens as newHouseId 7.
        backend.answer("/api/house/index", ok("[{\"id\":7,\"title\":\"翠园\",\"middle\":[\"3室\"],\"tag\":[\"地铁\"],"
                + "\"price\":\"120万\",\"avg_price\":\"1万/㎡\"}]"));
    }

    @Test
    public void navOpensTheHouseListOfItsType() {
        HouseMainFragment fragment = open();
        clickItem(fragment.mGridView, 0);
        Intent next = next();
        assertEquals(HouseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("新房", next.getStringExtra("houseTitle"));
        assertEquals(1, next.getIntExtra("houseType", 0));
    }

    @Test
    public void myListingsNeedALogin() {
        HouseMainFragment fragment = open();
        clickItem(fragment.mGridView, 1);
        // Without a login the entry opens LoginActivity, and after login("5") the same entry opens
        // HouseMyActivity, so the login state is checked on every click.
        assertEquals(LoginActivity.class.getName(), nextClass());
        login("5");
        clickItem(fragment.mGridView, 1);
        assertEquals(HouseMyActivity.class.getName(), nextClass());
    }

    @Test
    public void tabListShowsHousesAndOpensTheDetail() {
        HouseMainFragment fragment = open();
        assertEquals("1", backend.last("/api/house/index").fields.get("type"));
        RecyclerView rv = fragment.getView().findViewById(R.id.recycleView_hot_house_fragment);
        waitFor(() -> texts(rv).contains("翠园"));
        clickRow(rv, 0);
        Intent next = next();
        assertEquals(NewHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("newHouseId"));
    }

    @Test
    public void bannerOpensTheHouseItNames() {
        HouseMainFragment fragment = open();
        clickBanner(fragment.mBanner);
        Intent next = next();
        assertEquals(ResoldHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("resoldHouseId"));
    }

    @Test
    public void backendErrorOnTheNavIsShown() {
        answerAll();
        // The nav path is answered again with an error after answerAll, so only the nav request
        // fails.
        backend.answer("/api/house/nav", err("导航维护中"));
        host(HouseMainFragment.newInstance("", ""));
        waitFor(() -> "导航维护中".equals(toast()));
    }

    @Test
    public void pullBeforeTheTabsArriveEndsThePull() {
        answerAll();
        backend.answer("/api/house/menu", err("栏目维护中"));
        HouseMainFragment fragment = host(HouseMainFragment.newInstance("", ""));
        waitFor(() -> "栏目维护中".equals(toast()));
        // With the menu failed there are no tabs to load. autoRefresh returns true only when no
        // refresh is running, so waiting until it does shows that the pull started here has ended.
        fragment.mRefreshLayout.autoRefresh();
        waitFor(() -> fragment.mRefreshLayout.autoRefresh());
    }
}
