/*
 * Shows the user's followed reward categories in an expandable list and lets the user follow all
 * of them at once. initData(Bundle) styles the status bar and posts the token and expre pair to
 * postRewardAttentionList. On success it builds a new AttentionIndustryAdapter and wires group
 * clicks to it. The follow-all button sends a signed request for id -1, and when the server
 * answers with errnum E00000 the private initData() repeats the list request to refresh the
 * screen; other outcomes of that request surface as toasts.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.attentionindustry;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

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
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.adapter.AttentionIndustryAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.AttentionListBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;

public class AttentionIndustryActivity extends BaseActivityNew {
    @BindView(R.id.listView_attention_industry_activity)
    ExpandableListView mListView;

    /**
     * Stays null until the first list response arrives and is replaced by every later response;
     * the group click listener reads it, so it is assigned before the listener is attached.
     */
    private AttentionIndustryAdapter mAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_attention_industry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets dark status bar text on white and pushes the title bar down below the status bar.
        ImmersionBar.with(this).
                statusBarDarkFont(true, 0.2f).
                statusBarColor(R.color.white)
                .titleBarMarginTop(R.id.layout_title)
                .init();
        initListView();

        Map<String, String> map = new HashMap<>();
        // Element 0 of the returned array is sent as token and element 1 as expre.
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        map.put("token", tokenAndExpreByCid[0]);
        map.put("expre", tokenAndExpreByCid[1]);

        ApiEngine.getInstance().getApiService().postRewardAttentionList(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionListBean>() {
                    @Override
                    public void onSuccess(AttentionListBean bean) {
                        mAdapter = new AttentionIndustryAdapter(bean.getData(), false);
                        mListView.setAdapter(mAdapter);
                        // Removing the default group indicator leaves the expand state display to
                        // the adapter through setIndicatorState.
                        mListView.setGroupIndicator(null);
                        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                // This runs before the list toggles the group, so the flag holds
                                // the state from before the click; returning false then lets
                                // ExpandableListView perform its normal expand or collapse.
                                boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                                mAdapter.setIndicatorState(groupPosition, groupExpanded);
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Repeats the list request of initData(Bundle) without the status bar setup; it runs after a
     * successful follow-all so that the list reflects the new state.
     */
    private void initData() {

        Map<String, String> map = new HashMap<>();
        String[] tokenAndExpreByCid = TokenParamsUtils.getTokenAndExpreByCid("");
        map.put("token", tokenAndExpreByCid[0]);
        map.put("expre", tokenAndExpreByCid[1]);

        ApiEngine.getInstance().getApiService().postRewardAttentionList(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<AttentionListBean>() {
                    @Override
                    public void onSuccess(AttentionListBean bean) {
                        mAdapter = new AttentionIndustryAdapter(bean.getData(), false);
                        mListView.setAdapter(mAdapter);
                        mListView.setGroupIndicator(null);
                        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                                mAdapter.setIndicatorState(groupPosition, groupExpanded);
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    @OnClick({R.id.iv_back_attention_industry_activity, R.id.tv_focus_all_attention_industry_activity})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back_attention_industry_activity) {
            finish();
        } else if (id == R.id.tv_focus_all_attention_industry_activity) {

            long time = System.currentTimeMillis();

            // timestamp in seconds
            String exper = time + "";
            // Cuts the last three digits off the millisecond time to get seconds; for example,
            // 1234567890123 becomes 1234567890.
            exper = exper.substring(0, exper.length() - 3);

            // The int -1 is concatenated with the seconds string, giving text such as
            // -11234567890, which is encrypted as the token; this matches the id -1 sent below.
            String tokenText = -1 + exper;
            String encrypt = AesEncryptionUtil.encrypt(tokenText);
            Map<String, String> map = new HashMap<>();
            map.put("id", "-1");
            map.put("expre", exper);
            map.put("token", encrypt);
            map.put("action", "add");

            ApiEngine.getInstance().getApiService().postRewardPayAttention(map)
                    .compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            // Only errnum E00000 counts as success and reloads the list; any other
                            // code shows the server's errmsg instead.
                            if ("E00000".equals(response.getErrnum())) {
                                initData();
                            } else {
                                ToastUtils.showShort(response.getErrmsg());
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            // Failures passed to onFailure are shown as a short toast with their
                            // message.
                            ToastUtils.showShort(message);
                        }
                    });
        }
    }

    private void initListView() {

    }
}
