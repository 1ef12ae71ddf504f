/*
 * Lets a user compose or edit a paid task post: a title, an ordered list of blocks (type 1 text, 2
 * image, 3 video, 4 subtitle), a reward amount, an industry and two dates. Blocks come back from
 * the editor and picker screens in onActivityResult and are inserted at positionAdd or replace the
 * block at positionEdit, while imageNumber, videoNumber and wordNumber follow every add, edit and
 * delete. After each media change, doPublish snapshots the blocks and uploads them. Local videos
 * go through voucher, VOD upload and parameter update, and only when every video is accounted for
 * does the presenter upload images; the EventBus result in onUploadPicture writes server paths
 * back and resumes a pending preview. Drafts are kept as JSON under the SPUtils key
 * "spDraftReward", written every minute while resumed outside edit mode and on cancel, and
 * restored in initData.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.publish;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemChildTouchListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewHolder;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.joker.api.Permissions4M;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.publish.PublishAdapter;
import zxlt.com.zxlt.mvp.ui.activity.publish.add.AddContentActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardProtocolBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.preview.RewardPreviewActivity;
import zxlt.com.zxlt.mvp.ui.activity.reward.rewarddetail.RewardDetailActivity;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.CopyFileFromAssets;
import zxlt.com.zxlt.mvp.uitls.DateUtils;
import zxlt.com.zxlt.mvp.uitls.DeleteOssFiles;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.EmojiFilter;
import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.LoadingDialog.LoadingDialog;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.pictureselector.GlideEngine;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.video.TrimVideoActivity;

/**
 * 发布悬赏任务界面
 */

public class RewardPublishActivity extends BaseMvpActivity<RewardPublishPresenter> implements RewardPublishContract.RewardPublishView, View.OnClickListener, BGAOnItemChildClickListener, BGAOnRVItemChildTouchListener {

    private static final String TAG = RewardPublishActivity.class.getSimpleName();
    @BindView(R.id.recycle_view_reward_publish_activity)
    RecyclerView mRecycleView;
    /**
     * Holds the blocks between one header and one footer view; the header takes adapter position
     * 0, so data index i sits at adapter position i + 1.
     */
    private PublishAdapter mPublishAdapter;
    private QuickPopup mPopup;
    private QuickPopup cancelPopup;
    private QuickPopup anonymityPopup;
    private EditText mEtTitle;
    private String subject = "";
    /**
     * Data index where the next returned block or picked media is inserted. -1 means the next text
     * or subtitle result replaces the block at positionEdit instead, and picked images are then
     * dropped.
     */
    private int positionAdd;
    /**
     * Index of the block being edited; only read when positionAdd is -1.
     */
    private int positionEdit;
    /**
     * Images picked in this session, in pick order. Preview and delete match blocks to these by
     * compressed or original path, and onUploadPicture rewrites their paths by image order.
     */
    private List<LocalMedia> mLocalMediaList = new ArrayList<>();
    /**
     * Block index to the path handed to the presenter for upload, which may be a watermarked copy.
     * It is rebuilt by every doPublish, and the upload result is keyed by the same indices.
     */
    private Map<Integer, String> imagePublishMap = new HashMap<>();
    /**
     * Block index to video info for each video already on the server or finished uploading in this
     * round. Image upload starts once its size equals videoNumber.
     */
    private Map<Integer, PublishBean.VideoInforBean> videoPublishMap = new HashMap<>();
    /**
     * Recomputed by each doPublish; a video block sets it to 3, and later image blocks do not
     * lower it back to 2.
     */
    private int publishType = 1;                            // 创作类型：1、文字；2、图片；3、视频
    /**
     * Image blocks present; granted refuses more pickers at 12 and asks the gallery for at most 12
     * minus this.
     */
    private int imageNumber;
    /**
     * Video blocks present; granted refuses a second video.
     */
    private int videoNumber;

    /**
     * Set by doPublish when every video block was already on the server, so the image upload can
     * start in the same pass.
     */
    private boolean isPublishImage;
    /**
     * False while an upload runs; preview then only shows the loading dialog and continues from
     * onUploadPicture.
     */
    private boolean isCanPreview = true;
    private EditText mEtRewards;
    private TextView mTvIndustry;
    private TextView mTvDeadline;
    private TextView mTvCompletionTime;
    /**
     * Industry name, id and group id come from SelectIndustryActivity, a draft or the edit extras.
     * An empty id blocks preview.
     */
    private String industryName = "";
    private String industryId = "";
    private String pid = "";
    /**
     * Order-deadline and completion dates as strings from DateUtils.date2YearMonthDayString; empty
     * means not chosen, and doPreview refuses to continue.
     */
    private String end = "";
    private String over = "";
    /**
     * Only used to log how long an upload round took.
     */
    private long startTime;
    private ItemTouchHelper mItemTouchHelper; // 声明ItemTouchHelper 拖动排序
    /**
     * Character count of text blocks alone; wordNumber also counts subtitles.
     */
    private int paragraphTextNumber;
    /**
     * doPreview refuses more than 5000 characters.
     */
    private int wordNumber;                // 段落文字和标题的总字数

    /**
     * Set by bindWatermark; when false, doPublish uploads every image unchanged.
     */
    private boolean addWatermark; // 是否添加水印
    private LinearLayout mLlHeaderAddView;
    /**
     * Post id, only filled from the extras in edit mode; also passed to the VOD delete helpers and
     * saved in drafts.
     */
    private String tid = "";
    /**
     * Raw text of the reward field, updated on every keystroke and parsed with Integer.valueOf for
     * the range checks.
     */
    private String money = "";
    private boolean isEdit; // 是否是编辑帖子 默认false
    /**
     * These are only deleted from OSS after the preview screen returns a publish result, so
     * abandoning the edit keeps them.
     */
    private List<PublishBean> mEditDeletePublishBeanList = new ArrayList<>();   // 编辑帖子收集到的删除的图片或视频
    /**
     * Deleted from OSS when the user gives up the edit, so abandoned uploads do not remain.
     */
    private List<PublishBean> mEditNewAddPublishBeanList = new ArrayList<>();   // 编辑帖子收集新上传的图片或视频
    /**
     * Both dates stay null until picked, and getDate only compares them once both are set.
     */
    private Date mEndDate;  // 任务完成时间
    private Date mStartDate;  // 接单截止时间
    /**
     * Largest allowed span in days from order deadline to completion.
     */
    private static final int DAY_365 = 365;
    /**
     * After doPublish this is the adapter's data list. Edit-mode image preview and the video
     * callbacks read blocks from it by index.
     */
    private List<PublishBean> mPublishBeanList = new ArrayList<>();
    private List<PublishBean> mUploadBeanList = new ArrayList<>(); // 本次上传时的段落快照，按位置对应上传结果
    /**
     * Read from the intent only in edit mode; it toggles whether the reward field is enabled.
     */
    private boolean canModifyMoney; // 是否能修改悬赏金额，默认不能
    /**
     * Together with isEdit, this makes image preview build its list from the blocks rather than
     * from mLocalMediaList.
     */
    private boolean isDraft; // 是否是编辑草稿箱
    /**
     * Set by the preview button and cleared by every activity result; onUploadPicture resumes
     * preview only while it is true.
     */
    private boolean isClickPreview; // 点击预览
    /**
     * Defaults used until bindMoneyRange delivers the server range.
     */
    private int maxPrice = 1000; // 最大发帖金额
    private int minPrice = 0; // 最小发帖金额


