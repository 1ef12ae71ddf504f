/*
 * Lists shop classification categories and opens the publishing screen for the chosen one, but
 * only after a shelf-count check. onCreate attaches the adapter, then getShelfNum asks the server
 * for shelf data; only a response whose errnum equals "E00000" stores it and calls initData, which
 * signs a second request and loads the categories into the adapter. A tap is refused with a dialog
 * when the stored shelf count is 0; otherwise the category's fields go to ShopPublishActivity and
 * this screen closes.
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
import zxlt.com.zxlt.mvp.house.bean.ShelfNumBean;
import zxlt.com.zxlt.mvp.house.bean.ShopClassifyBean;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.adapter.ShopClassifyAdapter;
import zxlt.com.zxlt.mvp.house.ui.activity.publish.shop.ShopPublishActivity;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

/**
 * <p>
 * 底商（商铺） 选择的分类
 * </p>
 */
public class ShopClassifyActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
  @BindView(R.id.listView_shop_classify_activity)
  ListView mListView;
  private ShopClassifyAdapter mAdapter;
  private int permission = 0;
  /**
   * Set only in getShelfNum's success path; onItemClick reads it without a null check, and setData
   * is called only from initData, which runs after this assignment.
   */
  private ShelfNumBean.DataBean mShelfNumBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_classify);
    ButterKnife.bind(this);
    ImmersionBar.with(this)
      .statusBarDarkFont(true, 0.2f)
      .statusBarColor(R.color.zx_blue_title_color)
      .titleBarMarginTop(R.id.tv_title_shop_classify_activity)
      .init();
    mAdapter = new ShopClassifyAdapter(this);
    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener(this);
    getPublishPermission();

  }

  private void getPublishPermission() {
    getShelfNum();
  }

  private void getShelfNum() {
    //获取token和exptime以及自定义参数
    String[] tokenAndExpreByUid = TokenParamsUtils.getTokenAndExpreByUid();
    // The third argument is the fixed string "1"; a failed request is ignored silently, so the
    // list stays unfilled.
    ApiEngine.getInstance().getApiService()
      .getShelfNum(tokenAndExpreByUid[0], tokenAndExpreByUid[1], "1")
      .compose(RxTransformer.transform())
      .subscribe(new BaseObserver<ShelfNumBean>() {
        @Override
        public void onSuccess(ShelfNumBean shelfNumBean) {
          // Any other errnum shows the server message, and the categories are never loaded.
          if (shelfNumBean.getErrnum().equals("E00000")) {
            mShelfNumBean = shelfNumBean.getData();
            initData();
          } else {
            ToastUtils.showShort(shelfNumBean.getErrmsg());
          }
        }

        @Override
        public void onFailure(String message) {
        }
      });
  }

  private void initData() {
    String uid = UidUtils.getUid();
    String timeStamp = System.currentTimeMillis() + "";
    // Dropping the last three digits turns milliseconds into whole seconds, so "123456789012"
    // becomes "123456789".
    String newTimestamp = timeStamp.substring(0, timeStamp.length() - 3);
    // The signed value is the encrypted concatenation of uid, the digit 4 and the seconds string;
    // the same 4 and seconds are sent alongside it, so all three must match.
    String newMacs = AesEncryptionUtil.encrypt(uid + 4 + newTimestamp);
    //获取底商（商铺）分类列表
    ApiEngine.getInstance().getApiService()
      .getShopPublishData(newMacs, newTimestamp, 4 + "")
      .compose(RxTransformer.transform())
      .subscribe(new BaseObserver<ShopClassifyBean>() {
        @Override
        public void onSuccess(ShopClassifyBean classifyBean) {
          mAdapter.setData(classifyBean.getData());
        }

        @Override
        public void onFailure(String message) {
        }
      });
  }

  @OnClick(R.id.iv_close_shop_classify_activity)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A count of 0 shows the server's warning text and keeps the user on this list.
    if (mShelfNumBean.getShelfNum() == 0) {
      shelfNumTips(mShelfNumBean.getShelfWaring());
      return;
    }
    ShopClassifyBean.DataBean item = mAdapter.getItem(position);
    Bundle bundle = new Bundle();
    bundle.putString("typeId",item.getTypeId());
    bundle.putString("info",item.getInfo());
    bundle.putString("template",item.getTemplate());
    ActivityUtils.startActivity(bundle,ShopPublishActivity.class);
    // Finishing here means leaving the publish screen does not return to this list.
    finish();
  }

  private void shelfNumTips(String str) {
    // Only a message and the "确定" button label are given, and the listener below does nothing on
    // either button.
    JavaBean javaBean = new JavaBean("", str, "确定", "");
    final CustomDialog dialog = new CustomDialog(this, javaBean);
    dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
      @Override
      public void onLeftClick(String string) {

      }

      @Override
      public void onRightClick(String string) {

      }
    });
    dialog.show();
  }
}
