/*
 * Shows a preview of a reward post and publishes it on request. Post fields and the block list
 * arrive as Intent extras. The list is shown in a RecyclerView with a title header and a footer.
 * The publish button serializes the list to JSON and sends it through the presenter, either as a
 * new post or as an edit of the thread given by tid. Presenter callbacks close the loading dialog
 * on messages and errors, or hand the result back to the caller with RESULT_OK and finish.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.preview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.preview.PreviewAdapter;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;

public class RewardPreviewActivity extends BaseMvpActivity<RewardPreviewPresenter> implements RewardPreviewContract.RewardPreviewView {
    @BindView(R.id.rv_preview_activity)
    RecyclerView mRecycleView;
    private PreviewAdapter mPreviewAdapter;
    private LoadingDialog loadingDialog;

    /**
     * Replaced by the publishBean extra in getArgs; when that extra is absent the field becomes
     * null.
     */
    private List<PublishBean> mPublishBeanList = new ArrayList<>();
    /**
     * Chooses the edit request in doPublish; tid is read only when this is true.
     */
    private boolean isEdit;
    private String tid;

    private String subject;
    private String pid;
    private String id;
    private String end;
    private String over;
    private String money;

    @Override
    protected RewardPreviewPresenter createPresenter() {
        return new RewardPreviewPresenter(this);
    }

    @Override
    public void showLoading() {
        // A new dialog is built on every call and the field keeps only the latest, so hideLoading
        // closes only the most recent one.
        loadingDialog = new LoadingDialog(this, "文章发布中,请稍后...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reward_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the list must be read before the adapter receives it, and the adapter
        // must exist before headers and footers are added.
        getArgs();
        initRecycleView();
        initHeader();
    }

    private void getArgs() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            tid = intent.getStringExtra("tid");
        }
        subject = intent.getStringExtra("subject");
        pid = intent.getStringExtra("pid");
        id = intent.getStringExtra("id");
        end = intent.getStringExtra("end");
        over = intent.getStringExtra("over");
        money = intent.getStringExtra("money");
        // The cast is unchecked; the extra is expected to be a serialized List of PublishBean.
        mPublishBeanList = (List<PublishBean>) intent.getSerializableExtra("publishBean");
    }

    private void initRecycleView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mPreviewAdapter = new PreviewAdapter(mRecycleView);
        // The RecyclerView gets the wrapping header-and-footer adapter rather than the content
        // adapter, so the added header and footer rows are displayed.
        mRecycleView.setAdapter(mPreviewAdapter.getHeaderAndFooterAdapter());
        mPreviewAdapter.setData(mPublishBeanList);
    }

    private void initHeader() {
        // The header shows the subject from the intent; header and footer both get full-width,
        // wrap-content params before being attached.
        View headerItem = View.inflate(this, R.layout.header_rich_text_preview, null);
        ((TextView) headerItem.findViewById(R.id.tv_title_preview_item)).setText(subject);
        ConstraintLayout.LayoutParams mLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        headerItem.setLayoutParams(mLayoutParams);
        mPreviewAdapter.addHeaderView(headerItem);

        View footItem = View.inflate(this, R.layout.fotter_rich_text_preview, null);
        ConstraintLayout.LayoutParams footItemLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        footItem.setLayoutParams(footItemLayoutParams);
        mPreviewAdapter.addFooterView(footItem);


    }

    @OnClick({R.id.iv_back_preview_activity, R.id.tv_publish_preview_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_preview_activity:
                finish();
                break;
            case R.id.tv_publish_preview_activity:
                doPublish();
                break;
        }
    }

    /**
     * The reward draft is cleared by RewardPublishActivity once this screen returns a result.
     * Content is sent as the JSON of the whole PublishBean list.
     */
    private void doPublish() {
        showLoading();
        Gson gson = new Gson();
        // Gson writes the whole list, each block with all its fields, as one JSON array string.
        String content = gson.toJson(mPublishBeanList);
        Log.i("tomirin", "onSubjectClick: " + content);
        if (isEdit) {
            // Edits send the thread id ahead of the same seven fields a new post sends.
            mPresenter.postPublishEdit(tid, subject, pid, id, end, over, money, content);
        } else {
            mPresenter.postPublish(subject, pid, id, end, over, money, content);

        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Hiding the dialog here ends the loading state for any message the presenter reports.
        hideLoading();
    }

    @Override
    public void onUploadError() {
        hideLoading();
    }

    /**
     * Returns the publish result bean to the caller under publishResultBean with RESULT_OK, then
     * closes this screen.
     */
    @Override
    public void bindPublishResult(RewardPublishBean publishResultBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("publishResultBean", publishResultBean);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Same hand-back as bindPublishResult, but first shows the server's errmsg in a long toast.
     */
    @Override
    public void bindAuditResult(RewardPublishBean publishResultBean) {
        Toast.makeText(this, publishResultBean.getErrmsg(), Toast.LENGTH_LONG).show();
        Bundle bundle = new Bundle();
        bundle.putSerializable("publishResultBean", publishResultBean);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The current player is null when nothing has played, and then nothing is released.
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        //全屏播放时不释放
        if (jzvd != null && jzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }
}