    @Override
    protected RewardPublishPresenter createPresenter() {
        return new RewardPublishPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.postRewardWatermark();
        mPresenter.postRewardMoneyRange();
        initRecycleView();
        String spDraftReward = SPUtils.getInstance().getString("spDraftReward");
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        isDraft = intent.getBooleanExtra("isDraft", false);
        Log.i("publishdebug", "initData: " + isEdit);
        initListener();

        // 有保存的草稿并且不是编辑状态时恢复草稿
        if (!StringUtils.isEmpty(spDraftReward) && !isEdit) {
            RewardDraftBean rewardDraftBean = new Gson().fromJson(spDraftReward, RewardDraftBean.class);
            try {
                // 恢复数据
                restoreData(rewardDraftBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getArgs();
            showProtocolDialog();
        }
    }

    /**
     * 滑动到底部监听
     */
    private void initListener() {
        // Each scroll event schedules a check 500 ms later. When the last adapter item, the
        // footer, is fully visible and there is at least one block, it clicks the add button of
        // the view at adapter position data.size(). Because the header shifts everything by one,
        // that is the last block, so its add popup opens.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                recyclerView.postDelayed(() -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (lastCompletelyVisibleItemPosition == (itemCount - 1)) {
                        Log.i("publishdebug", "滑动到底部");
                        List<PublishBean> data = mPublishAdapter.getData();
                        if (data.size() > 0) {
                            Log.i("publishdebug", "onScrolled: " + mPublishAdapter.getData().size());
                            View viewByPosition = recyclerView.getLayoutManager().findViewByPosition(mPublishAdapter.getData().size());
                            TextView textView = viewByPosition.findViewById(R.id.tv_add_publish);
                            textView.performClick();
                        }
                    }
                }, 500);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * 恢复数据
     *
     * @param rewardDraftBean
     */
    private void restoreData(RewardDraftBean rewardDraftBean) {
        subject = rewardDraftBean.getSubject();
        mEtTitle.setText(subject);
        mEtTitle.setSelection(subject.length());
        mPublishBeanList = rewardDraftBean.getPublishBeans();
        mPublishAdapter.setData(mPublishBeanList);
        // The header's inline add row is hidden once at least one block exists.
        if (mPublishBeanList.size() != 0) {
            mLlHeaderAddView.setVisibility(View.GONE);
        }
        getVideoNumber(mPublishBeanList);
        doPublish();

        String draftMoney = rewardDraftBean.getMoney();
        mEtRewards.setText(draftMoney);

        // 行业id
        industryId = rewardDraftBean.getIndustryId();
        pid = rewardDraftBean.getIndustryGroupId();
        industryName = rewardDraftBean.getIndustryName();
        mTvIndustry.setText(industryName);
        end = rewardDraftBean.getEnd();
        mTvDeadline.setText(end);
        over = rewardDraftBean.getOver();
        mTvCompletionTime.setText(over);
    }

