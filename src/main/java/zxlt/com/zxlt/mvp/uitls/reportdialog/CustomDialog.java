/*
 * Builds a modal confirm dialog from a JavaBean: the constructor inflates the layout, copies the
 * title, content and two button labels, then shows or hides the tips line, the input field and
 * each button depending on whether the matching bean value is empty. Taps on the two buttons reach
 * onClick, which reports to the registered CustomPositiveButtonListener and decides whether to
 * dismiss. The listener is read on every tap without a null check, so
 * setOnCustomPositiveButtonListener has to be called before the dialog is shown.
 */
package zxlt.com.zxlt.mvp.uitls.reportdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import zxlt.com.zxlt.R;

/**
 * 使用JavaBean传入数据的自定义弹出框
 */
public class CustomDialog extends Dialog implements View.OnClickListener {


    private TextView dialog_title;
    private TextView dialog_content;
    private TextView dialog_tips;
    private EditText dialog_edit;
    private TextView dialog_yes, dialog_no;
    private Context mycontext;
    private CustomPositiveButtonListener listener;


    public interface CustomPositiveButtonListener {
        public void onLeftClick(String msg);
        public void onRightClick(String msg);
    }



    /**
     * initView must run before any setText call, because the view fields stay null until
     * setContentView and findViewById fill them. The bean's left label goes on dialog_yes and its
     * right label on dialog_no.
     */
    public CustomDialog(Context context, JavaBean bean) {
        super(context, R.style.dialog);
        this.mycontext = context;
        initView();
        dialog_title.setText(bean.getTitle());
        dialog_content.setText(bean.getContent());
        dialog_yes.setText(bean.getLeft());
        dialog_no.setText(bean.getRight());
        // Only the visibility depends on the tips value; the tips text itself comes from the
        // layout.
        if(StringUtils.isEmpty(bean.getTips())){
            dialog_tips.setVisibility(View.GONE);
        }else {
            dialog_tips.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isEmpty(bean.getEdit())){
            dialog_edit.setVisibility(View.GONE);
        }else {
            dialog_edit.setVisibility(View.VISIBLE);
            // The bean's edit string becomes a hint, not prefilled text.
            dialog_edit.setHint(bean.getEdit());
        }

        if(StringUtils.isEmpty(bean.getRight())){
            dialog_no.setVisibility(View.GONE);
        }else {
            dialog_no.setVisibility(View.VISIBLE);
        }

        if(StringUtils.isEmpty(bean.getLeft())){
            dialog_yes.setVisibility(View.GONE);
        }else {
            dialog_yes.setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.layout_custom_dialog);
        dialog_title = (TextView) findViewById(R.id.dialog_title);
        dialog_content = (TextView) findViewById(R.id.dialog_content);
        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        dialog_no = (TextView) findViewById(R.id.dialog_no);
        dialog_tips = (TextView) findViewById(R.id.dialog_tips);
        dialog_edit = (EditText) findViewById(R.id.dialog_edit);
        dialog_yes.setOnClickListener(this);
        dialog_no.setOnClickListener(this);
    }





    @Override
    public void onClick(View v) {
        // While the input field is visible, the dialog stays open after a left tap, so the
        // listener has to dismiss it, for example once it has checked the entered text.
        if (v.getId() == R.id.dialog_yes) {
            listener.onLeftClick("OK");
            KeyboardUtils.hideSoftInput(dialog_edit);
            if(dialog_edit.getVisibility() != View.VISIBLE){
                dismiss();
            }
        } else if(v.getId() == R.id.dialog_no){
            if(dialog_edit.getVisibility() == View.VISIBLE){
                KeyboardUtils.hideSoftInput(dialog_edit);
            }
            listener.onRightClick("no");
            dismiss();
        }
    }



    /**
     * 设置按钮点击监听
     */


    public void setOnCustomPositiveButtonListener(CustomPositiveButtonListener listener) {
        this.listener = listener;
    }



    @Override
    public void dismiss() {
        super.dismiss();
    }



}
