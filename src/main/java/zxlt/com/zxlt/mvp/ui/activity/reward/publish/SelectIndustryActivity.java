/*
 * Shows an expandable list of industry groups and their children, loaded once in initData. Tapping
 * a group tells the adapter the group's expanded state and then lets the list expand or collapse
 * it. Tapping a child returns that child's name and id, plus its group id, to the calling activity
 * with RESULT_OK, and closes the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.reward.adapter.AttentionIndustryAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.AttentionListBean;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 选择行业页面
 */
public class SelectIndustryActivity extends BaseActivityNew {


    @BindView(R.id.listView_select_industry_activity)
    ExpandableListView mListView;
    private AttentionIndustryAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar icons on a white bar, with the title layout pushed below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.layout_title).init();

        Map<String, String> map = new HashMap<>();
        // The attention list is requested with a token built from an empty cid.
        String cid = "";
        String[] params = TokenParamsUtils.getTokenAndExpreByCid(cid);
        map.put("token", params[0]);
        map.put("expre", params[1]);
        ApiEngine.getInstance().getApiService().postRewardAttentionList(map).compose(RxTransformer.transform()).subscribe(new BaseObserver<AttentionListBean>() {
            @Override
            public void onSuccess(AttentionListBean attentionListBean) {
                // The adapter and both listeners are set up only after data arrives; on failure
                // the list stays empty.
                mAdapter = new AttentionIndustryAdapter(attentionListBean.getData(),true);
                mListView.setAdapter(mAdapter);
                //去掉组文本前面的指示器
                mListView.setGroupIndicator(null);
                //一级目录点击事件
                mListView.setOnGroupClickListener((expandableListView, view, i, l) -> {
                    // The expanded state is read before the list toggles the group, so the adapter
                    // receives the state from before the tap.
                    boolean groupExpanded = expandableListView.isGroupExpanded(i);
                    mAdapter.setIndicatorState(i, groupExpanded);
                    // Returning false keeps the default expand and collapse behaviour.
                    return false;
                });
                //二级目录点击事件
                mListView.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
                    Bundle data = new Bundle();
                    // The group and child positions index the same data list the adapter was
                    // given, so they refer to the tapped row.
                    AttentionListBean.DataBean.ChildBean childBean = attentionListBean.getData().get(i).getChild().get(i1);
                    data.putString("industryName", childBean.getName());
                    data.putString("industryId", childBean.getId());
                    data.putString("industryGroupId", attentionListBean.getData().get(i).getId());
                    Intent intent = new Intent();
                    intent.putExtras(data);
                    // The caller reads the extras "industryName", "industryId" and
                    // "industryGroupId"; returning true marks the tap as handled.
                    setResult(RESULT_OK,intent);
                    finish();
                    return true;
                });

            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout id that BaseActivityNew inflates for this screen.
        return R.layout.activity_select_industry;
    }

    @OnClick(R.id.iv_back_selected_industry_activity)
    public void onViewClicked() {
        // Closes without calling setResult, so the caller sees no industry selected.
        finish();
    }
}
