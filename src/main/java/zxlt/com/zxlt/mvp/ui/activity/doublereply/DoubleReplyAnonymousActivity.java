/*
 * Lets the user choose whether a reply is posted publicly or anonymously, and keeps that choice in
 * the shared preference "sp_double_anonymous" (1 public, 0 anonymous, 99 when nothing is stored
 * yet). Two check images show which option is selected. Leaving through the back icon or the back
 * key returns RESULT_OK with a "content" extra holding the label of the stored choice.
 * DoubleReplyModel reads the same preference when it builds reply requests, so the choice persists
 * after this screen closes.
 */
package zxlt.com.zxlt.mvp.ui.activity.doublereply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

/**
 * @描述 匿名状态
 */


public class DoubleReplyAnonymousActivity extends Activity {

    private ImageView iv_release_anonymous_back, iv_img_anonymous_public, iv_img_anonymous_private;
    private RelativeLayout rl_anonymous_public, rl_anonymous_private;

    /**
     * Request code 4 is what the caller's onActivityResult must match to read the returned
     * "content" label.
     */
    public static void startForResult(BaseActivityNew activity) {
        Intent intent = new Intent(activity, DoubleReplyAnonymousActivity.class);

        activity.startActivityForResult(intent, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.realy_anonymous_layout);

        iv_release_anonymous_back = findViewById(R.id.iv_release_anonymous_back);
        rl_anonymous_public = findViewById(R.id.rl_anonymous_public);
        iv_img_anonymous_public = findViewById(R.id.iv_img_anonymous_public);
        rl_anonymous_private = findViewById(R.id.rl_anonymous_private);
        iv_img_anonymous_private = findViewById(R.id.iv_img_anonymous_private);

        // 99 = not set yet, 1 = public, 0 = anonymous
        int anonymousState = SharedPrefsUtil.getIntegerPreference(this,
                "sp_double_anonymous", 99);
        // A missing value (99) counts as public, so a first-time user sees the public check shown
        // and the private one hidden.
        if (anonymousState == 99 || anonymousState == 1) {
            iv_img_anonymous_public.setVisibility(View.VISIBLE);
            iv_img_anonymous_private.setVisibility(View.GONE);

        } else {
            iv_img_anonymous_public.setVisibility(View.GONE);
            iv_img_anonymous_private.setVisibility(View.VISIBLE);
        }

        // Each tap saves the choice at once, so it is stored even if the screen is left by the
        // system back key rather than the back icon.
        rl_anonymous_public.setOnClickListener(v -> {
            iv_img_anonymous_public.setVisibility(View.VISIBLE);
            iv_img_anonymous_private.setVisibility(View.GONE);

            SharedPrefsUtil.setIntegerPreference(this,
                    "sp_double_anonymous", 1);
        });

        rl_anonymous_private.setOnClickListener(v -> {
            iv_img_anonymous_public.setVisibility(View.GONE);
            iv_img_anonymous_private.setVisibility(View.VISIBLE);

            SharedPrefsUtil.setIntegerPreference(this,
                    "sp_double_anonymous", 0);
        });

        iv_release_anonymous_back.setOnClickListener(v -> {
            Intent intent = new Intent();
            int anonymousState1 = SharedPrefsUtil.getIntegerPreference(this,
                    "sp_double_anonymous", 99);
            // The label comes from the stored preference, not from the images; the two agree
            // because both click handlers update the images and the preference together.
            if (anonymousState1 == 99 || anonymousState1 == 1) {
                intent.putExtra("content", "公开");

            } else {
                intent.putExtra("content", "匿名");
            }
            setResult(RESULT_OK, intent);

            finish();
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        int anonymousState1 = SharedPrefsUtil.getIntegerPreference(this,
                "sp_double_anonymous", 99);
        if (anonymousState1 == 99 || anonymousState1 == 1) {
            intent.putExtra("content", "公开");

        } else {
            intent.putExtra("content", "匿名");
        }
        // setResult has to run before finish, otherwise the caller gets no "content" extra.
        setResult(RESULT_OK, intent);

        finish();
        super.onBackPressed();
    }
}
