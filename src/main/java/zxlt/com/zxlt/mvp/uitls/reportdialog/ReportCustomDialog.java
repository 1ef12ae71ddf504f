/*
 * Shows a dialog whose editable field is prefilled with the bean's title and whose two buttons
 * carry the bean's left and right labels. Neither tap dismisses the dialog: both only forward to
 * the listener, which must be registered before showing and decides when to call dismiss.
 */
package zxlt.com.zxlt.mvp.uitls.reportdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import zxlt.com.zxlt.R;

public class ReportCustomDialog extends Dialog implements View.OnClickListener {

    private TextView dialog_yes, dialog_no;
    private EditText mDialog_content;
    private CustomPositiveButtonListener listener;

    public interface CustomPositiveButtonListener {
        public void onNoBtn(String msg, EditText editText);
        public void onYesBtn(String msg);
    }

    public ReportCustomDialog(Context context, ReportJavaBean bean) {
        super(context, R.style.dialog);
        initView();
        mDialog_content.setText(bean.getTitle());
        dialog_yes.setText(bean.getLeft());
        dialog_no.setText(bean.getRight());
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.report_custom_dialog);
        dialog_yes = (TextView) findViewById(R.id.dialog_yes);
        dialog_no = (TextView) findViewById(R.id.dialog_no);
        mDialog_content = (EditText) findViewById(R.id.dialog_content);
        dialog_yes.setOnClickListener(this);
        dialog_no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The no button hands over both the trimmed text and the EditText itself, so the listener
        // can validate the input and act on the field. An entry made only of spaces arrives as an
        // empty string.
        if (v.getId() == R.id.dialog_no) {
            String mContent = mDialog_content.getText().toString().trim();
            listener.onNoBtn(mContent, mDialog_content);
        } else if(v.getId() == R.id.dialog_yes){
            listener.onYesBtn("OK");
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
