/*
 * Collects a user's real name and 18-character ID number before a withdrawal, and requires a
 * linked WeChat account first. onCreate binds views, reads the bind state, avatar URL and
 * withdrawal log list from the launching Intent, then sets up the header and the ID keyboard. The
 * submit click checks, in order, the bind state, a non-empty name and the ID format, and only then
 * calls doBindIdCard. On the server's success code it posts EventWithdrawal, opens
 * WithdrawalActivity with the same log list and closes this screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.requestwithdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.EventWithdrawal;
import zxlt.com.zxlt.mvp.entity.MyBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.WithdrawalActivity;
import zxlt.com.zxlt.mvp.ui.activity.goldpeas.withdraw.withdrawalinstructions.WithdrawalInstructionsActivity;
import zxlt.com.zxlt.mvp.uitls.GlideLoadPictureUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

/**
 * 申请提现
 */
public class RequestWithdrawalActivity extends AppCompatActivity {

    @BindView(R.id.et_real_name_request_withdrawal_activity)
    EditText mEtRealName;
    @BindView(R.id.et_id_card_request_withdrawal_activity)
    EditText mEtIdCard;
    @BindView(R.id.iv_head_request_withdrawal_activity)
    ImageView mIvHead;
    @BindView(R.id.tv_bind_message_request_withdrawal_activity)
    TextView mTvBindMessage;
    @BindView(R.id.tv_bind_explain_request_withdrawal_activity)
    TextView mTvBindExplain;
    @BindView(R.id.tv_real_name_request_withdrawal_activity)
    TextView mTvRealName;
    @BindView(R.id.tv_id_card_request_withdrawal_activity)
    TextView mTvIdCard;

    //绑定微信时获取到的微信头像Url
    private String mHeadImgUrl;
    //微信是否绑定
    private String mWxBindState;

    /**
     * Withdrawal log received from the launching screen, kept only so it can be handed to
     * WithdrawalActivity after a successful bind.
     */
    private ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean> mMyInfoWithdrawLog;

    /**
     * Trimmed form values captured at submit time; doBindIdCard reads these fields rather than the
     * EditTexts.
     */
    private String idCard;
    private String realName;

    /**
     * Limits the keys the ID field accepts to digits plus X or x, since an 18-character ID may end
     * with the letter X.
     */
    KeyListener listener = new NumberKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            return new char[]{'0', '1', '2', '3','4', '5', '6', '7', '8', '9','X', 'x'};
        }
        @Override
        public int getInputType() {
            // 3 is InputType.TYPE_CLASS_PHONE, so the soft keyboard opens in its phone-number
            // layout.
            return 3;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_withdrawal);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.relativeLayout3)
                .init();
        // getArgs must run before initView, because initView branches on mWxBindState and loads
        // mHeadImgUrl.
        getArgs();
        initView();
    }

    private void getArgs() {
        Intent intent = getIntent();
        //微信头像Url
        mHeadImgUrl = intent.getStringExtra("wxHeadImgUrl");
        //微信是否已绑定
        mWxBindState = intent.getStringExtra("wxBindState");
        mMyInfoWithdrawLog = (ArrayList<MyBean.DataBean.GoldenBeanBean.WithdrawLogBean>) intent.getSerializableExtra("withdrawalMessages");
    }

    private void initView() {
        // Only the exact string "1" counts as bound; null, an absent extra or any other value
        // falls to the else branch and leaves the avatar unloaded.
        if ("1".equals(mWxBindState)) {
            mTvBindExplain.setVisibility(View.GONE);
            mTvBindMessage.setText("已绑定");
            GlideLoadPictureUtils.loadUserHead(this, mHeadImgUrl, mIvHead);
        } else {
            mTvBindMessage.setVisibility(View.VISIBLE);
        }
        mEtIdCard.setKeyListener(listener);
    }

    @OnClick({R.id.iv_back_request_withdrawal_activity,
            R.id.tv_explain_request_withdrawal_activity,
            R.id.layout_bind_wx_request_withdrawal_activity,
            R.id.tv_submit_request_withdrawal_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back_request_withdrawal_activity:
                finish();
                break;
            //查看提现说明
            case R.id.tv_explain_request_withdrawal_activity:
                ActivityUtils.startActivity(WithdrawalInstructionsActivity.class);
                break;
            //绑定微信
            case R.id.layout_bind_wx_request_withdrawal_activity:
                wxLogin();
                finish();
                break;
            //确定
            case R.id.tv_submit_request_withdrawal_activity:
                // Both values are read and stored before any check, so doBindIdCard sends exactly
                // what passed validation.
                idCard = mEtIdCard.getText().toString().trim();
                realName = mEtRealName.getText().toString().trim();
                if (!"1".equals(mWxBindState)) {
                    ToastUtils.showShort("请先完成绑定微信");
                    return;
                }
                // The check runs on trimmed text, so a name made only of spaces counts as empty
                // and reveals the name hint.
                if (StringUtils.isEmpty(realName)) {
                    ToastUtils.showShort("请填写真实姓名");
                    mTvRealName.setVisibility(View.VISIBLE);
                    break;
                }
                // isIDCard18 accepts only the 18-character format, so a 15-digit ID is rejected
                // and the ID hint becomes visible.
                if (!RegexUtils.isIDCard18(idCard)) {
                    ToastUtils.showShort("请填写正确的身份证号");
                    mTvIdCard.setVisibility(View.VISIBLE);
                    break;
                }
                doBindIdCard();
                break;
        }
    }

    /**
     * 绑定身份证号码
     */
    private void doBindIdCard() {
        String uid = UidUtils.getUid();
        String timestamp = System.currentTimeMillis() + "";
        // Drops the last three digits of the millisecond clock to get whole seconds, e.g.
        // "1234567890123" becomes "1234567890".
        timestamp = timestamp.substring(0, timestamp.length() - 3);
        // The key input is uid followed directly by the seconds string, e.g. uid "42" gives
        // "421234567890", and that same timestamp string is sent as the second argument.
        String loginkey = AesEncryptionUtil.encrypt(uid + timestamp);

        ApiEngine.getInstance().getApiService().bindIdCard(loginkey, timestamp, idCard, realName)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Only errnum "E00000" counts as success; any other code shows the
                        // server's errmsg and leaves the user on this screen to try again.
                        if ("E00000".equals(baseResponse.getErrnum())) {
                            ToastUtils.showShort("绑定成功");
                            Bundle bundle = new Bundle();
                            // Passes on the log list this screen was given, under the same key it
                            // arrived with.
                            bundle.putSerializable("withdrawalMessages", mMyInfoWithdrawLog);
                            EventBus.getDefault().post(new EventWithdrawal());
                            ActivityUtils.startActivity(bundle, WithdrawalActivity.class);
                            RequestWithdrawalActivity.this.finish();
                        } else {
                            ToastUtils.showShort(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                });

    }

    /**
     * 微信绑定
     */
    public void wxLogin() {
        // If the client is not installed, no request is sent and only a toast appears; the caller
        // still closes this activity afterwards.
        if (!MyApplication.mIWXAPI.isWXAppInstalled()) {
            ToastUtilNew.showTextToast(this, "您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "bind_wx_jd";
            MyApplication.mIWXAPI.sendReq(req);
        }
    }

}