    /**
     * 草稿恢复统计，视频数量、图片数量以及整个帖子的字数
     *
     * @param publishBeanList
     */
    private void getVideoNumber(List<PublishBean> publishBeanList) {
        for (PublishBean bean : publishBeanList) {
            if (bean.getType() == 2) {
                imageNumber++;
            }
            if (bean.getType() == 3) {
                videoNumber++;
            }
            if (bean.getType() == 1) {
                paragraphTextNumber += bean.getContent().getInfo().length();
                wordNumber += bean.getContent().getInfo().length();
            }
            if (bean.getType() == 4) {
                wordNumber += bean.getTitle().getInfo().length();
            }
        }
        Log.i("publishtrace", "getVideoNumber: " + wordNumber);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 获取参数
     */
    private void getArgs() {
        Intent intent = getIntent();
        // 根据传值
        if (isEdit) {
            tid = intent.getStringExtra("tid");
            subject = intent.getStringExtra("subject");
            pid = intent.getStringExtra("pid");
            industryId = intent.getStringExtra("id");
            industryName = intent.getStringExtra("name");
            end = intent.getStringExtra("end");
            over = intent.getStringExtra("over");
            money = intent.getStringExtra("money");
            canModifyMoney = intent.getBooleanExtra("canModifyMoney", false);
            if (canModifyMoney) {
                // 可以修改
                mEtRewards.setEnabled(true);
            } else {
                mEtRewards.setEnabled(false);
            }

            mEtTitle.setText(subject);
            mEtRewards.setText(money);
            mTvIndustry.setText(industryName);
            mTvDeadline.setText(end);
            mTvCompletionTime.setText(over);
            mPublishBeanList = (List<PublishBean>) intent.getSerializableExtra("publishBeanList");
            for (int i = 0; i < mPublishBeanList.size(); i++) {
                PublishBean bean = mPublishBeanList.get(i);
                // Full server URLs are cut back to the relative path by removing
                // Configuration.BASE_IMAGE_URL, so doPublish and deleteDraftOnOSS see the same
                // form as a fresh upload. A URL with another host keeps its http prefix and is
                // treated as already uploaded.
                if ((bean.getType() == 2) && (bean.getImg().startsWith("http://") || bean.getImg().startsWith("https://"))) { // 后台返回的数据图片前带了全路径，上传的时候需要把全路径去掉
                    bean.setImg(bean.getImg().replace(Configuration.BASE_IMAGE_URL, ""));
                }
            }
            if (mPublishBeanList.size() != 0) {
                mLlHeaderAddView.setVisibility(View.GONE);
            }
            mPublishAdapter.setData(mPublishBeanList);
            getVideoNumber(mPublishBeanList);
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecycleView() {
        mPublishAdapter = new PublishAdapter(mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mPublishAdapter.getHeaderAndFooterAdapter());
        mPublishAdapter.setOnItemChildClickListener(this);
        // 使用 ItemTouchHelper 和 Callback 给 RecyclerView 实现拖拽排序
        mItemTouchHelper = new ItemTouchHelper(new RewardPublishActivity.ItemTouchHelperCallback());
        mItemTouchHelper.attachToRecyclerView(mRecycleView);
        mPublishAdapter.setOnRVItemChildTouchListener(this);
        addHeaderAndFooter();
    }

    /**
     * 添加头部脚部布局
     */
    private void addHeaderAndFooter() {
        // header 头部
        View headerView = View.inflate(this, R.layout.header_publish_reward, null);
        mEtTitle = headerView.findViewById(R.id.et_title_publish_activity);
        headerView.findViewById(R.id.tv_add_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_word_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_image_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_video_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_subtitle_header_publish).setOnClickListener(this);
        mLlHeaderAddView = headerView.findViewById(R.id.ll_header_view_add);

        // 限制长度和屏蔽表情
        mEtTitle.setFilters(new InputFilter[]{new EmojiFilter(), EditTextLengthHelper.getInstance().lengthResult(72)});
        mEtTitle.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideSoftInput(mEtTitle);
            return true;
        });

        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing U+FFFC or turning newlines into spaces calls setText, which runs this
                // watcher again on the cleaned text. Example: pasting "a\nb" leaves "a b" with the
                // cursor at the end.
                if (s.toString().contains("\uFFFC")) {
                    mEtTitle.setText(mEtTitle.getText().toString().replace("\uFFFC", ""));
                    mEtTitle.setSelection(mEtTitle.getText().toString().length());
                }
                if (s.toString().contains("\n")) {
                    mEtTitle.setText(mEtTitle.getText().toString().replace("\n", " "));
                    mEtTitle.setSelection(mEtTitle.getText().toString().length());
                }
                subject = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        headerView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mPublishAdapter.addHeaderView(headerView);

        // footer 脚部
        View footerView = View.inflate(this, R.layout.footer_reward_publish, null);
        footerView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mEtRewards = footerView.findViewById(R.id.et_rewards_footer_reward_publish);
        // 行业分类
        mTvIndustry = footerView.findViewById(R.id.tv_industry_category_footer_reward_publish);
        // 截止时间
        mTvDeadline = footerView.findViewById(R.id.tv_deadline_footer_reward_publish);
        // 完成时间
        mTvCompletionTime = footerView.findViewById(R.id.tv_completion_time_footer_reward_publish);
        footerView.findViewById(R.id.ll_industry_category_footer_reward_publish).setOnClickListener(this);
        footerView.findViewById(R.id.ll_deadline_footer_reward_publish).setOnClickListener(this);
        footerView.findViewById(R.id.ll_completion_time_footer_reward_publish).setOnClickListener(this);
        mPublishAdapter.addFooterView(footerView);


        mEtRewards.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                money =  s.toString();
                if (!StringUtils.isEmpty(money)) {
                    if (Integer.valueOf(money)>maxPrice||Integer.valueOf(money)<minPrice){
                        ToastUtils.showShort("悬赏金额应为"+minPrice+"-"+maxPrice+"元");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取 图片水印地址
     */
    private String getWaterMarkPath() {
        String waterMarkPath = "";
        if (Configuration.IS_ZXLT) {
            waterMarkPath = CopyFileFromAssets.copyAssets(this, "zxsy.png");
        } else if (Configuration.IS_DTM) {
            waterMarkPath = CopyFileFromAssets.copyAssets(this, "tmsy.png");
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_trans_bg);
            String string = SPUtils.getInstance().getString("cityName");
            waterMarkPath = ImageWatermarkUtil.getWatermarkPath(bitmap, 30, string, ContextCompat.getColor(this, R.color.white));
        }
        return waterMarkPath;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reward_publish;
    }

    @Override
    public void showLoading() {
        loadingDialog = new LoadingDialog(this, "预览效果生成中,请稍后...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 非编辑模式下自动保存草稿
        if (!isEdit) {
            automationSaveDraft();
        }
    }

    /**
     * 自动保存草稿
     */
    private void automationSaveDraft() {
        // First emits one minute after subscription and then every minute. It is tied to the
        // activity through the base class's bindToLifecycle.
        Observable.interval(1, TimeUnit.MINUTES).compose(bindToLifecycle()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Long aLong) {
                saveDrafts();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, so a preview requested before leaving for another screen does
        // not resume after coming back. Results other than RESULT_OK change nothing else.
        isClickPreview = false;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // Blocks preview at once; the doPublish below starts the upload that
                    // re-enables it in onUploadPicture.
                    isCanPreview = false;
                    //获取多选照片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        // The selector can report zero width or height; the size is then read from
                        // the compressed file if there is one, else the original, because
                        // doPublish needs it for the 300 px watermark rule.
                        if (media.getWidth() == 0 || media.getHeight() == 0) {
                            int[] imageSize;
                            if (StringUtils.isEmpty(media.getCompressPath())) {
                                imageSize = ImageUtils.getSize(media.getPath());
                            } else {
                                imageSize = ImageUtils.getSize(media.getCompressPath());
                            }
                            media.setWidth(imageSize[0]);
                            media.setHeight(imageSize[1]);
                        }
                        // Images go in pick order at consecutive indices. Example: positionAdd 2
                        // with three images puts them at 2, 3 and 4 and leaves positionAdd at 5.
                        // With positionAdd -1 they are neither added nor counted.
                        if (-1 != positionAdd) {
                            if (StringUtils.isEmpty(media.getCompressPath())) {
                                mPublishAdapter.addItem(positionAdd, new PublishBean(2, media.getPath(), "", new PublishBean.ImgSizeBean(media.getWidth(), media.getHeight())));
                            } else {
                                mPublishAdapter.addItem(positionAdd, new PublishBean(2, media.getCompressPath(), "", new PublishBean.ImgSizeBean(media.getWidth(), media.getHeight())));
                            }
                            positionAdd++;
                            imageNumber++;
                            mLocalMediaList.add(media);
                        }
                    }
                    doPublish();
                    break;

                case REQUEST_VIDEO:
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = videoList.get(0);
                    // On Android Q and later the selector may give a copied path; that one is
                    // preferred and handed to TrimVideoActivity, whose result comes back as
                    // REQUEST_CROP_VIDEO.
                    String videoPath = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();

                    Bundle videoBundle = new Bundle();
                    videoBundle.putString("videoPath", videoPath);
                    videoBundle.putParcelable("myMedia", localMedia);
                    ActivityUtils.startActivityForResult(videoBundle, RewardPublishActivity.this, TrimVideoActivity.class, REQUEST_CROP_VIDEO);

                    break;
                case REQUEST_CROP_VIDEO:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = localMedias.get(0);

                    //过滤中文
                    String filePathContent = filterChinese(media.getPath());
                    //本地文件类型
                    String filterContentType;
                    //文件类型后缀
                    String fileExt = MimeTypeMap.getFileExtensionFromUrl(filePathContent).toLowerCase();
                    filterContentType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);

                    Log.i(TAG, "getWidth: " + media.getWidth());
                    Log.i(TAG, "getHeight: " + media.getHeight());

                    if (!TextUtils.isEmpty(filterContentType) && filterContentType.contains("video")) {
                        String videoResultPath;
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            videoResultPath = media.getCompressPath();
                        } else {
                            videoResultPath = media.getPath();
                        }
                        //获取文件名
                        String realPath = videoResultPath.trim();
                        String filName = new File(realPath).getName();
                        // Example: "clip.mp4" gives name "clip", extension ".mp4" and videoName
                        // "mp4". renameFile drops the first character of hashCode + extension, so
                        // a hash of -123 gives "123.mp4" and a hash of 456 gives "56.mp4".
                        String fileNameWithoutExtension = filName.substring(0, filName.lastIndexOf("."));
                        String fileExtension = filName.substring(filName.lastIndexOf("."));
                        String videoName = filName.substring(filName.lastIndexOf(".") + 1);
                        String renameFile = (fileNameWithoutExtension.hashCode() + fileExtension).substring(1);

                        File videoFile = new File(videoResultPath);
                        Log.i(TAG, "视频大小: " + videoFile.length() / 1024 + "KB");
                        // Size is compared in whole KB, so anything under 10240 bytes is rejected
                        // and the method returns before the header row is hidden.
                        if (videoFile.length() / 1024 < 10) {
                            //小于10KB，有可能文件错误，裁剪不出来，此时退出
                            ToastUtils.showShort("视频添加失败，请重试");
                            return;
                        } else if (videoFile.exists() && videoFile.isFile()) {
                            long videoSize = videoFile.length();
                            long videoDuration = media.getDuration();
                            String videoPlayAuth = videoResultPath;
                            // The new video block is inserted at positionAdd without advancing it,
                            // and its play-auth is the local file path, which makes doPublish
                            // upload it.
                            videoNumber++;
                            PublishBean.VideoInforBean vidBean = new PublishBean.VideoInforBean(renameFile, "" + videoSize, videoPlayAuth, media.getWidth(), media.getHeight(), videoDuration, videoName);
                            PublishBean bean = new PublishBean(3, videoPlayAuth, "", vidBean);
                            mPublishAdapter.addItem(positionAdd, bean);
                            doPublish();
                        } else {
                            //文件不存在或不是文件
                            ToastUtils.showShort("文件不存在或不是文件");
                            Log.w("publishwarn", "文件不存在或不是文件");
                            return;
                        }

                    } else {
                        ToastUtils.showShort("视频获取失败，请重试");
                    }

                    break;
                case REQUEST_CONTENT:
                case REQUEST_SUBTITLE:
                    // Text and subtitle results share this path. When editing, the old block's
                    // characters are subtracted before it is replaced. Example: editing a text
                    // block from "hello" (5) to "hi there" (8) raises wordNumber by 3.
                    PublishBean publishBean = (PublishBean) data.getSerializableExtra("publishBean");
                    // 新增和编辑都执行
                    if (-1 != positionAdd) {
                        mPublishAdapter.addItem(positionAdd, publishBean);
                    } else {
                        PublishBean oldBean = mPublishAdapter.getItem(positionEdit);
                        if (oldBean.getType() == 1) {
                            paragraphTextNumber -= oldBean.getContent().getInfo().length();
                            wordNumber -= oldBean.getContent().getInfo().length();
                        } else if (oldBean.getType() == 4) {
                            wordNumber -= oldBean.getTitle().getInfo().length();
                        }
                        mPublishAdapter.removeItem(positionEdit);
                        mPublishAdapter.addItem(positionEdit, publishBean);
                    }
                    // Any result other than a text block is counted through its title.
                    if (publishBean.getType() == 1) {
                        paragraphTextNumber += publishBean.getContent().getInfo().length();
                        wordNumber += publishBean.getContent().getInfo().length();
                    } else {
                        wordNumber += publishBean.getTitle().getInfo().length();
                    }
                    break;
                case REQUEST_PUBLISH:
                    Log.i("publishtrace", "onActivityResult: " + mEditDeletePublishBeanList.size());
                    // Media removed while editing is deleted from OSS only now, after the preview
                    // screen has published.
                    deleteDraftOnOSS(mEditDeletePublishBeanList);
                    RewardPublishBean publishResultBean = (RewardPublishBean) data.getSerializableExtra("publishResultBean");
                    // 状态码
                    if ("E00000".equals(publishResultBean.getErrnum()) || "E10000".equals(publishResultBean.getErrnum())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tid", publishResultBean.getData().getTid());
                        if (!isEdit) {
                            //发布
                            bundle.putBoolean("needPay", true);
                        }
                        ActivityUtils.startActivity(bundle, RewardDetailActivity.class);
                    }
                    SPUtils.getInstance().put("spDraftReward", "");
                    finishAndClosePop();
                    break;
                case REQUEST_SELECT_INDUSTRY: // 行业分类
                    industryName = data.getStringExtra("industryName");
                    industryId = data.getStringExtra("industryId");
                    Log.i(TAG, "onActivityResult: ");
                    pid = data.getStringExtra("industryGroupId");
                    mTvIndustry.setText(industryName);
                // The industry case has no break and falls into default, which only breaks.
                default:
                    break;
            }
            // Every OK result, including industry selection and publish, hides the header's inline
            // add row.
            mLlHeaderAddView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUploadError() {
        // Retrying means a full doPublish: the maps are rebuilt from the current blocks and every
        // image is sent again, while already-uploaded paths pass through unchanged.
        ToastUtils.showShort("图文上传失败，正在重新上传");
        // 上传失败重传
        doPublish();
    }

    @Override
    public void bindWatermark(boolean watermark) {
        this.addWatermark = watermark;
    }

    // 任务金额最大值最小值绑定
    @Override
    public void bindMoneyRange(int maxMoney, int minMoney) {
        this.maxPrice = maxMoney;
        this.minPrice = minMoney;
    }

    // 服务协议弹窗
    private void showProtocolDialog() {
        // A modal dialog that touch-outside and back cannot close. Confirm only closes it once the
        // checkbox is ticked; the close icon also finishes the activity, so the form cannot be
        // used without agreeing. Its width is the screen width minus 40 dp.
        Dialog dialog = new Dialog(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_reward_protocol, null);
        // 设置大小
        int width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        WebView web_dialog_reward_protocol = inflate.findViewById(R.id.web_dialog_reward_protocol);
        String url = ApiHost.IP_UAT + "/shang/xs/protocol";
        web_dialog_reward_protocol.loadUrl(url);
        CheckBox cb_dialog_reward_protocol = inflate.findViewById(R.id.cb_dialog_reward_protocol);
        inflate.findViewById(R.id.tv_confirm_dialog_reward_protocol).setOnClickListener(v -> {
            if(cb_dialog_reward_protocol.isChecked()){
                dialog.dismiss();
            }else{
                ToastUtils.showShort("请先阅读并同意服务协议");
            }
        });

        inflate.findViewById(R.id.iv_close_dialog_reward_protocol).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

    }

    @OnClick({R.id.tv_cancel_reward_publish_activity, R.id.tv_preview_reward_publish_activity, R.id.tv_question_reward_publish_activity})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(this);
        List<PublishBean> publishBeanList = mPublishAdapter.getData();
        switch (view.getId()) {
            case R.id.tv_cancel_reward_publish_activity: // 取消
                // Only the block list and the title decide whether the form counts as empty;
                // amount, industry and dates filled alone are discarded without asking.
                if (publishBeanList.size() == 0 && StringUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    // 清除草稿数据
                    SPUtils.getInstance().put("spDraftReward", "");
                    finishAndClosePop();
                } else {
                    cancelPopMenu();
                }
                break;
            case R.id.tv_preview_reward_publish_activity: // 预览
                // 标记点击了预览，上传完成后继续预览
                isClickPreview = true;
                doPreview(publishBeanList);
                break;
            case R.id.tv_question_reward_publish_activity: // 常见问题
                Bundle bundle = new Bundle();
                String url = ApiHost.IP_UAT + "/problem/2?app=1";
                bundle.putString("url", url);
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
        }

    }

    /**
     * 预览
     *
     * @param publishBeanList
     */
    private void doPreview(List<PublishBean> publishBeanList) {
        // Checks run in order and the first failure shows its toast. Example: title set, 2 blocks,
        // 4800 characters and amount "50" within 0–1000 pass on to the industry check. Only when
        // everything passes and no upload is pending are the blocks and fields sent to
        // RewardPreviewActivity for REQUEST_PUBLISH.
        LogUtils.json(new Gson().toJson(publishBeanList));
        if (StringUtils.isEmpty(subject)) {
            ToastUtils.showShort("标题不能为空");
        } else if (publishBeanList.size() == 0) {
            ToastUtils.showShort("请至少添加一项内容");
        } else if (wordNumber > 5000) {
            ToastUtils.showShort("请发布5000字以下内容");
        } else if (StringUtils.isEmpty(money)) {
            ToastUtils.showShort("请填写悬赏金额");
        } else if (Integer.valueOf(money)>maxPrice||Integer.valueOf(money)<minPrice){
            ToastUtils.showShort("悬赏金额应为"+minPrice+"-"+maxPrice+"元");
        } else if (StringUtils.isEmpty(industryId)) {
            ToastUtils.showShort("请选择行业分类");
        } else if (StringUtils.isEmpty(end)) {
            ToastUtils.showShort("请选择接单截止时间");
        } else if (StringUtils.isEmpty(over)) {
            ToastUtils.showShort("请选择接任务完成时间");
        } else if (!isCanPreview) {
            showLoading();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("publishBean", (Serializable) publishBeanList);
            bundle.putString("subject", subject);//帖子标题
            bundle.putString("pid", pid);
            bundle.putString("id", industryId);
            bundle.putString("end", end);
            bundle.putString("over", over);
            bundle.putString("money", money);
            if (isEdit) {
                bundle.putBoolean("isEdit", isEdit);
                bundle.putString("tid", tid);
            }
            ActivityUtils.startActivityForResult(bundle, this, RewardPreviewActivity.class, REQUEST_PUBLISH);
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        PublishBean publishBean = mPublishAdapter.getItem(position);
        Log.i("publishdebug", "onItemChildClick: " + publishBean.getType());
        switch (childView.getId()) {
            case R.id.tv_content_publish: // 编辑 正文
            case R.id.tv_subtitle_publish: // 编辑 小标题
                positionAdd = -1;
                positionEdit = position;
                bundle.putSerializable("publishBean", publishBean);
                ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                break;
            case R.id.tv_add_publish: // 增加
                // A block added from a block's own add button goes right after it.
                positionAdd = position + 1;
                positionEdit = -1;
                addBlock(childView, bundle);
                break;
            case R.id.iv_photo_publish: // 大图查看
                List<ImageInfo> imageInfos = new ArrayList<>();
                int currentItem = 0;
                // When editing or restoring a draft, the gallery lists image blocks in block order
                // and prefixes BASE_IMAGE_URL to relative server paths. The current page is the
                // last image whose path equals the clicked one.
                if (isEdit || isDraft) {
                    Log.i("publishdebug", "onItemChildClick: " + isEdit);
                    // 编辑模式
                    for (int i = 0; i < mPublishBeanList.size(); i++) {
                        PublishBean bean = mPublishBeanList.get(i);
                        if (bean.getType() == 2) {
                            ImageInfo info = new ImageInfo();
                            if (bean.getImg().startsWith("toutiaoforum")) {
                                info.setThumbnailUrl(Configuration.BASE_IMAGE_URL + bean.getImg());
                                info.setBigImageUrl(Configuration.BASE_IMAGE_URL + bean.getImg());
                            } else {
                                info.setThumbnailUrl(bean.getImg());
                                info.setBigImageUrl(bean.getImg());
                            }

                            imageInfos.add(info);

                            if (bean.getImg().equals(publishBean.getImg())) {
                                currentItem = imageInfos.size() - 1;
                            }
                        }
                    }
                    Log.i("publishdebug", "index: " + currentItem);
                    Log.i("publishdebug", "imageInfos.size(): " + imageInfos.size());
                } else {
                    // 新增模式
                    for (int i = 0; i < mLocalMediaList.size(); i++) {
                        LocalMedia localMedia = mLocalMediaList.get(i);
                        if (publishBean.getImg().equals(localMedia.getCompressPath())) {
                            currentItem = i;
                        }
                        ImageInfo info = new ImageInfo();
                        if (!StringUtils.isEmpty(localMedia.getCompressPath()) && localMedia.getCompressPath().startsWith("toutiaoforum")) {
                            info.setThumbnailUrl(Configuration.BASE_IMAGE_URL + localMedia.getCompressPath());
                            info.setBigImageUrl(Configuration.BASE_IMAGE_URL + localMedia.getCompressPath());
                        } else {
                            if (StringUtils.isEmpty(localMedia.getCompressPath())) {
                                info.setThumbnailUrl(localMedia.getPath());
                                info.setBigImageUrl(localMedia.getPath());
                            } else {
                                info.setThumbnailUrl(localMedia.getCompressPath());
                                info.setBigImageUrl(localMedia.getCompressPath());
                            }
                        }
                        imageInfos.add(info);
                    }
                }
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                Bundle imagBundle = new Bundle();
                imagBundle.putSerializable("IMAGE_INFO", (Serializable) imageInfos);
                imagBundle.putInt("CURRENT_ITEM", currentItem);
                intent.putExtras(imagBundle);
                this.startActivity(intent);
                this.overridePendingTransition(0, 0);
                break;
            case R.id.iv_delete_publish: // 删除
                JavaBean javaBean = new JavaBean("", "是否删除当前段落", "取消", "删除");
                CustomDialog customDialog = new CustomDialog(this, javaBean);
                customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onRightClick(String desc) {
                        // On confirm the counters for the block's type are reduced before the
                        // block is removed.
                        switch (publishBean.getType()) {
                            case 1: // 文字 减去字数
                                paragraphTextNumber = paragraphTextNumber - publishBean.getContent().getInfo().length();
                                wordNumber = wordNumber - publishBean.getContent().getInfo().length();
                                break;
                            case 4: // 小标题 减去字数
                                wordNumber = wordNumber - publishBean.getTitle().getInfo().length();
                                break;
                            case 2: // 图片 减去数量
                                imageNumber--;
                                // Editing defers image deletion until publish; for a new post an
                                // image that already has a server path is deleted right away.
                                if (isEdit) {
                                    mEditDeletePublishBeanList.add(publishBean);
                                    Log.i("publishtrace", "图片地址: " + publishBean.getImg());
                                } else if (publishBean.getImg().startsWith("toutiaoforum")) {
                                    mPresenter.deletePictureOnOSS(publishBean.getImg());
                                }
                                LocalMedia localMedia1 = null;
                                Log.i(TAG, "item.getImg(): " + publishBean.getImg());
                                // The last picked image whose compressed or original path equals
                                // the block's path is dropped, so the preview list and the
                                // index-based path rewrite in onUploadPicture stay in step.
                                for (LocalMedia localMedia : mLocalMediaList) {
                                    Log.i(TAG, "item.getCompressPath(): " + localMedia.getCompressPath());
                                    Log.i(TAG, "item.getPath(): " + localMedia.getPath());
                                    if (publishBean.getImg().equals(localMedia.getCompressPath())) {
                                        localMedia1 = localMedia;
                                    }
                                    if (localMedia.getPath().equals(publishBean.getImg())) {
                                        localMedia1 = localMedia;
                                    }
                                }
                                if (localMedia1 != null) {
                                    mLocalMediaList.remove(localMedia1);
                                }
                                Log.i("publishdebug", "imageNumber: " + imageNumber);
                                break;
                            case 3: // 视频 减去数量
                                videoNumber--;
                                // As with images, editing defers deletion; for a new post the
                                // video is deleted through the helper with the "shang" type.
                                if (isEdit) {
                                    mEditDeletePublishBeanList.add(publishBean);
                                } else {
                                    DeleteOssFiles.deleteVideoByType(publishBean.getVid(), tid, "shang");
                                }
                                break;
                            default:
                                break;
                        }
                        Log.i("publishtrace", "收集的未删除的图片或视频数量: " + mEditDeletePublishBeanList.size());
                        mPublishAdapter.removeItem(position);
                    }

                    @Override
                    public void onLeftClick(String desc) {

                    }
                });
                customDialog.show();
                break;
        }
    }

