/*
 * Shows a popup list of saved Account rows. Tapping a row posts a copy of that Account on the
 * default EventBus. Tapping a row's close view asks for confirmation, then deletes that name from
 * the LitePal table and from the adapter and posts EventDeleteAccount. The popup spans the screen
 * width less a 15dp margin on each side, and it dismisses itself once one or no rows remain.
 */
package zxlt.com.zxlt.mvp.ui.activity.login;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.bingoogolapple.baseadapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.db.Account;
import zxlt.com.zxlt.mvp.event.EventDeleteAccount;
import zxlt.com.zxlt.mvp.uitls.DensityUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;

public class PopupShowSelectUser extends BasePopupWindow implements BGAOnItemChildClickListener {
  private AccountViewAdapter mAccountViewAdapter;
  private List<Account> mAccountList;
  private Context mContext;

  PopupShowSelectUser(Context context, List<Account> accountList) {
    super(context);
    this.mContext = context;
    this.mAccountList = accountList;
    ListView listView = (ListView) findViewById(R.id.listView_show_select_user);
    // If dip2px(15) returns 45, a 1080px-wide screen gives a width of 1080 - 45*2 = 990px.
    setWidth(ScreenUtils.getScreenWidth() - DensityUtil.dip2px(context, 15) * 2);
    setPopupGravity(Gravity.CENTER_HORIZONTAL);
    setBackgroundColor(Color.TRANSPARENT);
    mAccountViewAdapter = new AccountViewAdapter(getContext());
    listView.setAdapter(mAccountViewAdapter);
    mAccountViewAdapter.setData(mAccountList);
    // Posts a new Account built from the row's name, password and remember flag, not the row
    // object itself. The popup stays open.
    listView.setOnItemClickListener((parent, view, position, id) -> {
      Account account = mAccountList.get(position);
      EventBus.getDefault().post(new Account(account.getName(), account.getPassword(), account.isRemember()));
    });
    mAccountViewAdapter.setOnItemChildClickListener(this);
  }

  @Override
  public View onCreateContentView() {
    // The constructor's findViewById looks up the list view inside this layout.
    return createPopupById(R.layout.popup_show_select_user);
  }


  /**
   * 关闭之后 在adapter中刷新item
   */
  @Override
  public void onItemChildClick(ViewGroup parent, View view, int position) {
    // position is captured, so the confirm button acts on the row whose close view was tapped.
    JavaBean javaBean = new JavaBean("", "登录" + Configuration.PROJECT_WORD + "号将不再显示此号", "确定", "取消");
    CustomDialog customDialog = new CustomDialog(mContext, javaBean);
    customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
      @Override
      public void onLeftClick(String editString) {
        // The name is read at position before removeItem runs, while that row is still in place.
        LitePal.deleteAll(Account.class, "name = ?", mAccountList.get(position).getName());
        mAccountViewAdapter.removeItem(position);
        EventBus.getDefault().post(new EventDeleteAccount());
        // Dismisses once one or no rows remain in mAccountList.
        if (mAccountList.size() <= 1) {
          dismiss();
        }
      }

      @Override
      public void onRightClick(String editString) {
      }
    });
    customDialog.show();
  }

  class AccountViewAdapter extends BGAAdapterViewAdapter<Account> {

    AccountViewAdapter(Context context) {
      super(context, R.layout.item_show_select_user_popup);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
      // Only the close view reports child clicks. They reach onItemChildClick through the listener
      // set in the constructor.
      helper.setItemChildClickListener(R.id.tv_close_show_user_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, Account model) {
      // Each row shows only the account name, never the password.
      viewHolderHelper.setText(R.id.tv_user_name_show_user_item, model.getName());
    }
  }
}
