/*
 * Runs the common settings screen: the auto-play label is filled from a stored preference, and the
 * presenter is asked for settings on every resume. The presenter's bindCommonBean callback stores
 * the image URLs, the push open value and the edit flag. onViewClicked later reads these to decide
 * whether to open a sub-screen and which extras to send. The auto-play screen is opened for a
 * result, and onActivityResult writes the returned text into the label. The other
 * SettingAccountView callbacks are left empty.
 */
package zxlt.com.zxlt.mvp.ui.activity.settingnew.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.setting.VideoAutoPlayActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.merchant.BackgroudImageActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.nearby.NearbySwitchActivity;
import zxlt.com.zxlt.mvp.ui.activity.setting.push.PushSwitchActivity;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.account.AccountBean;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.account.SettingAccountContract;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.account.SettingAccountPresenter;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

public class SettingCommonActivity extends BaseMvpActivity<SettingAccountPresenter> implements
        SettingAccountContract.SettingAccountView {

    //视频自动播放设置的请求码
    public static final int AUTO_PLAY_CODE = 4;
    @BindView(R.id.layout_bg_image_personal_setting_activity)
    RelativeLayout mLayoutBgImagePersonal;
    @BindView(R.id.tv_bg_image_status_personal_setting_activity)
    SuperTextView mTvBgImageStatusPersonal;
    @BindView(R.id.layout_push_setting_activity)
    RelativeLayout mLayoutPush;
    @BindView(R.id.tv_setting_auto_play_content)
    TextView tv_setting_auto_play_content;
    private String mImgapp;
    private String mImgpc;
    /**
     * Starts false, so until bindCommonBean runs, every click except back only shows the
     * permission toast.
     */
    private boolean isAllowEdit;
    /**
     * Push state sent as the "open" extra; it stays empty while the push value is "-1" or has not
     * been loaded.
     */
    private String open = "";

    @Override
    protected SettingAccountPresenter createPresenter() {
        return new SettingAccountPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_common;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default of 99 falls to the else branch, so a missing preference shows "不允许". Stored
        // values 0 and 1 map to the two allowed modes.
        int auto = SharedPrefsUtil.getIntegerPreference(this, "auto_play", 99);
        if (auto == 0) {
            tv_setting_auto_play_content.setText("WiFi和移动流量");
        } else if (auto == 1) {
            tv_setting_auto_play_content.setText("仅WiFi");
        } else {
            tv_setting_auto_play_content.setText("不允许");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the flags after the user returns from a sub-screen
        // that may have changed them.
        mPresenter.getCommonSetting();
    }

    @Override
    public void bindCommonBean(CommonSettingBean.DataBean dataBean) {
        mImgapp = dataBean.getAppimg();
        mImgpc = dataBean.getImg();
        // A "1" in either the app or the PC flag locks the row. Nothing here turns the lock off
        // again, so once set it lasts as long as the activity does.
        if ("1".equals(dataBean.getAppbgverify()) || "1".equals(dataBean.getBgverify())) {
            mTvBgImageStatusPersonal.setVisibility(View.VISIBLE);
            mLayoutBgImagePersonal.setEnabled(false);
        }
        // Example: push "0" shows the row and sets open to "2", so PushSwitchActivity receives "2"
        // in its bundle.
        switch (dataBean.getPush()) {
            case "-1":
                mLayoutPush.setVisibility(View.GONE);
                break;
            case "0":
                mLayoutPush.setVisibility(View.VISIBLE);
                open = "2";
                break;
            case "1":
                mLayoutPush.setVisibility(View.VISIBLE);
                open = "1";
                break;
        }

        SharedPrefsUtil.getStringPreference(SettingCommonActivity.this, "login_typeNew");
        // Only an exact "1" grants edit rights; "0" or any other value leaves the screen
        // read-only.
        isAllowEdit = dataBean.getAllowEdit().equals("1");
        mImgapp = dataBean.getAppimg();
        mImgpc = dataBean.getImg();
    }

    @Override
    public void showResult(String info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    //实现其他方法
    @Override
    public void setUserInfo(UserDetailBean dataBean) {

    }

    @Override
    public void saveVersionInfo(AppVersionBean.DataBean data) {

    }

    @Override
    public void updateUserInfo() {

    }

    @Override
    public void AppLogOutSuccess() {

    }

    @Override
    public void checkUserInfo(String password) {

    }

    @Override
    public void bindAccountBean(AccountBean.DataBean accountBean) {

    }

    @OnClick({R.id.layout_bg_image_personal_setting_activity, R.id.layout_push_setting_activity, R.id
            .layout_nearby_setting_activity, R.id.back, R.id.rl_setting_auto_play, R.id.rl_shield})
    public void onViewClicked(View view) {
        // The permission check runs before the switch. Without edit rights, back still finishes
        // the activity and every other row only shows a toast.
        if (!isAllowEdit) {
            if (view.getId() == R.id.back) {
                finish();
            } else {
                ToastUtils.showShort("权限不足");
            }
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_bg_image_personal_setting_activity:
                // Sends the image URLs from the last bindCommonBean call, with isPersonal set to
                // true.
                bundle.putString("imgApp", mImgapp);
                bundle.putString("imgPc", mImgpc);
                bundle.putBoolean("isPersonal", true);
                ActivityUtils.startActivity(bundle, BackgroudImageActivity.class);
                break;
            case R.id.layout_push_setting_activity:
                // Passes the value derived from the push flag, for example "1" when push is "1".
                bundle.putString("open", open);
                ActivityUtils.startActivity(bundle, PushSwitchActivity.class);
                break;
            case R.id.layout_nearby_setting_activity:
                ActivityUtils.startActivity(NearbySwitchActivity.class);
                break;
            case R.id.rl_setting_auto_play:
                // Opened for a result so that onActivityResult can update the label without
                // rereading the preference.
                VideoAutoPlayActivity.startForResult(this);
                break;
            case R.id.rl_shield:
                ActivityUtils.startActivity(ShieldingSetActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the request code alone and sets the label to the returned "content" string.
        if (requestCode == AUTO_PLAY_CODE) {
            String content = data.getStringExtra("content");
            tv_setting_auto_play_content.setText(content);
        }
    }
}
