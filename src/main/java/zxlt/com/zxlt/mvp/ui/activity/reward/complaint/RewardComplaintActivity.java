/*
 * Shows the contact link for reward complaints. On start it styles the status bar, sends the
 * stored token and expiry to the complaint endpoint, and writes the returned link into the bound
 * text view. The back icon closes the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.complaint;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardComplaintBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

public class RewardComplaintActivity extends BaseActivityNew {
    @BindView(R.id.tv_contact_reward_complaint_activity)
    TextView mTvContact;
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reward_complaint;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();

        // Index 0 holds the token and index 1 the expiry, and the request needs both.
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        Map<String, String> params=new HashMap<>();
        params.put("expre",tokenAndExpreByCid[1]);
        params.put("token",tokenAndExpreByCid[0]);
        ApiEngine.getInstance().getApiService().postRewardComplaint(params)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<RewardComplaintBean>() {
                    @Override
                    public void onSuccess(RewardComplaintBean bean) {
                        // Only the errnum "E00000" fills in the link. Any other errnum leaves the
                        // text view unchanged and shows the server's errmsg instead.
                        if ("E00000".equals(bean.getErrnum())){
                            mTvContact.setText(bean.getData().getLink());
                        }else {
                            ToastUtils.showShort(bean.getErrmsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On a transport or parsing failure the link view stays as it is and only
                        // the message is shown.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @OnClick(R.id.iv_back_reward_complaint_activity)
    public void onViewClicked() {
        finish();
    }
}
