/*
 * Shows a read-only preview of a post assembled by the previous screen and, when the publish
 * button is pressed, verifies uploaded media before sending the post through the presenter.
 * initData reads the intent extras into fields, fills the optional vote and @-mention sections,
 * and feeds the rich-text blocks to a header-capable adapter whose header shows the subject.
 * Publishing runs checkOssFile on a single background thread, which checks image blocks against
 * the toutiaoforum bucket and records a video id. If the check passes, the post is either
 * published directly or published after the API confirms the video's status. The presenter reports
 * back through showMessage, onUploadError or one of two bind callbacks, which set RESULT_OK and
 * finish.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish.preview;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.VideoStatusBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishResultBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.ParamsUtils;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;

/**
 * 新版预览页面
 */
public class NewPreviewActivity extends BaseMvpActivity<PreviewPresenter> implements PreviewContract.PreviewView {
    @BindView(R.id.rv_preview_activity)
    RecyclerView mRecycleView;
    @BindView(R.id.rv_vote_preview_activity)
    RecyclerView mRvVote;
    @BindView(R.id.tv_title_preview_activity)
    TextView mTvTitleVote;
    @BindView(R.id.ll_vote_preview_activity)
    LinearLayout mLlVote;
    @BindView(R.id.tv_at_preview_activity)
    TextView mTvAt;

    private PreviewAdapter mPreviewAdapter;//富文本adapter
    /**
     * Replaced wholesale by the "publishBean" extra in getArgs; its order is both the preview
     * order and the order serialized to JSON in doPublish.
     */
    private List<PublishBean> mPublishBeanList = new ArrayList<>();//post参数发布实体类

    private String subject;
    private String fid;
    private String typeid;
    private String tid;//帖子id
    private String pid;//回复id
    private String isanonymous;//是否匿名
    private String whoLooks;//哪些人看
    private int videoNumber = 0;//视屏数量
    /**
     * Empty or null selects the forum publish calls in doPublish; any other value selects the
     * company publish calls.
     */
    private String type ="";//公司发布类型


    private String mContentVote = "";//发起投票文字
    private List<VoteBean> mVoteBeans = new ArrayList<>();//发起投票实体类
    private List<AtBean> atBeanList = new ArrayList<>();//@实体类

