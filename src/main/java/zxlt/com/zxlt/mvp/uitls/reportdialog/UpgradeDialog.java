/*
 * Shows an app upgrade prompt built from an AppVersionBean.DataBean. The constructor inflates the
 * layout, applies the force-update rule, titles the dialog with the new version and adds one
 * bulleted row per line of the release notes. Taps on the close icon, the confirm button and the
 * not-now button arrive in onClick, which reports through the listener set with
 * setOnUpgradePositiveButtonListener and then dismisses. Register that listener before showing,
 * since close and confirm call it directly.
 */
package zxlt.com.zxlt.mvp.uitls.reportdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;

/**
 * 更新升级dialog
 */
public class UpgradeDialog extends Dialog implements View.OnClickListener {


    private CustomPositiveButtonListener listener;
    private ImageView upgrade_iv_cancel;
    private TextView upgrade_tv_title_content;
    private LinearLayout upgrade_ll_content_item;
    private Button upgradeNotNow;
    private Context myContext;





    public interface CustomPositiveButtonListener {
        public void onCancel(String msg);
        public void onSure(String msg);
    }

    /**
     * Forceupdate "1" hides both ways to back out and ignores the back key, so only the confirm
     * button is left. "0" shows them, and any other value keeps the layout's default visibility.
     */
    public UpgradeDialog(Context context, AppVersionBean.DataBean bean) {
        super(context, R.style.dialog);
        this.myContext = context;
        initView();
        if("1".equals(bean.getForceupdate())){
            upgrade_iv_cancel.setVisibility(View.GONE);
            upgradeNotNow.setVisibility(View.GONE);
            setCancelable(false);
        }

        if("0".equals(bean.getForceupdate())){
            upgrade_iv_cancel.setVisibility(View.VISIBLE);
            upgradeNotNow.setVisibility(View.VISIBLE);
        }
        upgrade_tv_title_content.setText("发现新版本"+bean.getLastversion());
        // The release notes are split on newline characters. Each piece becomes its own row,
        // including empty pieces between consecutive newlines, while String.split drops trailing
        // empty pieces. For example "Fix crash\n\nFaster start" gives three rows, the middle one
        // blank, and "Fix crash\n" gives one row.
        String[] split = bean.getVersioninfo().getMsg().split("\n");
        for (String msg:split){
            TextView textView = new TextView(myContext);
            Drawable drawableLeft=myContext.getResources().getDrawable(R.drawable.dialog_upgrade_spot);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,null,null,null);
            // These padding values are pixels and the text size is in sp, so the spacing does not
            // scale with screen density the way the font does.
            textView.setCompoundDrawablePadding(15);
            textView.setText(msg);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setTextSize(14);
            textView.setGravity(Gravity.NO_GRAVITY);
            textView.setPadding(0,20,0,0);
            upgrade_ll_content_item.addView(textView);
        }
        // Touches outside the dialog never close it, whatever the force-update flag.
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.layout_upgrade_dialog);
        upgrade_iv_cancel = (ImageView) findViewById(R.id.upgrade_iv_cancel);
        upgrade_tv_title_content = (TextView) findViewById(R.id.upgrade_tv_title_content);
        Button upgradeSure = (Button) findViewById(R.id.upgrade_bt_sure);
        upgradeNotNow = (Button) findViewById(R.id.upgrade_bt_not_now);
        upgrade_ll_content_item = (LinearLayout) findViewById(R.id.upgrade_ll_content_item);
        upgrade_iv_cancel.setOnClickListener(this);
        upgradeSure.setOnClickListener(this);
        upgradeNotNow.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.upgrade_iv_cancel) {
            listener.onCancel("cancel");
            dismiss();
        } else if(v.getId() == R.id.upgrade_bt_sure){
            listener.onSure("sure");
            dismiss();
        }else if(v.getId() == R.id.upgrade_bt_not_now){
            // Not now closes the dialog without any listener callback.
            dismiss();
        }
    }



    /**
     * 设置按钮点击监听
     */
    public void setOnUpgradePositiveButtonListener(CustomPositiveButtonListener listener) {
        this.listener = listener;
    }




    @Override
    public void dismiss() {
        super.dismiss();
    }




}
