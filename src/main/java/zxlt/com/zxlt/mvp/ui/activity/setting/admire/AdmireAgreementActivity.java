/*
 * Shows the bundled reward.html asset in a WebView and closes when the back icon is tapped.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zxlt.com.zxlt.R;

public class AdmireAgreementActivity extends AppCompatActivity {
    @BindView(R.id.webView_admire_agreement)
    WebView mWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admire_agreement);
        // Binding must follow setContentView so the views exist; otherwise mWebView would still be
        // null at loadUrl.
        ButterKnife.bind(this);
        mWebView.loadUrl("file:///android_asset/reward.html");
    }


    @OnClick(R.id.iv_back_admire_agreement)
    public void onViewClicked() {
        finish();
    }
}