    /**
     * Read from the "isEdit" extra; when true, tid and pid are read too and the edit endpoints are
     * used.
     */
    private boolean isEdit; //true 编辑
    /**
     * Shared between the background check loop and onSuccess: reset to true for each check, set
     * false by a non-OSS image key or an OSS error, and once false the loop stops querying further
     * images.
     */
    private boolean isSuccess = true; //是否成功
    /**
     * Holds the vid of the last type-3 block seen during the check; empty means no video status
     * request is made.
     */
    private String checkVid = "";
    /**
     * Replaced on each showLoading; hideLoading closes only the most recent dialog.
     */
    private LoadingDialog loadingDialog;//loading dailog

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_rich_text_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getArgs();
        initRecycleView();
        initHeader();
    }

    /**
     * 获取数据
     */
    private void getArgs() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        Log.i("wingyitu", "getArgs: " + isEdit);
        // For a new post tid and pid are not read and stay null.
        if (isEdit) {
            tid = intent.getStringExtra("tid");
            pid = intent.getStringExtra("pid");
        }
        type = intent.getStringExtra("type");
        subject = intent.getStringExtra("subject");
        fid = intent.getStringExtra("fid");
        typeid = intent.getStringExtra("typeid");
         isanonymous = intent.getStringExtra("isanonymous");
         whoLooks = intent.getStringExtra("whoLooks");
        mPublishBeanList = (List<PublishBean>) intent.getSerializableExtra("publishBean");
        videoNumber = intent.getIntExtra("videoNumber", 0);
        Log.i("wingyitu", "视频数量: "+videoNumber);

        mContentVote = intent.getStringExtra("mContentVote");
        mVoteBeans = (List<VoteBean>) intent.getSerializableExtra("mVoteBeans");
        atBeanList = (List<AtBean>) intent.getSerializableExtra("atBeanList");
        //发起投票
        if (StringUtils.isEmpty(mContentVote) || ObjectUtils.isEmpty(mVoteBeans) || mVoteBeans.size() == 0) {
            mContentVote = "";
            mLlVote.setVisibility(View.GONE);
        } else {
            mLlVote.setVisibility(View.VISIBLE);
            mTvTitleVote.setText(mContentVote);
            mRvVote.setLayoutManager(new LinearLayoutManager(this));
            mRvVote.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            VotePreviewAdapter votePreviewAdapter = new VotePreviewAdapter(mRvVote);
            mRvVote.setAdapter(votePreviewAdapter);
            votePreviewAdapter.setData(mVoteBeans);
        }
        //@情况
        if (ObjectUtils.isEmpty(atBeanList) || atBeanList.size() == 0) {
            mTvAt.setVisibility(View.GONE);
        } else {
            mTvAt.setVisibility(View.VISIBLE);
            SpanUtils spanUtils = SpanUtils.with(mTvAt);
            spanUtils.append("作者@了：");
            for (int i = 0; i < atBeanList.size(); i++) {
                if (i + 1 == atBeanList.size()) {
                    spanUtils.append(atBeanList.get(i).getUsername()).setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color));
                } else {
                    spanUtils.append(atBeanList.get(i).getUsername()).setForegroundColor(ContextCompat.getColor(this, R.color.zx_blue_title_color)).append("、");
                }

            }
            // create() applies the built text to mTvAt, the view passed to SpanUtils.with.
            spanUtils.create();
        }
    }


    /**
     * 富文本加载recycleview
     */
    private void initRecycleView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mPreviewAdapter = new PreviewAdapter(mRecycleView);
        // The list is given the wrapping header/footer adapter rather than mPreviewAdapter itself,
        // so the header added in initHeader is displayed.
        mRecycleView.setAdapter(mPreviewAdapter.getHeaderAndFooterAdapter());
        mPreviewAdapter.setData(mPublishBeanList);
    }

    /**
     * 富文本头部标题
     */
    private void initHeader() {
        View headerView = View.inflate(this, R.layout.header_rich_text_preview, null);
        TextView tvTitle = headerView.findViewById(R.id.tv_title_preview_item);
        tvTitle.setText(subject);
        // The header is inflated without a parent, so it gets explicit MATCH_PARENT width and
        // WRAP_CONTENT height here.
        headerView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        mPreviewAdapter.addHeaderView(headerView);
    }

    /**
     * 点击事件
     *
     * @param view view
     */
    @OnClick({R.id.iv_back_preview_activity, R.id.tv_publish_preview_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_preview_activity: {
                finish();
                break;
            }
            case R.id.tv_publish_preview_activity: {
                // Publishing never starts directly; it goes through the media check, which calls
                // doPublish only if the check passes.
                checkOssFile();   //检查oss文件是否存在
                break;
            }
            default:
        }
    }

    /**
     * 发布
     */
    private void doPublish() {
        String message = "";
        String mVote = "";
        String mAt = "";
        Gson gson =new Gson();
        // Blocks, vote options and mentions are serialized with Gson; empty or null vote and
        // mention lists are sent as "" rather than as a JSON array.
        message = gson.toJson(mPublishBeanList);
        if (ObjectUtils.isEmpty(mVoteBeans) || mVoteBeans.size() == 0) {
            mVote = "";
        } else {
            mVote = gson.toJson(mVoteBeans);
        }
        if(ObjectUtils.isEmpty(atBeanList)|| atBeanList.size() == 0){
            mAt ="";
        }else{
            mAt =gson.toJson(atBeanList);
        }
        LogUtils.d(message);
        Log.i("wingyitu", "message: " + message);
        Log.i("wingyitu", "vote: " + mVote);
        // A non-empty type picks the company calls, which send only type, subject and message,
        // plus tid when editing; otherwise the forum calls also carry category, anonymity,
        // audience, vote and mention fields, and pid only on edit.
        if (StringUtils.isEmpty(type)) {
            if (isEdit) {
                mPresenter.postPublishEdit(tid, pid, fid, typeid, subject, message, isanonymous, whoLooks, mContentVote, mVote,mAt);
            } else {
                mPresenter.postPublish(fid, typeid, subject, message, isanonymous, whoLooks, mContentVote, mVote,mAt);
            }
        }else {
            if(isEdit){
                mPresenter.postCompanyPublishEdit(tid, type,  subject, message);
            }else {
                mPresenter.postCompanyPublish(type,  subject, message);
            }
        }


    }

    /**
     * 检查oss文件是否存在
     */
    private void checkOssFile() {
        //每次检查前重置结果，以便失败后可以重试
        isSuccess = true;
        // The dialog stays open until a failure path hides it or a presenter callback hides it or
        // finishes the activity.
        showLoading();
        // Runs on a single background thread because doesObjectExist blocks on the network;
        // onSuccess is delivered back on the UI thread.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() {
                for (PublishBean item : mPublishBeanList) {
                    //图片
                    if (item.getType() == 2) {
                        String img = item.getImg();
                        // Only keys under the toutiaoforum/ prefix are checked against OSS; any
                        // other image path fails the whole check.
                        if (img.startsWith("toutiaoforum/")) {
                            try {
                                // Once an image has failed, the next image block breaks out of the
                                // loop, so later blocks are not examined and a later video vid is
                                // not recorded.
                                if (isSuccess) {
                                    String bucketName = "toutiaoforum"; // bucket 名字
                                    String ossObject = img; // key ，object 的名字
                                    // The full img string, prefix included, is used as the object
                                    // key.
                                    isSuccess = MyApplication.oss.doesObjectExist(bucketName, ossObject);
                                } else {
                                    break;
                                }
                            } catch (final ClientException clientException) {
                                // Because this code runs on the worker thread, the toast and
                                // hideLoading are posted to the UI thread.
                                isSuccess = false;
                                //异常处理
                                ThreadUtils.runOnUiThread(() -> {
                                    ToastUtils.showShort("本地网络异常，请重试");
                                    hideLoading();
                                });
                                clientException.printStackTrace();
                            } catch (final ServiceException serviceException) {
                                isSuccess = false;
                                //异常处理
                                ThreadUtils.runOnUiThread(() -> {
                                    ToastUtils.showShort("服务器异常，请重试");
                                    hideLoading();
                                });
                                serviceException.printStackTrace();
                            }
                        } else {
                            //不是oss上的图片
                            isSuccess = false;
                        }
                        Log.i("wing", "img: " + img);
                        Log.i("wing", "isSuccess: " + isSuccess);
                    }

                    //视频
                    if (item.getType() == 3) {
                        // Each video block overwrites checkVid, so with several videos only the
                        // last one's status is checked.
                        checkVid = item.getVid();
                    }
                }
                return isSuccess;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Three outcomes are possible. If all images pass and there is no video, the post
                // is published at once. If the images pass and there is a video, its status is
                // queried first. If any image fails, the user is told to reselect.
                if (isSuccess && StringUtils.isEmpty(checkVid)) {//视屏不存在，图片存在
                    doPublish();
                } else if (isSuccess && !StringUtils.isEmpty(checkVid)) {//视屏图片存在
                    // The request carries token parameters derived from the vid, plus the vid
                    // itself.
                    Map<String, String> map = ParamsUtils.getParams(TokenParamsUtils.getTokenAndExpreByAnyId(checkVid));
                    map.put("vid", checkVid);
                    ApiEngine.getInstance().getApiService().getVideoStatus(map)
                            .compose(RxTransformer.transform())
                            .subscribe(new BaseObserver<VideoStatusBean>() {
                                @Override
                                public void onSuccess(VideoStatusBean bean) {
                                    // Publishing proceeds only when errnum is "E00000", data has
                                    // at least one entry and that first entry's status is
                                    // "Normal". Any other status, or empty data, asks the user to
                                    // reselect the video. Any other errnum is reported as a
                                    // network problem.
                                    if ("E00000".equals(bean.getErrnum())) {
                                        if (!ObjectUtils.isEmpty(bean.getData()) && bean.getData().size() != 0) {
                                            String status = bean.getData().get(0).getStatus();
                                            LogUtils.d("获取视频状态---getVideoStatus：" + status);
                                            if ("Normal".equals(status)) {
                                                doPublish();
                                            } else {
                                                hideLoading();
                                                ToastUtils.showShort("视频添加失败，请返回重新选择");
                                            }
                                        } else {
                                            hideLoading();
                                            ToastUtils.showShort("视频添加失败，请返回重新选择");
                                        }
                                    } else {
                                        hideLoading();
                                        ToastUtils.showShort("网络异常，请检查网络或稍后重试...");
                                    }
                                }

                                @Override
                                public void onFailure(String msg) {
                                    hideLoading();
                                    ToastUtils.showShort("网络异常，请检查网络或稍后重试...");
                                }
                            });
                } else {//图片不全
                    hideLoading();
                    ToastUtils.showShort("图片添加失败，请返回重新选择");
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

    @Override
    protected PreviewPresenter createPresenter() {
        return new PreviewPresenter(this);
    }


    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        hideLoading();
    }

    @Override
    public void onUploadError() {
        hideLoading();
    }

    @Override
    public void bindPublishResult(PublishResultBean publishResultBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("publishResultBean", publishResultBean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bindAuditResult(String auditResult) {
        Toast.makeText(this, auditResult, Toast.LENGTH_LONG).show();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAudit", true);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this, "文章发布中,请稍后...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Null until showLoading has run once.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When no video is current nothing is released; a current video with currentScreen 2 is
        // also left playing.
        Jzvd currPlayVideo = JzvdMgr.getCurrentJzvd();
        //全屏播放时不释放
        if (currPlayVideo != null && currPlayVideo.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }
}