    @Override
    public boolean onRvItemChildTouch(BGARecyclerViewHolder holder, View childView, MotionEvent event) {
        KeyboardUtils.hideSoftInput(this);
        switch (childView.getId()) {
            case R.id.iv_sort_publish: // 排序
                ToastUtils.showShort("长按段落并拖拽可调整排序");
                mItemTouchHelper.startDrag(holder);
                break;
        }
        return true;
    }

    /**
     * 增加段落
     */
    private void addBlock(View view, Bundle bundle) {
        // Any open popup is closed first so only one exists. Text and subtitle open
        // AddContentActivity with an empty block of that type; image and video go straight to
        // granted, which re-checks the limits and opens the picker.
        if (mPopup != null) {
            mPopup.dismiss();
        }
        mPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_publish_classify_reward)
                .config(new QuickPopupConfig()
                        .outSideDismiss(true)
                        .outSideTouchable(true)
                        .backgroundColor(ContextCompat.getColor(this, (R.color.transparent)))
                        .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                        .offsetY(10)
                        .withClick(R.id.tv_pop_publish_word, v -> {
                            bundle.putSerializable("publishBean", new PublishBean(1, new PublishBean.ContentBean("", "left", "")));
                            ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                            mPopup.dismiss();
                        })
                        .withClick(R.id.tv_pop_publish_image, v -> {
                            granted(REQUEST_IMAGE);
                            mPopup.dismiss();
                        })
                        .withClick(R.id.tv_pop_publish_video, v -> {
                            granted(REQUEST_VIDEO);
                            mPopup.dismiss();
                        })
                        .withClick(R.id.tv_pop_publish_subtitle, v -> {
                            bundle.putSerializable("publishBean", new PublishBean(4, new PublishBean.TitleBean("", "", "center")));
                            ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_SUBTITLE);
                            mPopup.dismiss();
                        })).show(view);

    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_add_header_publish: // 增加第一项
                // positionAdd is set before the visibility check. While the inline add row is
                // visible, which happens when no block exists, this button shows no popup.
                positionAdd = 0;
                if (mLlHeaderAddView.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (mPopup != null) {
                    mPopup.dismiss();
                }
                mPopup = QuickPopupBuilder.with(this)
                        .contentView(R.layout.pop_publish_classify_reward)
                        .config(new QuickPopupConfig()
                                .outSideDismiss(true)
                                .outSideTouchable(true)
                                .backgroundColor(ContextCompat.getColor(this, (R.color.transparent)))
                                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                                .offsetY(10)
                                .withClick(R.id.tv_pop_publish_word, v1 -> {
                                    bundle.putSerializable("publishBean", new PublishBean(1, new PublishBean.ContentBean("", "left", "")));
                                    ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                                    mPopup.dismiss();
                                })
                                .withClick(R.id.tv_pop_publish_image, v1 -> {
                                    granted(REQUEST_IMAGE);
                                    mPopup.dismiss();
                                })
                                .withClick(R.id.tv_pop_publish_video, v1 -> {
                                    granted(REQUEST_VIDEO);
                                    mPopup.dismiss();
                                })
                                .withClick(R.id.tv_pop_publish_subtitle, v1 -> {
                                    bundle.putSerializable("publishBean", new PublishBean(4, new PublishBean.TitleBean("", "", "center")));
                                    ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_SUBTITLE);
                                    mPopup.dismiss();
                                })).show(R.id.tv_add_header_publish);
                break;
            // The inline header buttons always insert at index 0.
            case R.id.tv_word_header_publish: // 第一个段落 文字
                positionAdd = 0;
                bundle.putSerializable("publishBean", new PublishBean(1, new PublishBean.ContentBean("", "left", "")));
                ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                break;
            case R.id.tv_image_header_publish: // 第一个段落 图片
                positionAdd = 0;
                granted(REQUEST_IMAGE);
                break;
            case R.id.tv_video_header_publish: // 第一个段落 视频
                positionAdd = 0;
                granted(REQUEST_VIDEO);
                break;
            case R.id.tv_subtitle_header_publish: // 第一个段落 小标题
                positionAdd = 0;
                bundle.putSerializable("publishBean", new PublishBean(4, new PublishBean.TitleBean("", "", "center")));
                ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_SUBTITLE);
                break;
            case R.id.ll_industry_category_footer_reward_publish: // 行业分类
                ActivityUtils.startActivityForResult(bundle, this, SelectIndustryActivity.class, REQUEST_SELECT_INDUSTRY);
                break;
            case R.id.ll_deadline_footer_reward_publish: // 截止时间 接单截止时间
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(new Date());
                // 最多可选到一个月后
                Calendar maxDeadlineCalendar = Calendar.getInstance();
                // Calendar is lenient, so adding one to the month rolls over the year; for
                // example, day 15 of the twelfth month gives day 15 of the first month of the next
                // year.
                maxDeadlineCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH));

                TimePickerBuilder mTimePickerStartDateBuilder = new TimePickerBuilder(this, (date, v1) -> {
                    // The picked date is stored before validation; the text and end change only if
                    // getDate accepts the pair.
                    mStartDate = date;
                    if (getDate()) {
                        String string = DateUtils.date2YearMonthDayString(date);
                        mTvDeadline.setText(string);
                        end = string;
                    }

                });
                TimePickerView startDatePickerView = mTimePickerStartDateBuilder
                        .setDate(startCalendar)
                        .setRangDate(startCalendar, maxDeadlineCalendar)
                        .build();
                startDatePickerView.show();
                break;
            case R.id.ll_completion_time_footer_reward_publish://完成时间
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(new Date());
                // 最多可选到十年后的12月30日
                Calendar maxCompletionCalendar = Calendar.getInstance();
                // The completion date can be chosen from today up to the 30th of the twelfth month
                // ten years ahead.
                maxCompletionCalendar.set(endCalendar.get(Calendar.YEAR) + 10, Calendar.DECEMBER, 30);

                TimePickerBuilder mTimePickerAddDateBuilder = new TimePickerBuilder(this, (date, v1) -> {
                    mEndDate = date;
                    if (getDate()) {
                        String string = DateUtils.date2YearMonthDayString(date);
                        mTvCompletionTime.setText(string);
                        over = string;
                    }

                });
                TimePickerView addDatePickerView = mTimePickerAddDateBuilder
                        .setDate(endCalendar)
                        .setRangDate(endCalendar, maxCompletionCalendar)
                        .build();
                addDatePickerView.show();
                break;

        }
    }

    /**
     * 比较日期  接单截止日期 完成时间
     *
     * @return
     */
    private boolean getDate() {
        // Returns true while either date is missing. timeSpan1 is the span from deadline to
        // completion in minutes; negative means completion is before the deadline and is refused.
        // Equal dates pass. A span over DAY_365 days is refused as well. Example: deadline one day
        // after completion gives -1440 and the toast. The first timeSpan is only logged.
        if (mStartDate != null && mEndDate != null) {
            long timeSpan = TimeUtils.getTimeSpan(mStartDate, mEndDate, TimeConstants.DAY);
            long timeSpan1 = TimeUtils.getTimeSpan(mEndDate, mStartDate, TimeConstants.MIN);
            Log.i(TAG, "timeSpan: " + timeSpan);
            Log.i(TAG, "timeSpan1: " + timeSpan1);
            if (timeSpan1 < 0) {
                ToastUtilNew.showTextToast(this,"接单截止时间应早于任务完成时间");
                return false;
            } else if (TimeUtils.getTimeSpan(mEndDate, mStartDate, TimeConstants.DAY) > DAY_365) {
                ToastUtilNew.showTextToast(this,"最多可选12个月");
                return false;
            }
            return true;
        }
        Log.i(TAG, "timeSpan: ");
        return true;
    }

    @Override
    public void onBackPressed() {
        if (mPublishAdapter.getData().size() == 0 && StringUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            // 清除草稿数据
            SPUtils.getInstance().put("spDraftReward", "");
            finishAndClosePop();
        } else {
            cancelPopMenu();
        }
    }


    /**
     * 点击取消时弹出的菜单
     */
    private void cancelPopMenu() {
        // Edit mode offers no draft. Giving up deletes only the media uploaded during this edit.
        if (isEdit) {
            cancelPopup = QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_edit_cancel_putlish)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.tv_continue_edit_pop_cancel_publish, v -> {  // 继续编辑
                                cancelPopup.dismiss();
                            })
                            .withClick(R.id.tv_give_up_edit_pop_cancel_publish, v -> { // 放弃修改
                                deleteDraftOnOSS(mEditNewAddPublishBeanList);
                                finishAndClosePop();
                            })).show();

        } else {
            // Save writes the draft before closing. Give up clears the stored draft and deletes
            // every uploaded medium of the current blocks.
            cancelPopup = QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_cancel_publish)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.tv_save_pop_cancel_publish, v -> {
                                // 保存草稿
                                saveDrafts();
                                finishAndClosePop();
                            })
                            .withClick(R.id.tv_give_up_pop_cancel_publish, v -> {
                                SPUtils.getInstance().put("spDraftReward", "");
                                List<PublishBean> beans = mPublishAdapter.getData();
                                deleteDraftOnOSS(beans);
                                finishAndClosePop();
                            })
                            .withClick(R.id.tv_cancel_pop_cancel_publish, v -> {
                                cancelPopup.dismiss();
                            })).show();
        }
    }

    /**
     * 删除oss上的图片和视频
     *
     * @param beans
     */
    private void deleteDraftOnOSS(List<PublishBean> beans) {
        // Only images with the uploaded "toutiaoforum" prefix are deleted, so local files are left
        // alone. Every video block sends a delete request with its vid and tid; other block types
        // are ignored.
        for (PublishBean bean : beans) {
            switch (bean.getType()) {
                case 2:
                    Log.i("publishtrace", "deleteDraftOnOSS: " + bean.getImg());
                    if (bean.getImg().startsWith("toutiaoforum")) {
                        DeleteOssFiles.deletePictureOnOSS(bean.getImg());
                    }
                    break;
                case 3:
                    DeleteOssFiles.deleteVideoOnOSS(bean.getVid(), tid, "");
                    break;
            }
        }
    }

    /**
     * 保存草稿
     */
    private void saveDrafts() {
        //没有任何内容，不保存草稿
        if (mPublishAdapter.getData().size() == 0 && StringUtils.isEmpty(mEtTitle.getText().toString().trim())
                && StringUtils.isEmpty(money)&& StringUtils.isEmpty(industryName)&&StringUtils.isEmpty(end)&&StringUtils.isEmpty(over)) {
            return;
        }
        RewardDraftBean rewardDraftBean = new RewardDraftBean(tid, mEtTitle.getText().toString().trim(), mPublishAdapter.getData(),money,industryName,pid,industryId,end,over);
        // 保存草稿
        String s = new Gson().toJson(rewardDraftBean);
        SPUtils.getInstance().put("spDraftReward", s);
    }

    /**
     * 过滤中文判断文件
     */
    private String filterChinese(String str) {
        // Removes every character outside letters, digits, dot, underscore and hyphen, including
        // path separators and spaces. Example: "a b/c.mp4" becomes "abc.mp4".
        String regex = "[^a-zA-Z0-9._-]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        String output = matcher.replaceAll("");
        output = output.trim();
        return output;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicture(EventUploadPicture event) {
        // Runs on the main thread when the presenter finishes an image upload, and re-enables
        // preview.
        hideLoading();
        isCanPreview = true;
        Log.i(TAG, "onUploadPicture: " + isCanPreview);
        long endTime = System.currentTimeMillis();
        Log.i("publishtiming---", "上传完成时间: " + endTime);
        Log.i("publishtiming---", "总用时: " + (endTime - startTime) + "秒");
        // The result map is keyed by block position as built in doPublish, so it is applied to the
        // blocks as they stood then. In edit mode, each image that was still local is recorded as
        // newly added.
        for (int i = 0; i < mUploadBeanList.size(); i++) {
            PublishBean uploadBean = mUploadBeanList.get(i);
            if (uploadBean.getType() == 2) {
                String oldImg = uploadBean.getImg();
                // The snapshot list holds the same bean objects as the adapter, so setting the
                // path here also updates the shown block, even if the blocks were moved after the
                // upload began.
                uploadBean.setImg(event.getUploadPictureMap().get(i));
                // 编辑界面，对新上传的图片进行收集
                if (isEdit && !(oldImg.startsWith("http://") || oldImg.startsWith("https://") || oldImg.startsWith("toutiaoforum"))) {
                    mEditNewAddPublishBeanList.add(uploadBean);
                }
            }
        }

        // Picked images are matched to uploaded image blocks by order: the nth block with a server
        // path updates the nth entry of mLocalMediaList. Example: blocks text, A, B picked as A, B
        // update entries 0 and 1. The catch covers blocks with no picked entry, such as those from
        // a draft or the edit extras.
        int index1 = 0;
        for (int i = 0; i < mPublishBeanList.size(); i++) {
            PublishBean bean = mPublishBeanList.get(i);
            if (bean.getType() == 2) {
                if (bean.getImg().startsWith("toutiaoforum")) {
                    try {
                        mLocalMediaList.get(index1).setCompressPath(bean.getImg());
                        mLocalMediaList.get(index1).setPath(bean.getImg());
                        index1++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // Only a preview requested during this upload is resumed; doPreview runs its checks again.
        if (isClickPreview) {
            // 上传完成之后可执行预览
            doPreview(mPublishAdapter.getData());
        }
    }

    /**
     * 执行发布逻辑
     */
    private void doPublish() {
        publishType = 1;
        isPublishImage = false;
        Log.i(TAG, "doPublish: ");
        // Preview stays blocked until onUploadPicture, except for the text-only case below.
        isCanPreview = false;
        startTime = System.currentTimeMillis();
        Log.i("publishtiming---", "开始上传时间: " + startTime);
        imagePublishMap.clear();
        videoPublishMap.clear();

        // 收集当前所有段落
        mPublishBeanList = mPublishAdapter.getData();
        // The snapshot keeps the block order used for the map keys, so later inserts or moves do
        // not shift which block receives which upload result.
        mUploadBeanList = new ArrayList<>(mPublishBeanList);

        for (int i = 0; i < mPublishBeanList.size(); i++) {
            PublishBean bean = mPublishBeanList.get(i);
            if (bean.getType() == 2) {
                if (publishType != 3) {
                    publishType = 2;
                }
                // 不加水印、网络url、已上传的图片、gif图像或宽高不超过300的图像直接存入
                if (!addWatermark || bean.getImg().startsWith("http://")
                        || bean.getImg().startsWith("https://")
                        || bean.getImg().startsWith("toutiaoforum")
                        || bean.getImg().endsWith(".gif")
                        || (bean.getImg_size().getWid() <= 300) || (bean.getImg_size().getHig() <= 300)) {
                    Log.i("publishdebug", "编辑添加新图片: ");
                    imagePublishMap.put(i, bean.getImg());
                } else {
                    // 其余本地图片执行添加水印逻辑
                    imagePublishMap.put(i, ImageWatermarkUtil.getAddWatermarkImagePath(this, bean.getImg(), "@" + SharedPrefsUtil.getStringPreference(this, "userName")));
                }
            }
            // 视频
            if (bean.getType() == 3) {
                publishType = 3;
                // 网络地址或vid不含后缀的视频认为已在服务器上
                if (bean.getAttachvideo().getPlayAuth().startsWith("http://")
                        || bean.getAttachvideo().getPlayAuth().startsWith("https://")
                        || !bean.getVid().contains(".")) {
                    videoPublishMap.put(i, bean.getAttachvideo());
                    mPublishBeanList.get(i).setVid(bean.getVid());
                    if (videoPublishMap.size() == videoNumber) {
                        Log.i("publishdebug", "无需上传视频，开始上传图片: ");
                        isPublishImage = true;
                    }
                } else {
                    // 本地视频，去上传
                    getVoucher(i, bean.getAttachvideo());
                }
            }
        }
        // Text only: nothing to upload, so preview is allowed again. Images only: upload now. With
        // video: upload now only if no video is pending, otherwise updateVideoParams starts it.
        // Example: one image and one local video leave the map empty against videoNumber 1, so
        // images wait for the video.
        switch (publishType) {
            case 1:
                //纯文字 无图无视频
                new Gson().toJson(mPublishBeanList);
                isCanPreview = true;
                break;
            case 2://带图
                Log.i("publishdebug", "开始上传: ");
                mPresenter.uploadPicture(imagePublishMap);
                break;
            case 3://带视频
                if (isPublishImage) {
                    mPresenter.uploadPicture(imagePublishMap);
                }
                break;
        }
    }

    /**
     * 获取视频凭证
     */
    private void getVoucher(int index, PublishBean.VideoInforBean attachvideo) {
        // The header is the AES-encrypted uid, "cuv" and the millisecond timestamp; the same
        // timestamp and type are sent in plain so the two can be matched.
        String timestamp = System.currentTimeMillis() + "";
        String mContentHeader = UidUtils.getUid() + "cuv" + timestamp;
        mContentHeader = AesEncryptionUtil.encrypt(mContentHeader);
        ApiEngine.getInstance().getApiService()
                .getVideoAuth(mContentHeader, timestamp, "cuv", attachvideo.getFilename(), attachvideo.getSize())
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<VoucherBean>() {
                    @Override
                    public void onSuccess(VoucherBean response) {
                        //获取凭证成功
                        attachvideo.setUploadAuth(response.getUploadAuth());
                        attachvideo.setUploadAddress(response.getUploadAddress());
                        attachvideo.setVid(response.getVideoId());
                        Log.i("publishdebug", "视频凭证vid: " + attachvideo.getVid());
                        uploadAliCloud(index, attachvideo);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the video never enters videoPublishMap, so this round's image
                        // upload does not start and preview stays blocked until a later doPublish.
                        ToastUtils.showShort(msg);
                        hideLoading();
                    }
                });
    }

    /**
     * 上传阿里云
     *
     * @param index
     * @param attachvideo
     */
    private void uploadAliCloud(int index, PublishBean.VideoInforBean attachvideo) {
        // A new client is made for each video. It uploads the file at the info's play-auth path,
        // and auth and address are attached when that file's upload starts.
        VODUploadClientImpl vodUploadClient = new VODUploadClientImpl(this);
        VodInfo mVodInfo = new VodInfo();
        vodUploadClient.addFile(attachvideo.getPlayAuth(), mVodInfo);
        vodUploadClient.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                super.onUploadStarted(uploadFileInfo);
                vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, attachvideo.getUploadAuth(), attachvideo.getUploadAddress());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                Log.i("publishdebug", "视频上传成功: " + index);
                updateVideoParams(index, attachvideo);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // Failure only reports it; as with a voucher failure, image upload does not start
                // for this round.
                super.onUploadFailed(info, code, message);
                ToastUtils.showShort("视频上传失败，请检查网络或稍后重试...");
                hideLoading();
            }
        });
        vodUploadClient.start();
    }

    /**
     * 更新视频参数
     */
    private void updateVideoParams(int index, PublishBean.VideoInforBean attachvideo) {
        String timestamp = System.currentTimeMillis() + "";
        // The server takes seconds, so the millisecond string loses its last three digits.
        // Example: "1000000000123" becomes "1000000000". The encrypted header joins uid, vid and
        // those seconds, with newlines stripped from the output.
        String handledTimestamp = timestamp.substring(0, timestamp.length() - 3);
        String vid = attachvideo.getVid();
        String mContentHeader = UidUtils.getUid() + vid + handledTimestamp;
        mContentHeader = AesEncryptionUtil.encrypt(mContentHeader).replace("\n", "");
        Log.i("publishdebug", "更新视频参数vid: " + vid);
        ApiEngine.getInstance().getApiService().updateVideoParams(mContentHeader, handledTimestamp, vid, attachvideo.getHeight() + "", attachvideo.getWidth() + "",
                attachvideo.getSize(), attachvideo.getDuration() + "", attachvideo.getFormat(), "29", "2")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        //更新视频参数
                        videoPublishMap.put(index, attachvideo);
                        // 判断mPublishBeanList是否为空
                        if (mPublishBeanList.size() == 0) {
                            return;
                        }
                        // The vid goes into the block at the index captured when doPublish ran. In
                        // edit mode that block is recorded as newly added so abandoning the edit
                        // deletes it.
                        mPublishBeanList.get(index).setVid(attachvideo.getVid());
                        // 编辑界面，对新上传的视频进行收集
                        if (isEdit) {
                            mEditNewAddPublishBeanList.add(mPublishBeanList.get(index));
                        }
                        // When the last video finishes, the image upload starts; it ends in
                        // onUploadPicture.
                        if (videoPublishMap.size() == videoNumber) {
                            Log.i("publishdebug", "开始上传图片: ");
                            mPresenter.uploadPicture(imagePublishMap);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        hideLoading();
                    }
                });
    }

    /**
     * 行业发布 RecycleView Callback
     */
    private class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
        /**
         * Opacity restored by clearView and the starting value for the swipe fade.
         */
        public static final float ALPHA_FULL = 1.0f;

        /**
         * 当用户拖拽或者滑动Item的时候需要我们告诉Callback
         * 我们关注的是上下左右4个方向
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            // 左右 dragFlags传0，swipeFlags传ItemTouchHelper.START | ItemTouchHelper.END
            // 上下 和 左右 dragFlags传ItemTouchHelper.UP | ItemTouchHelper.DOWN,swipeFlags传ItemTouchHelper.START | ItemTouchHelper.END
            // 上下 dragFlags传ItemTouchHelper.UP | ItemTouchHelper.DOWN,swipeFlags传0

            int dragFlags = 0;
            int swipeFlags = 0;

            // 头部和脚部不可拖拽
            if (mPublishAdapter.isHeaderOrFooter(viewHolder)) {
                dragFlags = 0;
                swipeFlags = 0;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            }

            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * 当Item被拖拽的时候被回调
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // 只能在头部和脚部之间移动
            if (target.getAdapterPosition() > 0 && target.getAdapterPosition() <= mPublishAdapter.getData().size()) {
                mPublishAdapter.moveItem(viewHolder, target);
            }
            return true;
        }

        /**
         * 当用户左右滑动Item的时候被回调
         * 直接从数据集合中移除，然后更新RecyclerView的显示
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            mPublishAdapter.removeItem(viewHolder);
        }

        /**
         * 是否可以拖拽
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        /**
         * 是否可以被滑动
         */
        @Override
        public boolean isItemViewSwipeEnabled() {
            // 禁用滑动删除
            return false;
        }

        /**
         * 当用户滑动或者拖拽ItemView的时候，我们需要做一些对应的动画显示
         */
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) { // 滑动
                View itemView = viewHolder.itemView;
                // 滑动过程中的Item的透明度动画
                float alpha = ALPHA_FULL - Math.abs(dX) / (float) itemView.getWidth();
                ViewCompat.setAlpha(viewHolder.itemView, alpha);
            }
        }

        /**
         * 当Item的选中状态改变时回调
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Marks the item selected during drag or swipe; clearView resets it.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setSelected(true);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * 当某个Item被删除或者移动完成的时候，需要还原它的一些属性
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            ViewCompat.setAlpha(viewHolder.itemView, ALPHA_FULL);
            viewHolder.itemView.setSelected(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // 非全屏播放时释放视频
        if (jzvd != null && jzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * 关闭弹窗与关闭界面
     */
    private void finishAndClosePop() {
        // Both popups are dismissed before finish so neither outlives the window.
        if (mPopup != null) {
            mPopup.dismiss();
        }
        if (cancelPopup != null) {
            cancelPopup.dismiss();
        }
        finish();
    }

    private static final int REQUEST_CONTENT = 100;
    /**
     * These two codes double as permission request codes, which the permission proxy passes back
     * to granted.
     */
    private static final int REQUEST_IMAGE = 200;
    private static final int REQUEST_VIDEO = 300;
    private static final int REQUEST_SUBTITLE = 400;
    private static final int REQUEST_PUBLISH = 500;
    private static final int REQUEST_SELECT_INDUSTRY = 600;
    private static final int REQUEST_CROP_VIDEO = 700;

    /**
     * 申请存储权限
     */
    private void getPhotoPermissions(int type) {
        if (type == REQUEST_IMAGE && imageNumber >= 12) {
            ToastUtils.showShort("最多可选12张图片");
            return;
        } else if (type == REQUEST_VIDEO && videoNumber >= 1) {
            ToastUtils.showShort("最多可选1个视频");
            return;
        }
        // requestCodes 请求码,用于回调权限通过和拒绝结果
        // requestPermissions 需要申请的权限,多个权限传多个参数
        Permissions4M.get(this)
                .requestForce(true)
                .requestPageType(1)
                .requestPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .requestCodes(type)
                .request();
    }

    /**
     * Public because the permission proxy calls it with the request code. The limits are checked
     * here too, since the header buttons and popups call it directly.
     */
    public void granted(int type) {
        if (type == REQUEST_IMAGE && imageNumber >= 12) {
            ToastUtils.showShort("最多可选12张图片");
            return;
        } else if (type == REQUEST_VIDEO && videoNumber >= 1) {
            ToastUtils.showShort("最多可选1个视频");
            return;
        }
        switch (type) {
            case REQUEST_IMAGE:
                // Multiple selection with compression and GIFs. The maximum is what is left of 12;
                // for example, 9 images already present allow 3 more. The result arrives as
                // REQUEST_IMAGE.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isMaxSelectEnabledMask(true)
                        .isPageStrategy(true)
                        .maxSelectNum(12 - imageNumber)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isCompress(true)
                        .isGif(true)
                        .isPreviewEggs(true)
                        .minimumCompressSize(1)
                        .synOrAsy(false)
                        .forResult(type);
                break;
            case REQUEST_VIDEO:
                getWaterMarkPath();
                // Single selection of videos from 3 to 1800 seconds, with camera capture and no
                // preview. The result arrives as REQUEST_VIDEO and then goes to trimming.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isWeChatStyle(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewVideo(false)// 是否可预览视频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(true)
                        .synOrAsy(false)//同步true或异步false 压缩
                        .videoMinSecond(3)
                        .videoMaxSecond(1800)//显示多少秒以内的视频
                        .forResult(type);
                break;

        }
    }

    @Override
    public void bindProtocol(RewardProtocolBean.DataBean data) {

    }
}
