/*
 * Screen for choosing one of three video auto-play options, started for a result with request code
 * 4. The choice is stored as its list index in the int preference "auto_play", where 99 means
 * nothing has been chosen and falls back to index 2. When the user leaves through the back icon or
 * the system back key, the chosen option's text is returned in the "content" extra with RESULT_OK
 * and also saved under "autoPlaySelect" through SPUtils.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.setting.adapter.AutoPlayAdapter;
import zxlt.com.zxlt.mvp.ui.activity.setting.adapter.AutoPlayBean;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

public class VideoAutoPlayActivity extends Activity implements AdapterView.OnItemClickListener {

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, VideoAutoPlayActivity.class);
        activity.startActivityForResult(intent,4);
    }

    ImageView iv_auto_play_back;
    ListView lv_video_play;

    private List<AutoPlayBean> autoPlayBeans;
    AutoPlayAdapter autoPlayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_auto_play_layout);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        // initData must run before the preference lookup below, because that lookup indexes
        // autoPlayBeans.
        initData();

        initView();
        int anInt = SharedPrefsUtil.getIntegerPreference(this, "auto_play", 99);
        // A stored value other than 99 is used directly as an index, so it must be 0 to 2;
        // onItemClick stores list positions, which are in that range.
        if (anInt != 99) {
            autoPlayBeans.get(anInt).setCheck(true);
        } else {
            autoPlayBeans.get(2).setCheck(true);
        }
        // The adapter shares this list, so setCheck changes appear after notifyDataSetChanged.
        autoPlayAdapter = new AutoPlayAdapter(this, autoPlayBeans, R.layout.auto_play_item_layout);
        lv_video_play.setAdapter(autoPlayAdapter);
    }

    private void initView() {
        iv_auto_play_back = findViewById(R.id.iv_auto_play_back);
        // Builds the same result as onBackPressed: the stored index, or 2 when none is stored,
        // picks the label that is returned and saved.
        iv_auto_play_back.setOnClickListener(view -> {
            Intent intent = new Intent();
            int anInt = SharedPrefsUtil.getIntegerPreference(this, "auto_play", 99);
            if (anInt != 99) {
                intent.putExtra("content", autoPlayBeans.get(anInt).getContent());
                SPUtils.getInstance().put("autoPlaySelect",autoPlayBeans.get(anInt).getContent());
            } else {
                intent.putExtra("content", autoPlayBeans.get(2).getContent());
                SPUtils.getInstance().put("autoPlaySelect",autoPlayBeans.get(2).getContent());
            }
            setResult(RESULT_OK, intent);
            finish();
        });
        lv_video_play = findViewById(R.id.lv_video_play);
        lv_video_play.setOnItemClickListener(this);
    }

    private void initData() {
        // List order defines the stored index: positions 0, 1 and 2 match the three entries added
        // below.
        autoPlayBeans = new ArrayList<>();
        autoPlayBeans.add(new AutoPlayBean("WiFi和移动流量", false));
        autoPlayBeans.add(new AutoPlayBean("仅WiFi", false));
        autoPlayBeans.add(new AutoPlayBean("不允许", false));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clearing every entry first keeps exactly one option checked.
        for (AutoPlayBean s : autoPlayBeans) {
            s.setCheck(false);
        }
        autoPlayBeans.get(i).setCheck(true);
        autoPlayAdapter.notifyDataSetChanged();

        // The choice is saved on each click, before the screen is left.
        SharedPrefsUtil.setIntegerPreference(this, "auto_play", i);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        int anInt = SharedPrefsUtil.getIntegerPreference(this, "auto_play", 99);
        if (anInt != 99) {
            intent.putExtra("content", autoPlayBeans.get(anInt).getContent());
            SPUtils.getInstance().put("autoPlaySelect",autoPlayBeans.get(anInt).getContent());
        } else {
            intent.putExtra("content", autoPlayBeans.get(2).getContent());
            SPUtils.getInstance().put("autoPlaySelect",autoPlayBeans.get(2).getContent());
        }
        // setResult comes before finish so the result reaches the calling activity.
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }
}
