/*
 * Lets the user choose which kind of house listing to publish. On start it first asks the server
 * for a shelf count under the current user's token. Only when that reply carries errnum E00000
 * does it store the result and then load the category list into the adapter. Tapping a type 2 or 3
 * item opens the resold or rent publish screen when getShelfNum() is 1, and otherwise shows the
 * server's shelf warning in a dialog. Any other type opens the generic publish screen.
 */
package zxlt.com.zxlt.mvp.house.ui.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.house.bean.HousePropertyClassifyBean;
import zxlt.com.zxlt.mvp.house.bean.ShelfNumBean;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.adapter.HouseClassifyAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.rent.RentPublishActivity;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.resold.ResoldPublishActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.publish.NewPublishActivity;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class HouseClassifyActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.listView_house_classify_activity)
    ListView mListView;
    private HouseClassifyAdapter mAdapter;
    private int permission = 0;

    /**
     * Shelf reply checked on every tap of a type 2 or 3 item. It is assigned before the category
     * list is requested.
     */
    private ShelfNumBean.DataBean mShelfNumBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_classify);
        ButterKnife.bind(this);
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.zx_blue_title_color)
                .titleBarMarginTop(R.id.tv_title_house_classify_activity)
                .init();
        mAdapter = new HouseClassifyAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        getPublishPermission();
    }

    /**
     * Only delegates to getShelfNum; loading the category list is chained from that call's
     * success.
     */
    private void getPublishPermission() {
        getShelfNum();
    }

    private void getShelfNum() {
        String[] strings = TokenParamsUtils.getTokenAndExpreByUid();
        ApiEngine.getInstance()
                .getApiService()
                .getShelfNum(strings[0], strings[1], "1")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ShelfNumBean>() {
                    @Override
                    public void onSuccess(ShelfNumBean returnObj) {
                        // Requesting categories only after a successful shelf reply means rows
                        // from the server appear only once mShelfNumBean is set. On any other
                        // errnum the server message is toasted and no list is requested.
                        if (returnObj.getErrnum().equals("E00000")) {
                            mShelfNumBean = returnObj.getData();
                            initData();
                        } else {
                            ToastUtils.showShort(returnObj.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    private void initData() {
        String uid = UidUtils.getUid();
        String times = System.currentTimeMillis() + "";
        // Drops the last three digits of the millisecond timestamp, giving whole seconds:
        // 1234567890123 becomes "1234567890".
        String expre = times.substring(0, times.length() - 3);
        String unSignParams = uid + expre;
        // The token encrypts uid followed by expre, and the same expre is sent with it, so both must
        // come from this one value.
        String token = AesEncryptionUtil.encrypt(unSignParams);
        ApiEngine.getInstance()
                .getApiService()
                .getHousePublishData(token, expre)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<HousePropertyClassifyBean>() {
                    @Override
                    public void onSuccess(HousePropertyClassifyBean returnObj) {
                        // Replaces the adapter contents with the server's category items.
                        mAdapter.setData(returnObj.getData());
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    @OnClick(R.id.iv_close_house_classify_activity)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HousePropertyClassifyBean.DataBean item = mAdapter.getItem(position);
        if ("2".equals(item.getType())) {
            // Only a count of exactly 1 allows publishing; any other value shows the shelf warning
            // and stays on this screen.
            if (mShelfNumBean.getShelfNum() == 1) {
                ActivityUtils.startActivity(ResoldPublishActivity.class);
                // Finishing means Back from the publish screen does not return to this list.
                finish();
            } else {
                shelfNumTips(mShelfNumBean.getShelfWaring());
            }
        } else if ("3".equals(item.getType())) {
            if (mShelfNumBean.getShelfNum() == 1) {
                ActivityUtils.startActivity(RentPublishActivity.class);
                finish();
            } else {
                shelfNumTips(mShelfNumBean.getShelfWaring());
            }
        } else {
            // Types other than 2 and 3 skip the shelf check and open the generic publish screen
            // with a plateName extra.
            Bundle bundle = new Bundle();
            bundle.putString("plateName", "房产");
            ActivityUtils.startActivity(bundle, NewPublishActivity.class);
            finish();
        }
    }

    /**
     * The dialog shows only the warning text and a confirm label. Both button callbacks are empty,
     * so pressing them triggers no further action here.
     */
    private void shelfNumTips(String content) {
        JavaBean javaBean = new JavaBean("", content, "确定", "");
        final CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String str) {

            }

            @Override
            public void onRightClick(String str) {

            }
        });
        customDialog.show();
    }
}
