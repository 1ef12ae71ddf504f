/*
 * Shows the privacy policy page in a WebView under a styled status bar, with a back image whose
 * click finishes the activity. The static start method launches it with no extras, and onCreate
 * does all of the setup in order: layout, status bar styling, page load, then the back listener.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.http.ApiHost;

public class PrivacyPolicyWebActivity extends Activity {

    public static void start(Context context) {
        Intent starter = new Intent(context, PrivacyPolicyWebActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web_view_layout);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        WebView wv_test = findViewById(R.id.act_wv_test);
        // The page address is the IP_UAT host with /appdown/privacy.html appended, so it follows
        // whatever value that constant holds.
        wv_test.loadUrl(ApiHost.IP_UAT+"/appdown/privacy.html");
        ImageView iv_web_view_back = findViewById(R.id.iv_web_view_back);
        iv_web_view_back.setOnClickListener(v -> finish());

    }
}
