/*
 * Shows the account type choice screen for registration. initData styles the status bar, copies
 * the third-party profile extras from the launching intent into fields, and requests the
 * registration explanations that fill the two description texts. A click on the personal or
 * merchant panel opens RegisterActivity with a type flag plus those profile fields. The switch
 * panel opens VerifyAccountActivity, and back just closes the screen; every path finishes this
 * screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.accounttype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.register.RegisterActivity;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.RegisterExplainBean;
import zxlt.com.zxlt.mvp.ui.activity.register.rolechange.VerifyAccountActivity;

/**
 * 类描述：选择账号类型
 */
public class SelectAccountTypeActivity extends BaseActivityNew {

    @BindView(R.id.tv_personal_explain_account_type_activity)
    TextView mTvPersonalExplain;
    @BindView(R.id.tv_merchants_explain_account_type_activity)
    TextView mTvMerchantsExplain;
    /**
     * Profile fields from the launching intent. Each stays null when its extra is absent, and
     * onViewClicked forwards all five only when openid is non-empty.
     */
    private String openid;
    private String unionid;
    private String name;
    private String sex;
    private String headimgurl;

    @Override
    public void initData(Bundle savedInstanceState) {
        // titleBarMarginTop pushes the title layout below the status bar, and dark status icons
        // are used on the white bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.rl_title_account_type_activity).init();
        // The extras are read here, before any click can build the forwarding bundle.
        getArgs();
        getRegisterExplain();
    }

    private void getArgs() {
        Intent intent = getIntent();
        openid = intent.getStringExtra("openid");
        unionid = intent.getStringExtra("unionid");
        name = intent.getStringExtra("name");
        sex = intent.getStringExtra("sex");
        headimgurl = intent.getStringExtra("headimgurl");
    }

    //获取注册说明
    private void getRegisterExplain() {
        // The request is sent with an empty parameter map. onFailure does nothing, so on error
        // both explanation texts keep whatever the layout gives them.
        ApiEngine.getInstance().getApiService().getRegisterExplain(new HashMap<>())
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RegisterExplainBean>() {
                    @Override
                    public void onSuccess(RegisterExplainBean registerExplainBean) {
                        String personal = registerExplainBean.getData().getPersonal();
                        // The regex "\\n" splits on newline characters, so "A\nB" gives two
                        // entries. Each entry is drawn as a personal dot image, then the line,
                        // then a line break, which leaves a break after the last line too.
                        String[] personalStr = personal.split("\\n");
                        SpanUtils span = SpanUtils.with(mTvPersonalExplain);
                        for (int i = 0; i < personalStr.length; i++) {
                            span.appendImage(R.mipmap.ic_dot_personal_account_type, 2).append(personalStr[i]).append("\n");
                        }
                        // create() puts the assembled styled text into mTvPersonalExplain; until
                        // it runs the text view shows nothing from this reply.
                        span.create();

                        String company = registerExplainBean.getData().getCompany();
                        // Builds the text in the same steps as the personal text, using the
                        // merchant dot image and mTvMerchantsExplain.
                        String[] companyStr = company.split("\\n");
                        SpanUtils spanUtils = SpanUtils.with(mTvMerchantsExplain);
                        for (int i = 0; i < companyStr.length; i++) {
                            spanUtils.appendImage(R.mipmap.ic_dot_merchant_account_type, 2).append(companyStr[i]).append("\n");
                        }
                        spanUtils.create();
                    }

                    @Override
                    public void onFailure(String msg) { }
        });
    }

    @OnClick({R.id.iv_back_account_type_activity,
            R.id.layout_personal_account_type_activity,
            R.id.layout_merchants_account_type_activity,
            R.id.layout_switch_account_type_activity})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // With a null or empty openid no profile fields are forwarded, so RegisterActivity
        // receives only the type.
        if (!StringUtils.isEmpty(openid)) {
            bundle.putString("openid", openid);
            bundle.putString("unionid", unionid);
            bundle.putString("name", name);
            bundle.putString("sex", sex);
            bundle.putString("headimgurl", headimgurl);
        }
        switch (view.getId()) {
            case R.id.iv_back_account_type_activity: //返回
                finish();
                break;
            case R.id.layout_personal_account_type_activity: //个人
                // Type "0" marks a personal registration and "1" below marks a merchant one; this
                // value is the only difference between the two branches.
                bundle.putString("type", "0");
                ActivityUtils.startActivity(bundle, RegisterActivity.class);
                finish();
                break;
            case R.id.layout_merchants_account_type_activity: //商家
                bundle.putString("type", "1");
                ActivityUtils.startActivity(bundle, RegisterActivity.class);
                finish();
                break;
            case R.id.layout_switch_account_type_activity: //切换身份
                // This branch starts VerifyAccountActivity without the bundle, so the profile
                // fields are not passed on.
                ActivityUtils.startActivity(VerifyAccountActivity.class);   //验证身份
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_account_type;
    }
}
