/*
 * Screen where the user picks whether replies are posted publicly or anonymously. The choice is
 * stored in the int preference "sp_reply_anonymous": 1 is public, 0 is anonymous, and 99 means
 * unset and is treated as public. On open it reads the preference to show one of two check images,
 * and each tap on a row rewrites the preference. The back arrow or back key returns RESULT_OK with
 * a "content" extra holding the Chinese label of the current choice. Callers open it through
 * startForResult, and ReplyImgModelNew reads the same preference when building reply requests.
 */
package zxlt.com.zxlt.mvp.ui.activity.replyimgs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply.YellowReplyImgActivityNew;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;

public class ReplyAnonymousActivity extends Activity {

    private ImageView iv_release_anonymous_back;

    private RelativeLayout rl_anonymous_public;
    private ImageView iv_img_anonymous_public;

    private RelativeLayout rl_anonymous_private;
    private ImageView iv_img_anonymous_private;

    /**
     * Request code 4 is the value the caller must match in onActivityResult; both overloads use
     * it.
     */
    public static void startForResult(YellowReplyImgActivityNew yellowReplyImgActivityNew) {
        Intent intent = new Intent(yellowReplyImgActivityNew, ReplyAnonymousActivity.class);
        yellowReplyImgActivityNew.startActivityForResult(intent, 4);
    }

    public static void startForResult(ReplyImgActivityNew replyImgActivityNew) {
        Intent intent = new Intent(replyImgActivityNew, ReplyAnonymousActivity.class);
        replyImgActivityNew.startActivityForResult(intent, 4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.realy_anonymous_layout);
        iv_release_anonymous_back = (ImageView) findViewById(R.id.iv_release_anonymous_back);
        rl_anonymous_public = (RelativeLayout) findViewById(R.id.rl_anonymous_public);
        iv_img_anonymous_public = (ImageView) findViewById(R.id.iv_img_anonymous_public);
        rl_anonymous_private = (RelativeLayout) findViewById(R.id.rl_anonymous_private);
        iv_img_anonymous_private = (ImageView) findViewById(R.id.iv_img_anonymous_private);

        // 99 is the unset default and shares the public branch with 1, so any other stored value
        // shows the anonymous check.
        int anonymous = SharedPrefsUtil.getIntegerPreference(this, "sp_reply_anonymous", 99);
        //0匿名 1公开
        if (anonymous == 99 || anonymous == 1) {
            iv_img_anonymous_public.setVisibility(View.VISIBLE);
            iv_img_anonymous_private.setVisibility(View.GONE);
        } else {
            iv_img_anonymous_public.setVisibility(View.GONE);
            iv_img_anonymous_private.setVisibility(View.VISIBLE);
        }
        rl_anonymous_public.setOnClickListener(view -> {
            iv_img_anonymous_public.setVisibility(View.VISIBLE);
            iv_img_anonymous_private.setVisibility(View.GONE);
            // The preference is saved on the tap itself, so the choice persists however the screen
            // is left.
            SharedPrefsUtil.setIntegerPreference(this, "sp_reply_anonymous", 1);
        });
        rl_anonymous_private.setOnClickListener(view -> {
            // The warning appears on every tap of the anonymous row, even when that row is already
            // selected.
            ToastUtils.showLong("如果您已上传的图片中显示有昵称，可删除后重新上传");
            iv_img_anonymous_public.setVisibility(View.GONE);
            iv_img_anonymous_private.setVisibility(View.VISIBLE);
            SharedPrefsUtil.setIntegerPreference(this, "sp_reply_anonymous", 0);
        });
        iv_release_anonymous_back.setOnClickListener(arg0 -> {
            final Intent data1 = new Intent();
            // The result is rebuilt from the stored preference, not from which check image is
            // visible.
            int anonymous1 = SharedPrefsUtil.getIntegerPreference(ReplyAnonymousActivity.this, "sp_reply_anonymous", 99);
            //0匿名 1公开
            if (anonymous1 == 99 || anonymous1 == 1) {
                data1.putExtra("content", "公开");
            } else {
                data1.putExtra("content", "匿名");
            }
            setResult(RESULT_OK, data1);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        final Intent data1 = new Intent();
        int anonymous1 = SharedPrefsUtil.getIntegerPreference(this, "sp_reply_anonymous", 99);
        //0匿名 1公开
        if (anonymous1 == 99 || anonymous1 == 1) {
            data1.putExtra("content", "公开");
        } else {
            data1.putExtra("content", "匿名");
        }
        // The result is set before finish so the caller receives the label in onActivityResult.
        setResult(RESULT_OK, data1);
        finish();
        super.onBackPressed();
    }
}
