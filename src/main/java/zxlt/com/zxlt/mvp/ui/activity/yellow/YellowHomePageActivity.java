/*
 * Hosts a YellowPageFragment under a title bar with a back button that closes the activity.
 * initData styles the status bar and adds the fragment into the container.
 */
package zxlt.com.zxlt.mvp.ui.activity.yellow;

import android.os.Bundle;

import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.YellowPageFragment;

public class YellowHomePageActivity extends BaseActivityNew {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_yellow_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar icons, with the title layout pushed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // The fragment is created with "yellowHome" as its first argument and an empty second one.
        YellowPageFragment yellowPageFragment = YellowPageFragment.newInstance("yellowHome", "");
        getSupportFragmentManager().beginTransaction().add(R.id.layout_container_yellow_home_page_activity, yellowPageFragment).commit();
    }

    @OnClick(R.id.iv_back_yellow_home_page_activity)
    public void onViewClicked() {
        finish();
    }
}
