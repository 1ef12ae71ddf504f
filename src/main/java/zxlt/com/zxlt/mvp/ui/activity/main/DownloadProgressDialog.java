/*
 * Subclass of ProgressDialog that only forwards the context to the platform constructor and adds
 * no behaviour.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 安装包下载进度框：水平进度条，由下载线程调用 setMax / setProgress 更新。
 */
public class DownloadProgressDialog extends ProgressDialog {

    public DownloadProgressDialog(Context context) {
        super(context);
    }
}
