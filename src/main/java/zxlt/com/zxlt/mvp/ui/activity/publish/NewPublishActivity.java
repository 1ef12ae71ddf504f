/*
 * Runs the post editor: the body is an ordered list of blocks shown in a RecyclerView, and a
 * block's type is 1 for text, 2 for an image, 3 for a video or 4 for a subtitle. A header holds
 * the title and add buttons, and a footer holds anonymity, visibility, vote and @ settings.
 * Content comes from the intent when editing, from a JSON draft stored under spDraft, or starts
 * empty. Any change to images or videos calls doPublish, which uploads media at once and clears
 * isCanPreview until the upload callbacks (onUploadPicture, updateVideoParams) set it again.
 * Preview then opens NewPreviewActivity, and its result clears the draft, deletes media removed
 * during editing and closes the screen.
 */
package zxlt.com.zxlt.mvp.ui.activity.publish;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.app.Configuration;
import zxlt.com.zxlt.mvp.app.MyApplication;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.contentdetailnew.ContentDetailNewActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.MerchantDetailActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.add.AddContentActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.at.AtActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.DraftBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishForumBeforeBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishResultBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.VoteBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;
import zxlt.com.zxlt.mvp.ui.activity.publish.pop.PopupMenuPublish;
import zxlt.com.zxlt.mvp.ui.activity.publish.preview.NewPreviewActivity;
import zxlt.com.zxlt.mvp.ui.activity.publish.vote.VoteActivity;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.CopyFileFromAssets;
import zxlt.com.zxlt.mvp.uitls.DeleteOssFiles;
import zxlt.com.zxlt.mvp.uitls.EditTextLengthHelper;
import zxlt.com.zxlt.mvp.uitls.EmojiFilter;
import zxlt.com.zxlt.mvp.uitls.ImageWatermarkUtil;
import zxlt.com.zxlt.mvp.uitls.TokenParamsUtils;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.pictureselector.GlideEngine;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.video.TrimVideoActivity;

/**
 * 新发布
 */
public class NewPublishActivity extends BaseMvpActivity<PublishPresenter> implements PublishContract.PublishView, BGAOnItemChildClickListener, View.OnClickListener, BGAOnRVItemChildTouchListener {
    private static final String TAG = NewPublishActivity.class.getSimpleName();

    @BindView(R.id.tv_forum_publish_activity)
    SuperTextView mTvForum;
    @BindView(R.id.ns_spinner_publish_activity)
    NiceSpinner mNiceSpinner;
    @BindView(R.id.recycle_view_publish_activity)
    RecyclerView mRecycleView;

    private EditText mEtTitle;
    private LinearLayout mLlHeaderAddView;
    private View llAnonymity;
    private TextView tvAnonymity;
    private View llWho;
    private TextView tvWho;
    private ConstraintLayout mClVote;
    private TextView mTvVoteContent;
    private LinearLayout mLlAt;


    /**
     * Keyed by classification name across every plate, so a name used in two plates keeps the
     * typeid of the plate put last, because put overwrites; doPreview looks typeid up here by the
     * spinner's displayed text.
     */
    private Map<String, String> classInfoAndTypeId = new LinkedHashMap<>();//分类信息 分类信息类型id
    /**
     * Filled by saveCircleData and read in doPreview, where a plate name missing from the map
     * gives the Integer null, which String.valueOf turns into the text "null" for fid.
     */
    private Map<String, Integer> plateNameAndPlateId = new LinkedHashMap<>();//板块名字 板块id
    /**
     * Supplies the spinner entries in setClassInfoName; a plate with a null or empty list hides
     * the spinner.
     */
    private Map<String, List<CircleBean.DataBean.ClassInFoBean>> plateNameAndClassInfo = new LinkedHashMap<>();//板块名字 二级分类列表

    /**
     * Blocks being edited. restoreData, getArgs and doPublish reassign it, and from doPublish on
     * it is the adapter's own data list, so the indices used as upload map keys are block indices,
     * not adapter positions.
     */
    private List<PublishBean> mPublishBeanList = new ArrayList<>();
    /**
     * In edit mode, image and video blocks deleted by the user are only collected here; their
     * remote files are deleted after the preview screen returns RESULT_OK for REQUEST_PUBLISH.
     */
    private List<PublishBean> mEditDeletePublishBeanList = new ArrayList<>();
    /**
     * In edit mode, blocks whose media was newly uploaded in this session; if the user gives up
     * editing, cancelPopMenu deletes exactly these remote files and leaves the originals.
     */
    private List<PublishBean> mEditNewAddPublishBeanList = new ArrayList<>();
    /**
     * Spinner entries for the current plate; index 0 may hold the placeholder "选择分类", which
     * addNiceSpinnerListener removes once the user picks an item.
     */
    private List<String> classInfoName;//二级分类信息 标题
    private PublishAdapter mPublishAdapter;

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them.
     * REQUEST_VIDEO is only a hop that leads on to TrimVideoActivity under REQUEST_CROP_VIDEO.
     */
    private static final int REQUEST_IMAGE = 200;
    private static final int REQUEST_VIDEO = 300;
    private static final int REQUEST_CONTENT = 100;
    private static final int REQUEST_SUBTITLE = 400;
    private static final int REQUEST_PUBLISH = 500;
    private static final int REQUEST_VOTE = 600;
    private static final int REQUEST_AT = 700;
    private static final int REQUEST_CROP_VIDEO = 800;


    private QuickPopup mPopup;

    /**
     * Set by the spinner's item click; together with myPosition it lets the text watcher drop the
     * placeholder entry and keep the chosen item selected after the indices shift.
     */
    private boolean spinnerPicked = false;
    private int myPosition = 0;
    private String subject = "";
    private String plateName = "";//板块名
    private String fid = "";//板块id
    private String typeid = "";//分类信息id
    private String typeName = "";//分类信息名
    private String isanonymous = "0";//0公开 1匿名
    private String whoLooks = "0"; //0公开 1限粉丝可见 2 私密
    private String pid;
    private String tid = "";
    /**
     * Running counters kept up incrementally on add, edit and delete rather than recounted:
     * granted caps images at 12 and videos at 1, doPreview rejects wordNumber over 5000, and
     * doPublish compares videoNumber with the count of uploaded videos.
     */
    private int imageNumber;
    private int wordNumber;
    private int videoNumber;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Editing an existing post: this turns off auto-saving, the forum chooser, the visibility
     * popup and vote editing, and defers remote deletions until publish.
     */
    private boolean isEdit;
    private String mContentVote = "";
    private List<VoteBean> mVoteBeans = new ArrayList<>();
    private List<AtBean> mAtBeans = new ArrayList<>();


    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    /**
     * The dialog is made cancelable so the user can dismiss the wait while media uploads; the
     * upload itself keeps running and its callbacks still call hideLoading.
     */
    @Override
    public void showLoading() {
        showProgress("预览效果生成中,请稍后...");
        loadingDialog.setCancelable(true);
    }


    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Only on a fresh start, not on re-creation, is the picture selector's cache cleared or the
     * storage permission requested; the returned value is the layout id the base class inflates.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            clearCache();
        return R.layout.activity_publish;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isEdit) return;
        automationSaveDraft();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first: it inflates the header and footer and assigns mEtTitle, llAnonymity,
        // tvWho and the vote views that getDataBefore, getArgs and restoreData write to.
        initRecycleView();
        //获取论坛列表数据
        mPresenter.sendForumData();
        mPresenter.getNickName();
        addNiceSpinnerListener();
        // A JSON-serialized DraftBean written by saveDrafts; an empty string means there is no
        // draft, because every clearing path stores "".
        String spDraft = SPUtils.getInstance().getString("spDraft");


        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        isDraft = intent.getBooleanExtra("isDraft", false);
        Log.i("wingyitu", "initData: " + isEdit);

        initListener();

        getDataBefore();
        // Intent data wins when there is no draft or when editing; otherwise the draft is
        // restored, and any exception during restore is only printed, so fields set before the
        // failure stay as they are.
        if (StringUtils.isEmpty(spDraft) || isEdit) {//如果还没有缓存草稿或者是 编辑跳转过来的数据
            getArgs();
        } else {
            DraftBean draftBean = new Gson().fromJson(spDraft, DraftBean.class);
            try {
                restoreData(draftBean);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    private boolean isDraft;

    /**
     * Asks the server whether anonymous posting is allowed, with type "2" for edit and "1" for a
     * new post. The anonymity row is shown only when errnum is E00000 and anonymous equals 1,
     * otherwise hidden; on failure nothing changes, so the visibility set by getArgs or
     * restoreData stays.
     */
    private void getDataBefore() {
        String[] tokenAndExpre = TokenParamsUtils.getTokenAndExpreByUid("verify");
        Map<String, String> map = new HashMap<>();
        map.put("token", tokenAndExpre[0]);
        map.put("expre", tokenAndExpre[1]);
        map.put("type", isEdit ? "2" : "1");
        ApiEngine.getInstance()
                .getApiService()
                .postForumBefore(map)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<PublishForumBeforeBean>() {
                    @Override
                    public void onSuccess(PublishForumBeforeBean bean) {
                        if (bean.getErrnum().equals("E00000") && 1 == bean.getData().getAnonymous()) {
                            llAnonymity.setVisibility(View.VISIBLE);
                        } else {
                            llAnonymity.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }


    /**
     * Turns scrolling to the bottom into opening the add popup for the last block.
     */
    private void initListener() {

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll callback posts a check 500 ms later. With one header at adapter
                // position 0, blocks at 1..n and the footer at n+1, reaching the footer means the
                // view at position n, data.size(), is the last block. For 3 blocks, itemCount is
                // 5, the footer is 4, and view 3's add button is clicked, which inserts after the
                // third block.
                recyclerView.postDelayed(() -> {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int i = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (i == layoutManager.getItemCount() - 1) {
                        Log.i("wingyitu", "滑动到底部");
                        if (mPublishAdapter.getData().size() > 0) {
                            Log.i("wingyitu", "onScrolled: " + mPublishAdapter.getData().size());
                            recyclerView.getLayoutManager().findViewByPosition(mPublishAdapter.getData().size()).findViewById(R.id.tv_add_publish).performClick();
                        }

                    }
                }, 500);
            }
        });

    }

    /**
     * Empty for a normal post, or "summary" or "introduction", which lock the forum label, hide
     * the anonymity and visibility rows and pass type on to video deletion and to the result
     * screen.
     */
    private String type = "";
    /**
     * Block index to the image path to upload, which is a watermarked copy when doPublish adds a
     * watermark; rebuilt on every doPublish.
     */
    private Map<Integer, String> imagePublishMap = new HashMap<>();
    /**
     * Block index to video info, entered once a video is hosted or finishes upload; its size
     * against videoNumber decides when image upload may start.
     */
    private Map<Integer, PublishBean.VideoInforBean> videoPublishMap = new HashMap<>();
    /**
     * Set by doPublish: 1 for text only, 2 when there are images, 3 when there is any video; once
     * 3 it stays 3 for the rest of the scan.
     */
    private int publishType = 1;

    /**
     * 恢复有内容的草稿
     *
     * @param draftBean
     */
    private void restoreData(DraftBean draftBean) {
        // Restores the same fields saveDrafts writes and sets the labels for the special types the
        // same way getArgs does. It then calls doPublish so local images and videos in the draft
        // start uploading, which keeps preview blocked until they finish.
        type = draftBean.getType();
        plateName = draftBean.getForum();
        if ("summary".equals(type)) {
            mEtTitle.setEnabled(false);
            mEtTitle.setText("简介");
            mTvForum.setText("简介");
            mTvForum.setEnabled(false);
            mTvForum.setCompoundDrawables(null, null, null, null);
        } else if ("introduction".equals(type)) {
            mTvForum.setText("关于我们");
            mTvForum.setEnabled(false);
            mTvForum.setCompoundDrawables(null, null, null, null);
        } else {
            mTvForum.setText(plateName);
        }
        fid = draftBean.getFid();
        typeid = draftBean.getTypeid();
        subject = draftBean.getSubject();
        mEtTitle.setText(subject);
        // Puts the cursor after the restored title so typing continues at its end.
        mEtTitle.setSelection(subject.length());
        // The draft's list becomes the adapter's data directly, so later adapter edits and upload
        // write-backs act on this same list.
        mPublishBeanList = draftBean.getPublishBeans();
        mPublishAdapter.setData(mPublishBeanList);
        if (mPublishBeanList.size() != 0)
            mLlHeaderAddView.setVisibility(View.GONE);

        isanonymous = draftBean.getIsanonymous();
        if ("1".equals(isanonymous))
            tvAnonymity.setText("匿名");

        this.whoLooks = draftBean.getWhoLooks();
        switch (whoLooks) {
            case "0":
                tvWho.setText("公开");
                break;
            case "1":
                tvWho.setText("限粉丝看");
                break;
            case "2":
                tvWho.setText("私密");
                break;
        }
        getVideoNumber(mPublishBeanList);

        doPublish();
        if (StringUtils.isEmpty(type)) {
            llAnonymity.setVisibility(View.VISIBLE);
            llWho.setVisibility(View.VISIBLE);
        } else {
            llAnonymity.setVisibility(View.INVISIBLE);
            llWho.setVisibility(View.INVISIBLE);
        }
        //投票唯一缓存信息
        if (!StringUtils.isEmpty(draftBean.getContentVote())) {
            mContentVote = draftBean.getContentVote();
            mVoteBeans = draftBean.getVoteBeans();
            mClVote.setVisibility(View.VISIBLE);
            mTvVoteContent.setText(mContentVote);
        }
        //@的缓存信息
        if ( !ObjectUtils.isEmpty(draftBean.getAtBeans()) && draftBean.getAtBeans().size() != 0) {
            mAtBeans = draftBean.getAtBeans();
        }


    }

    /**
     * 统计图片、视频数量和字数
     *
     * @param edit
     */
    private void getVideoNumber(List<PublishBean> edit) {
        // Adds onto the current counters rather than resetting them, so it relies on their being
        // zero when a list is first loaded. For one text block of 10 characters, two images and
        // one subtitle of 4 characters, it gives imageNumber 2, paragraphTextNumber 10 and
        // wordNumber 14; subtitles count only toward wordNumber.
        for (PublishBean publishBean : edit) {
            if (publishBean.getType() == 2)
                imageNumber++;
            if (publishBean.getType() == 3) {
                videoNumber++;
            }
            if (publishBean.getType() == 1) {
                paragraphTextNumber += publishBean.getContent().getInfo().length();
                wordNumber += publishBean.getContent().getInfo().length();
            }
            if (publishBean.getType() == 4) {
                wordNumber += publishBean.getTitle().getInfo().length();
            }
        }
        Log.i("yitu", "getVideoNumber: " + wordNumber);
    }

    /**
     * Reads the launch extras. The plate and type labels are always set; title, classification,
     * privacy and blocks are read only when editing; vote and @ data are read in both cases and
     * may be null when absent.
     */
    private void getArgs() {
        //跳转数据
        Intent intent = getIntent();

        plateName = intent.getStringExtra("plateName");
        type = intent.getStringExtra("type");
        Log.i("wingyitu", "getArgs: " + type);
        if ("summary".equals(type)) {
            mEtTitle.setEnabled(false);
            mEtTitle.setText("简介");
            mTvForum.setText("简介");
            mTvForum.setEnabled(false);
            mTvForum.setCompoundDrawables(null, null, null, null);
        } else if ("introduction".equals(type)) {
            mTvForum.setText("关于我们");
            mTvForum.setEnabled(false);
            mTvForum.setCompoundDrawables(null, null, null, null);
        } else {
            mTvForum.setText(plateName);
        }
        if (isEdit) {
            tid = intent.getStringExtra("tid");
            pid = intent.getStringExtra("pid");
            subject = intent.getStringExtra("subject");
            mEtTitle.setText(subject);
            typeid = intent.getStringExtra("typeid");
            typeName = intent.getStringExtra("typeName");
            isanonymous = intent.getStringExtra("isanonymous");
            whoLooks = intent.getStringExtra("whoLooks");
            if ("1".equals(isanonymous))
                tvAnonymity.setText("匿名");
            if (!StringUtils.isEmpty(whoLooks)) {
                switch (whoLooks) {
                    case "0":
                        tvWho.setText("公开");
                        break;
                    case "1":
                        tvWho.setText("限粉丝看");
                        break;
                    case "2":
                        tvWho.setText("私密");
                        break;
                }
            }
            mPublishBeanList = (List<PublishBean>) intent.getSerializableExtra("publishBeanList");
            for (int i = 0; i < mPublishBeanList.size(); i++) {
                // Image URLs that begin with BASE_IMAGE_URL are cut down to the remainder, the
                // relative form that the rest of this class recognises by its toutiaoforum prefix
                // as already hosted and prefixes again for display.
                if (mPublishBeanList.get(i).getType() == 2 && (mPublishBeanList.get(i).getImg().startsWith("http://") || mPublishBeanList.get(i).getImg().startsWith("https://"))) {
                    mPublishBeanList.get(i).setImg(mPublishBeanList.get(i).getImg().replace(Configuration.BASE_IMAGE_URL, ""));
                }
            }
            if (mPublishBeanList.size() != 0)
                mLlHeaderAddView.setVisibility(View.GONE);
            mPublishAdapter.setData(mPublishBeanList);
            getVideoNumber(mPublishBeanList);
        }
        if (StringUtils.isEmpty(type)) {
            llAnonymity.setVisibility(View.VISIBLE);
            llWho.setVisibility(View.VISIBLE);
        } else {
            llAnonymity.setVisibility(View.INVISIBLE);
            llWho.setVisibility(View.INVISIBLE);
        }
        //投票
        mContentVote = intent.getStringExtra("mContentVote");
        mVoteBeans = (List<VoteBean>) intent.getSerializableExtra("mVoteBeans");
        if (!StringUtils.isEmpty(mContentVote)) {
            mClVote.setVisibility(View.VISIBLE);
            mTvVoteContent.setText(mContentVote);
        }
        //@人
        mAtBeans = (List<AtBean>) intent.getSerializableExtra("atBeanList");

    }

    /**
     * The adapter is wrapped by its header/footer adapter, so adapter positions are offset by one
     * from data indices; drag is driven by ItemTouchHelperCallback and by touches on the sort
     * handle in onRvItemChildTouch.
     */
    private void initRecycleView() {
        mPublishAdapter = new PublishAdapter(mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mPublishAdapter.getHeaderAndFooterAdapter());
        mPublishAdapter.setOnItemChildClickListener(this);
        mItemTouchHelper = new ItemTouchHelper(new NewPublishActivity.ItemTouchHelperCallback());
        mItemTouchHelper.attachToRecyclerView(mRecycleView);
        mPublishAdapter.setOnRVItemChildTouchListener(this);
        addHeaderAndFooter();
    }

    private void addHeaderAndFooter() {
        //添加头部
        View headerView = View.inflate(this, R.layout.header_publish, null);
        mEtTitle = headerView.findViewById(R.id.et_title_publish_activity);
        headerView.findViewById(R.id.tv_add_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_word_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_image_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_video_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_subtitle_header_publish).setOnClickListener(this);
        headerView.findViewById(R.id.tv_vote_header_publish).setOnClickListener(this);
        mLlHeaderAddView = headerView.findViewById(R.id.ll_header_view_add);
        // Filters the title through EmojiFilter and a length limit of 72 from
        // EditTextLengthHelper.
        mEtTitle.setFilters(new InputFilter[]{new EmojiFilter(), EditTextLengthHelper.getInstance().lengthResult(72)});
        // The keyboard action only hides the keyboard and returns true, so it never moves focus or
        // inserts anything.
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
                // Strips U+FFFC (the object replacement character) and turns newlines into spaces
                // so the title stays one line. setText fires this watcher again, and the cursor is
                // moved to the end after each rewrite.
                if (s.toString().contains(String.valueOf('\uFFFC'))) {
                    mEtTitle.setText(mEtTitle.getText().toString().replace(String.valueOf('\uFFFC'), ""));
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
        // Full-width, wrap-height layout params are set by hand because the header is inflated
        // without a parent.
        headerView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        mPublishAdapter.addHeaderView(headerView);

        //添加尾部
        View footerView = View.inflate(this, R.layout.footer_publish, null);
        // The footer's row and label views are kept in fields because restoreData, getArgs and the
        // footer popups update them later.
        llAnonymity = footerView.findViewById(R.id.ll_anonymity_footer_publish);
        tvAnonymity = footerView.findViewById(R.id.tv_anonymity_footer_publish);

        llWho = footerView.findViewById(R.id.ll_who_footer_publish);
        tvWho = footerView.findViewById(R.id.tv_who_footer_publish);

        mClVote = footerView.findViewById(R.id.cl_vote_footer_publish);
        mTvVoteContent = footerView.findViewById(R.id.tv_vote_content_footer_publish);

        mLlAt = footerView.findViewById(R.id.ll_at_foot_publish);

        footerView.findViewById(R.id.iv_delete_vote_footer_publish).setOnClickListener(this);
        mClVote.setOnClickListener(this);
        mLlAt.setOnClickListener(this);
        llAnonymity.setOnClickListener(this);
        llWho.setOnClickListener(this);
        footerView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        mPublishAdapter.addFooterView(footerView);
    }

    /**
     * Chooses a bundled watermark asset by build flag, or else builds one on a transparent bitmap
     * from the saved cityName in white with the value 30 passed to ImageWatermarkUtil.
     */
    private String getWaterMarkPath() {
        if (Configuration.IS_ZXLT) {
            return CopyFileFromAssets.copyAssets(this, "zxsy.png");
        }
        if (Configuration.IS_DTM) {
            return CopyFileFromAssets.copyAssets(this, "tmsy.png");
        }
        return ImageWatermarkUtil.getWatermarkPath(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_trans_bg), 30, SPUtils.getInstance().getString("cityName"), ContextCompat.getColor(this, R.color.white));
    }

    /**
     * 保存板块名称 id 和每个板块下面的二级分类名称和id  刷新分类的适配器
     *
     * @param dataBeanList 板块信息列表
     */
    @Override
    public void saveCircleData(List<CircleBean.DataBean> dataBeanList) {
        //保存每个板块的 id 每个板块的二级分类
        for (CircleBean.DataBean dataBean : dataBeanList) {
            plateNameAndPlateId.put(dataBean.getName(), dataBean.getFid());
            List<CircleBean.DataBean.ClassInFoBean> ClassInFoBeans = dataBean.getClassinfo();
            plateNameAndClassInfo.put(dataBean.getName(), ClassInFoBeans);
                /*-板块名 - 二级信息名 - 二级分类id - */
            for (CircleBean.DataBean.ClassInFoBean classInFoBean : ClassInFoBeans) {
                classInfoAndTypeId.put(classInFoBean.getTypename(), classInFoBean.getTypeid());
            }

        }

        // An empty name leaves plateName as it is, so this only rebuilds the spinner for the plate
        // already chosen.
        setClassInfoName("");

    }

    /*二级分类下拉控件 - 设置选项名称*/
    public void setClassInfoName(String plateName) {
        //传入板块名过来 设置 板块名 和默认的分类显示 （第一次）
        if (!TextUtils.isEmpty(plateName)) {
            this.plateName = plateName;
            mTvForum.setText(plateName);
            spinnerPicked = false;
            myPosition = 0;
        }
        if (classInfoName != null) classInfoName.clear();
        else classInfoName = new ArrayList<>();
        List<CircleBean.DataBean.ClassInFoBean> classInfoList = plateNameAndClassInfo.get(this.plateName);
        if (classInfoList != null && classInfoList.size() > 0) {
            mNiceSpinner.setVisibility(View.VISIBLE);
            for (CircleBean.DataBean.ClassInFoBean item : classInfoList) {
                classInfoName.add(item.getTypename());
            }
            // A positive LocationBean.myGridLocationID preselects an entry with no placeholder, at
            // index id minus 1, so an id of 3 selects the third entry. Otherwise the placeholder
            // is put at index 0 and nothing counts as chosen until the user picks.
            if (LocationBean.myGridLocationID > 0) {
                mNiceSpinner.attachDataSource(classInfoName);
                mNiceSpinner.setSelectedIndex(LocationBean.myGridLocationID - 1);
            } else {
                classInfoName.add(0, "选择分类");
                mNiceSpinner.attachDataSource(classInfoName);
            }
        } else {
            mNiceSpinner.setVisibility(View.GONE);
        }

        // When editing, the spinner shows the post's stored classification name whatever was
        // attached.
        if (isEdit) {
            mNiceSpinner.setText(typeName);
        }

    }

    private void addNiceSpinnerListener() {
        //NiceSpinner控件的选项监听 拿到选择的位置
        mNiceSpinner.addOnItemClickListener((parent, view, position, id) -> {
            spinnerPicked = true;
            myPosition = position;
        });
        //二级分类监听  移除提示字段
        mNiceSpinner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after a pick while the placeholder is still at index 0; removing it shifts
                // every entry down by one, so position 2 under the placeholder becomes index 1 and
                // is reselected there.
                if (spinnerPicked && "选择分类".equals(classInfoName.get(0))) {
                    classInfoName.remove(0);
                    mNiceSpinner.attachDataSource(classInfoName);
                    mNiceSpinner.setSelectedIndex(myPosition - 1);
                }
            }
        });

    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Runs on the UI thread; clearing isCanPreview means the next preview tap restarts the upload
     * through doPreview.
     */
    @Override
    public void onUploadError() {
        ThreadUtils.runOnUiThread(() -> {
            isCanPreview = false;
            ToastUtils.showShort("图文上传失败，请重试");
            hideLoading();
        });

    }

    private String nickname = "";

    @Override
    public void bindNickName(String nickName) {
        nickname = nickName;
        Log.i("wingyitu", "bindNickName: " + nickName);
    }


    @OnClick({R.id.tv_cancel_publish_activity, R.id.tv_question_publish_activity, R.id.tv_forum_publish_activity, R.id.tv_preview_publish_activity})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(this);
        List<PublishBean> publishBeans = mPublishAdapter.getData();
        switch (view.getId()) {
            case R.id.tv_preview_publish_activity://预览
                isClickPreview = true;
                doPreview(publishBeans);
                break;
            case R.id.tv_cancel_publish_activity:
                // With no blocks and a blank title there is nothing to keep, so the draft is
                // cleared and the screen closes without asking.
                if (publishBeans.size() == 0 && StringUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    SPUtils.getInstance().put("spDraft", "");//当点击取消的时候清除缓存
                    finishAndClosePop();
                } else cancelPopMenu();
                break;
            case R.id.tv_question_publish_activity:
                Bundle bundle = new Bundle();
                bundle.putString("url", ApiHost.IP_UAT + "/problem/2?app=1");
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
            case R.id.tv_forum_publish_activity:
                // The forum chooser is disabled when editing, so the plate of an existing post
                // never changes here.
                if (!isEdit) PopupMenuPublish.getInstance().show(this, mTvForum);
                break;
        }
    }

    private boolean isClickPreview;
    private int paragraphTextNumber;
    private boolean isPublishImage;
    private boolean addWatermark;

    /**
     * 检查标题、内容和分类后跳转预览页
     *
     * @param publishBeans
     */
    private void doPreview(List<PublishBean> publishBeans) {
        if (StringUtils.isEmpty(subject)) {
            ToastUtils.showShort("标题不能为空");
            return;
        }
        if (publishBeans.size() == 0) {
            ToastUtils.showShort("请至少添加一项内容");
            return;
        }
        if ("summary".equals(type) && paragraphTextNumber == 0) {
            ToastUtils.showShort("请至少添加一段文字");
            return;
        }
        fid = "" + String.valueOf(plateNameAndPlateId.get(plateName));
        String selectedClassInfo = mNiceSpinner.getText().toString().trim();
        // The placeholder check applies only when the spinner has more than one entry; with a
        // single classification whatever it shows is accepted.
        if (classInfoName != null && classInfoName.size() > 1) {
            if ("选择分类".equals(selectedClassInfo)) {
                ToastUtils.showShort("请选择分类");
                return;
            }
        }

        // The typeid is looked up by the spinner's displayed text, and when nothing matches it
        // falls back to "0".
        typeid = classInfoAndTypeId.get(selectedClassInfo);
        if (TextUtils.isEmpty(typeid)) {
            typeid = 0 + "";
        }

        if (wordNumber > 5000) {
            ToastUtils.showShort("请发布5000字以下内容");
            return;
        }
        // While uploads are still pending, doPublish runs again and this call stops.
        // isClickPreview stays true, so onUploadPicture or onUploadVideoSuccess calls doPreview
        // again once uploads finish.
        if (!isCanPreview) {
            showLoading();
            doPublish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("publishBean", (Serializable) publishBeans);
        bundle.putString("subject", subject);
        bundle.putString("fid", fid);
        bundle.putString("typeid", typeid);
        bundle.putString("isanonymous", isanonymous);
        bundle.putString("whoLooks", whoLooks);
        bundle.putBoolean("isAddWatermark", addWatermark);
        bundle.putInt("videoNumber", videoNumber);
        bundle.putString("type", type);
        // tid and pid are sent only when editing, so the preview screen can tell an update from a
        // new post.
        if (isEdit) {
            //编辑需要传 tid pid
            bundle.putBoolean("isEdit", isEdit);
            bundle.putString("tid", tid);
            bundle.putString("pid", pid);
        }
        //投票 内容
        bundle.putString("mContentVote", mContentVote);
        bundle.putSerializable("mVoteBeans", (Serializable) mVoteBeans);
        //@人 的数据
        bundle.putSerializable("atBeanList", (Serializable) mAtBeans);

        ActivityUtils.startActivityForResult(bundle, this, NewPreviewActivity.class, REQUEST_PUBLISH);

    }


    /**
     * The position is a data index, since getItem reads the block there. Add sets positionAdd to
     * insert after this block, and text or subtitle taps set positionEdit with positionAdd -1, so
     * the result replaces the block.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        PublishBean publishBean = mPublishAdapter.getItem(position);
        Log.i("wingyitu", "onItemChildClick: " + publishBean.getType());
        switch (childView.getId()) {
            case R.id.tv_add_publish://添加
                positionAdd = position + 1;
                positionEdit = -1;
                addBlock(childView, bundle, !StringUtils.isEmpty(mContentVote));
                break;
            case R.id.tv_content_publish://文字段落
            case R.id.tv_subtitle_publish://小标题
                positionAdd = -1;
                positionEdit = position;
                bundle.putSerializable("publishBean", publishBean);
                ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                break;
            case R.id.iv_delete_publish:

                // On confirm, the counters are lowered for the block's type before the block is
                // removed from the adapter.
                JavaBean javaBean = new JavaBean("", "是否删除当前段落", "取消", "删除");
                CustomDialog sampleDialog = new CustomDialog(this, javaBean);
                sampleDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onRightClick(String msg) {
                        switch (publishBean.getType()) {
                            case 1:
                                paragraphTextNumber = paragraphTextNumber - publishBean.getContent().getInfo().length();
                                wordNumber = wordNumber - publishBean.getContent().getInfo().length();
                                break;
                            case 2:
                                imageNumber--;
                                // When editing, the remote image is kept until publish succeeds;
                                // for a new post an already hosted image, marked by its
                                // toutiaoforum prefix, is deleted at once.
                                if (isEdit) {
                                    mEditDeletePublishBeanList.add(publishBean);
                                    Log.i("yitu", "图片地址: " + publishBean.getImg());
                                } else {
                                    if (publishBean.getImg().startsWith("toutiaoforum")) {
                                        mPresenter.deletePictureOnOSS(publishBean.getImg());
                                    }
                                }

                                LocalMedia localMedia = null;
                                Log.i(TAG, "item.getImg(): " + publishBean.getImg());
                                // The matching local media is removed by compressed or original
                                // path, so the writeback in onUploadPicture stays aligned with the
                                // remaining images.
                                for (LocalMedia item : mLocalMediaList) {
                                    Log.i(TAG, "item.getCompressPath(): " + item.getCompressPath());
                                    Log.i(TAG, "item.getPath(): " + item.getPath());
                                    if (publishBean.getImg().equals(item.getCompressPath())) {
                                        localMedia = item;
                                    }
                                    if (item.getPath().equals(publishBean.getImg())) {
                                        localMedia = item;
                                    }
                                }
                                if (localMedia != null) {
                                    mLocalMediaList.remove(localMedia);
                                }
                                Log.i("wingyitu", "imageNumber: " + imageNumber);
                                break;
                            case 3:
                                videoNumber--;
                                if (isEdit) {
                                    //编辑时先记录 发布成功后再删除服务器上的视频
                                    mEditDeletePublishBeanList.add(publishBean);
                                } else {
                                    // The video is deleted right away in a new post, passing type
                                    // only when the post has a special type.
                                    if (StringUtils.isEmpty(type)) {
                                        mPresenter.deleteVideoOnOSS(publishBean.getVid(), tid);
                                    } else {
                                        mPresenter.deleteVideoOnOSS(publishBean.getVid(), tid, type);
                                    }
                                }

                                break;
                            case 4:
                                wordNumber = wordNumber - publishBean.getTitle().getInfo().length();
                                break;
                        }
                        Log.i("yitu", "收集的未删除的图片或视频数量: " + mEditDeletePublishBeanList.size());
                        mPublishAdapter.removeItem(position);
                    }

                    @Override
                    public void onLeftClick(String msg) {

                    }
                });
                sampleDialog.show();


                break;
            // Opens the image viewer on every image of the post, starting at the tapped one.
            case R.id.iv_photo_publish:
                // 1.准备好一组图片的地址
                List<ImageInfo> imageInfos = new ArrayList<>();
                int index = 0;
                // Edited and restored posts build the list from the image blocks, since
                // mLocalMediaList holds only images picked in this session; hosted paths get
                // BASE_IMAGE_URL put in front to become loadable URLs.
                if (isEdit || isDraft) {
                    Log.i("wingyitu", "onItemChildClick: " + isEdit);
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
                            if (bean.getImg().equals(publishBean.getImg()))
                                index = imageInfos.size() - 1;
                        }
                    }
                    Log.i("wingyitu", "index: " + index);
                    Log.i("wingyitu", "imageInfos.size(): " + imageInfos.size());
                } else {
                    // New posts build the list from the locally picked media. The start index is
                    // found by compressed path only, so it stays 0 when the block holds an
                    // uncompressed path.
                    for (int i = 0; i < mLocalMediaList.size(); i++) {
                        LocalMedia LocalMedia = mLocalMediaList.get(i);
                        if (publishBean.getImg().equals(LocalMedia.getCompressPath()))
                            index = i;
                        ImageInfo info = new ImageInfo();
                        if (!StringUtils.isEmpty(LocalMedia.getCompressPath()) && LocalMedia.getCompressPath().startsWith("toutiaoforum")) {
                            info.setThumbnailUrl(Configuration.BASE_IMAGE_URL + LocalMedia.getCompressPath());
                            info.setBigImageUrl(Configuration.BASE_IMAGE_URL + LocalMedia.getCompressPath());
                        } else if (StringUtils.isEmpty(LocalMedia.getCompressPath())) {
                            info.setThumbnailUrl(LocalMedia.getPath());
                            info.setBigImageUrl(LocalMedia.getPath());
                        } else {
                            info.setThumbnailUrl(LocalMedia.getCompressPath());
                            info.setBigImageUrl(LocalMedia.getCompressPath());
                        }
                        imageInfos.add(info);
                    }

                }
                // 2 . 启动预览图片activity
                Intent intent = new Intent(this, ImagePreviewActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("IMAGE_INFO", (Serializable) imageInfos);
                mBundle.putInt("CURRENT_ITEM", index);
                intent.putExtras(mBundle);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Touching the sort handle starts a drag at once; the method returns true for every child
     * touch, not just the handle.
     */
    @Override
    public boolean onRvItemChildTouch(BGARecyclerViewHolder bgaRecyclerViewHolder, View childView, MotionEvent motionEvent) {
        KeyboardUtils.hideSoftInput(this);
        if (childView.getId() == R.id.iv_sort_publish) {
            ToastUtils.showShort("长按段落并拖拽可调整排序");
            mItemTouchHelper.startDrag(bgaRecyclerViewHolder);
        }
        return true;
    }

    /**
     * Insertion index for the next new block; -1 means the next text or subtitle result replaces
     * the block at positionEdit instead.
     */
    private int positionAdd;
    private int positionEdit;

    /**
     * Shows the add menu over the tapped view; isVoted picks the layout variant. All options share
     * one bundle, and the vote option refuses with a toast, leaving the popup open, when a vote
     * already exists.
     */
    private void addBlock(View view, Bundle bundle, boolean isVoted) {
        if (mPopup != null) mPopup.dismiss();
        mPopup = QuickPopupBuilder.with(this)
                .contentView(isVoted ? R.layout.pop_publish_classify_voted : R.layout.pop_publish_classify)
                .config(new QuickPopupConfig()
                        .outSideDismiss(true)
                        .outSideTouchable(true)
                        .backgroundColor(ContextCompat.getColor(this, R.color.transparent))
                        .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                        .offsetY(10)
                        .withClick(R.id.tv_pop_publish_word, v -> {//文字
                            bundle.putSerializable("publishBean", new PublishBean(1, new PublishBean.ContentBean("", "left", "")));
                            ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                            mPopup.dismiss();
                        })
                        .withClick(R.id.tv_pop_publish_image, v -> {//图片
                            granted(REQUEST_IMAGE);
                            mPopup.dismiss();
                        })
                        .withClick(R.id.tv_pop_publish_video, v -> {//视频
                            granted(REQUEST_VIDEO);
                            mPopup.dismiss();
                        })
                        .withClick(R.id.tv_pop_publish_subtitle, v -> {//小标题
                            bundle.putSerializable("publishBean", new PublishBean(4, new PublishBean.TitleBean("", "", "center")));
                            ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_SUBTITLE);
                            mPopup.dismiss();
                        })
                        .withClick(R.id.tv_pop_vote, v -> {//投票
                            if (isVoted) {
                                ToastUtils.showShort("一篇文章最多添加1个投票");
                                return;
                            }
                            bundle.putString("mContentVote", mContentVote);
                            bundle.putSerializable("mVoteBeans", (Serializable) mVoteBeans);
                            ActivityUtils.startActivityForResult(bundle, this, VoteActivity.class, REQUEST_VOTE);
                        })
                ).show(view);

    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_word_header_publish://文字
                // Header buttons always insert at index 0, at the top of the body.
                positionAdd = 0;
                bundle.putSerializable("publishBean", new PublishBean(1, new PublishBean.ContentBean("", "left", "")));
                ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                break;
            case R.id.tv_image_header_publish://图片
                positionAdd = 0;
                granted(REQUEST_IMAGE);
                break;
            case R.id.tv_video_header_publish://视频
                positionAdd = 0;
                granted(REQUEST_VIDEO);
                break;
            case R.id.tv_subtitle_header_publish://小标题
                positionAdd = 0;
                bundle.putSerializable("publishBean", new PublishBean(4, new PublishBean.TitleBean("", "", "center")));
                ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_SUBTITLE);
                break;
            case R.id.tv_vote_header_publish:
                //投票
                if (StringUtils.isEmpty(mContentVote)) {
                    bundle.putString("mContentVote", mContentVote);
                    bundle.putSerializable("mVoteBeans", (Serializable) mVoteBeans);
                    ActivityUtils.startActivityForResult(bundle, this, VoteActivity.class, REQUEST_VOTE);
                } else ToastUtils.showShort("一篇文章最多添加1个投票");
                break;
            case R.id.tv_add_header_publish:
                positionAdd = 0;
                // While the header's inline add row is visible, its own buttons serve, so the
                // popup is not shown.
                if (mLlHeaderAddView.getVisibility() == View.VISIBLE) return;
                if (mPopup != null) mPopup.dismiss();
                mPopup = QuickPopupBuilder.with(this)
                        .contentView(R.layout.pop_publish_classify)
                        .config(new QuickPopupConfig()
                                .outSideDismiss(true)
                                .outSideTouchable(true)
                                .backgroundColor(ContextCompat.getColor(this, R.color.transparent))
                                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                                .offsetY(10)
                                .withClick(R.id.tv_pop_publish_word, v1 -> {//文字
                                    bundle.putSerializable("publishBean", new PublishBean(1, new PublishBean.ContentBean("", "left", "")));
                                    ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_CONTENT);
                                    mPopup.dismiss();
                                })
                                .withClick(R.id.tv_pop_publish_image, v1 -> {//图片
                                    granted(REQUEST_IMAGE);
                                    mPopup.dismiss();
                                })
                                .withClick(R.id.tv_pop_publish_video, v1 -> {//视频
                                    granted(REQUEST_VIDEO);
                                    mPopup.dismiss();
                                })
                                .withClick(R.id.tv_pop_publish_subtitle, v1 -> {//小标题
                                    bundle.putSerializable("publishBean", new PublishBean(4, new PublishBean.TitleBean("", "", "center")));
                                    ActivityUtils.startActivityForResult(bundle, this, AddContentActivity.class, REQUEST_SUBTITLE);
                                    mPopup.dismiss();
                                })
                                .withClick(R.id.tv_pop_vote, v1 -> {//投票
                                    if (StringUtils.isEmpty(mContentVote)) {
                                        bundle.putString("mContentVote", mContentVote);
                                        bundle.putSerializable("mVoteBeans", (Serializable) mVoteBeans);
                                        ActivityUtils.startActivityForResult(bundle, this, VoteActivity.class, REQUEST_VOTE);
                                    } else ToastUtils.showLong("一篇文章最多添加1个投票");
                                })
                        ).show(R.id.tv_add_header_publish);
                break;
            case R.id.ll_anonymity_footer_publish://匿名
                anonymityPopup = QuickPopupBuilder.with(this)
                        .contentView(R.layout.pop_publish_anonymity)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.rl_anonymous_public_pop, v1 -> {//公开
                                    isanonymous = "0";
                                    tvAnonymity.setText("公开");
                                    anonymityPopup.dismiss();
                                })
                                .withClick(R.id.rl_anonymous_private_pop, v1 -> {//匿名
                                    // The warning shows only when images exist and a watermark is
                                    // on, since the watermark text is "@" plus the nickname.
                                    if (imageNumber != 0 && addWatermark)
                                        ToastUtils.showLong("如果您已上传的图片中显示有昵称，可删除后重新上传");
                                    isanonymous = "1";
                                    tvAnonymity.setText("匿名");
                                    anonymityPopup.dismiss();
                                })
                        ).show();
                break;
            case R.id.ll_who_footer_publish://谁可见
                // Visibility cannot be changed while editing, so the popup is not offered.
                if (isEdit) return;
                whoPopup = QuickPopupBuilder.with(this)
                        .contentView(R.layout.pop_publish_who)
                        .config(new QuickPopupConfig()
                                .gravity(Gravity.BOTTOM)
                                .withClick(R.id.rl_who_public_pop, v1 -> {//公开
                                    whoLooks = "0";
                                    tvWho.setText("公开");
                                    whoPopup.dismiss();
                                })
                                .withClick(R.id.rl_who_fans_pop, v1 -> {//关注者可见
                                    whoLooks = "1";
                                    tvWho.setText("限粉丝看");
                                    whoPopup.dismiss();
                                })
                                .withClick(R.id.rl_who_private_pop, v1 -> {//私密
                                    whoLooks = "2";
                                    tvWho.setText("私密");
                                    whoPopup.dismiss();
                                })
                        ).show();
                break;
            // Confirming clears the vote text and the option list and hides the vote card, which
            // lets a new vote be added.
            case R.id.iv_delete_vote_footer_publish:
                JavaBean javaBean = new JavaBean("", "确认删除吗", "取消", "确定");
                CustomDialog sampleDialog = new CustomDialog(this, javaBean);
                sampleDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                    @Override
                    public void onRightClick(String msg) {
                        mClVote.setVisibility(View.GONE);
                        mContentVote = "";
                        mVoteBeans.clear();
                    }

                    @Override
                    public void onLeftClick(String msg) {

                    }
                });
                sampleDialog.show();

                break;
            // An existing post's vote cannot be reopened for editing.
            case R.id.cl_vote_footer_publish:
                if (isEdit) return;
                bundle.putString("mContentVote", mContentVote);
                bundle.putSerializable("mVoteBeans", (Serializable) mVoteBeans);
                ActivityUtils.startActivityForResult(bundle, this, VoteActivity.class, REQUEST_VOTE);
                break;
            case R.id.ll_at_foot_publish:
                bundle.putSerializable("atBeanList", (Serializable) mAtBeans);
                ActivityUtils.startActivityForResult(bundle, this, AtActivity.class, REQUEST_AT);
                break;
        }

    }

    private QuickPopup anonymityPopup;
    private QuickPopup cancelPopup;
    private QuickPopup whoPopup;


    /**
     * Same rule as the cancel button: an untouched screen closes and clears the draft, and
     * anything else asks first.
     */
    @Override
    public void onBackPressed() {
        if (mPublishAdapter.getData().size() == 0 && StringUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            SPUtils.getInstance().put("spDraft", "");//当点击取消的时候清除缓存
            finishAndClosePop();
        } else cancelPopMenu();
    }

    /**
     * Editing offers continue or give up, and giving up deletes only the media uploaded in this
     * session. A new post offers keep, which saves a draft, or give up, which clears the draft and
     * deletes the body's hosted media.
     */
    private void cancelPopMenu() {
        if (isEdit) {
            cancelPopup = QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_edit_cancel_putlish)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.tv_continue_edit_pop_cancel_publish, v1 -> {//继续编辑
                                cancelPopup.dismiss();
                            })
                            .withClick(R.id.tv_give_up_edit_pop_cancel_publish, v1 -> {//放弃编辑
                                deleteDraftOnOSS(mEditNewAddPublishBeanList);
                                finishAndClosePop();
                            })
                    )
                    .show();
        } else {
            cancelPopup = QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_cancel_publish)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.tv_save_pop_cancel_publish, v1 -> {//保留
                                saveDrafts();
                                finishAndClosePop();
                            })
                            .withClick(R.id.tv_give_up_pop_cancel_publish, v1 -> {//放弃
                                SPUtils.getInstance().put("spDraft", "");
                                deleteDraftOnOSS(mPublishAdapter.getData());
                                finishAndClosePop();
                            })
                            .withClick(R.id.tv_cancel_pop_cancel_publish, v1 -> {
                                cancelPopup.dismiss();
                            })
                    )
                    .show();
        }
    }


    /**
     * Only image paths with the toutiaoforum prefix are deleted, since others are still local
     * files; every video block's vid is passed along with the current tid and type.
     */
    private void deleteDraftOnOSS(List<PublishBean> data) {
        for (PublishBean bean : data) {
            switch (bean.getType()) {
                case 2:
                    //删除图片
                    Log.i("yitu", "deleteDraftOnOSS: " + bean.getImg());
                    if (bean.getImg().startsWith("toutiaoforum")) {
                        DeleteOssFiles.deletePictureOnOSS(bean.getImg());
                    }
                    break;
                case 3:
                    //删除视频
                    DeleteOssFiles.deleteVideoOnOSS(bean.getVid(), tid, type);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 保存缓存
     */
    private void saveDrafts() {
        // An empty body with a blank title is never saved, so an older draft is left as it is.
        if (mPublishAdapter.getData().size() == 0 && StringUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            return;
        }
        // The adapter's live data is serialized, so the draft holds the hosted paths written back
        // by onUploadPicture.
        DraftBean draftBean = new DraftBean(fid, plateName, typeid, subject, mPublishAdapter.getData(), isanonymous, type, whoLooks, mContentVote, mVoteBeans, mAtBeans);
        String spDraft = new Gson().toJson(draftBean);
        SPUtils.getInstance().put("spDraft", spDraft);
    }

    /**
     * Ticks first after one minute and then every minute, saving a draft each time; the error and
     * completion callbacks do nothing.
     */
    private void automationSaveDraft() {
        Observable.interval(1, TimeUnit.MINUTES)
                .compose(bindToLifecycle())
                .subscribe(new Observer<Long>() {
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
        // Reset on every return, so coming back from any screen never triggers a deferred preview
        // by itself.
        isClickPreview = false;
        // A cancelled result returns here, before the header's add row is hidden at the end.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CONTENT:
            case REQUEST_SUBTITLE:
                //文字
                PublishBean publishBean = (PublishBean) data.getSerializableExtra("publishBean");
                // Either inserts at positionAdd or swaps the block at positionEdit, first taking
                // the old block's length off the counters. Replacing an 8-character paragraph with
                // a 12-character one raises wordNumber by 4.
                if (-1 != positionAdd) mPublishAdapter.addItem(positionAdd, publishBean);
                else {
                    PublishBean oldBean = mPublishAdapter.getItem(positionEdit);
                    if (oldBean.getType() == 1) {
                        paragraphTextNumber -= oldBean.getContent().getInfo().length();
                        wordNumber -= oldBean.getContent().getInfo().length();
                    } else wordNumber -= oldBean.getTitle().getInfo().length();
                    mPublishAdapter.removeItem(positionEdit);
                    mPublishAdapter.addItem(positionEdit, publishBean);
                }
                // Text adds to both counters, and every other type here, the subtitle, adds its
                // title length to wordNumber only.
                switch (publishBean.getType()) {
                    case 1:
                        paragraphTextNumber += publishBean.getContent().getInfo().length();
                        wordNumber += publishBean.getContent().getInfo().length();
                        break;
                    default:
                        wordNumber += publishBean.getTitle().getInfo().length();
                        break;
                }
                break;
            case REQUEST_IMAGE:
                isCanPreview = false;
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : localMediaList) {
                    int[] ints = null;
                    // The selector can report a size of 0, so the size is read from the file: the
                    // compressed file when there is one, otherwise the original.
                    if (localMedia.getWidth() == 0 || localMedia.getHeight() == 0) {
                        if (StringUtils.isEmpty(localMedia.getCompressPath()))
                            ints = ImageUtils.getSize(localMedia.getPath());
                        else ints = ImageUtils.getSize(localMedia.getCompressPath());
                        localMedia.setWidth(ints[0]);
                        localMedia.setHeight(ints[1]);
                    }
                    String checkPath = StringUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
                    // The first image that fails returns at once, skipping doPublish and the
                    // header hide; images added earlier in the loop stay in the list.
                    if (localMedia.getWidth() == 0 || localMedia.getHeight() == 0 || !ImageUtils.isImage(checkPath) || !FileUtils.isFileExists(checkPath)) {
                        ToastUtils.showShort("部分图片处理失败，请选择重试");
                        return;
                    }

                    // Images are inserted one after another by raising positionAdd, so three
                    // images at position 2 land at 2, 3 and 4. With positionAdd at -1, none are
                    // added.
                    if (-1 != positionAdd) {
                        if (StringUtils.isEmpty(localMedia.getCompressPath())) {
                            mPublishAdapter.addItem(positionAdd, new PublishBean(2, localMedia.getPath(), "", new PublishBean.ImgSizeBean(localMedia.getWidth(), localMedia.getHeight())));
                        } else {
                            mPublishAdapter.addItem(positionAdd, new PublishBean(2, localMedia.getCompressPath(), "", new PublishBean.ImgSizeBean(localMedia.getWidth(), localMedia.getHeight())));
                        }

                        positionAdd++;
                        imageNumber++;
                        // Local media are appended in pick order, not in block order;
                        // onUploadPicture and the image viewer rely on this list.
                        mLocalMediaList.add(localMedia);
                    }

                }
                doPublish();
                break;
            case REQUEST_VIDEO:
                isCanPreview = false;
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = list.get(0);
                // The selector's copied path is preferred when present; the chosen video then goes
                // to TrimVideoActivity, whose result arrives as REQUEST_CROP_VIDEO.
                String videoPath = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                Bundle bundle = new Bundle();
                bundle.putString("videoPath", videoPath);
                bundle.putParcelable("myMedia", media);
                ActivityUtils.startActivityForResult(bundle, this, TrimVideoActivity.class, REQUEST_CROP_VIDEO);
                break;
            case REQUEST_CROP_VIDEO:
                isCanPreview = false;
                List<LocalMedia> localMediaList2 = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia2 = localMediaList2.get(0);
                // The MIME type comes from the file extension after filterChinese strips the path.
                // For "/sdcard/a b.mp4" that gives "sdcardab.mp4", extension "mp4", whose MIME
                // type contains "video".
                String extension = MimeTypeMap.getFileExtensionFromUrl(filterChinese(localMedia2.getPath())).toLowerCase();
                String s = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                int width = localMedia2.getWidth();
                int height = localMedia2.getHeight();
                Log.i(TAG, "getWidth: " + width);
                Log.i(TAG, "getHeight: " + height);
                if (!TextUtils.isEmpty(s) && s.contains("video")) {
                    String videoCompressPath = localMedia2.getCompressPath();
                    if (TextUtils.isEmpty(videoCompressPath)) {
                        videoCompressPath = localMedia2.getPath();
                    }
                    String mPath = videoCompressPath.trim();
                    String fileName = new File(mPath).getName();
                    String name = fileName.substring(0, fileName.lastIndexOf("."));
                    String suffixes = fileName.substring(fileName.lastIndexOf("."));
                    String format = fileName.substring(fileName.lastIndexOf(".") + 1);
                    // The file name's hash plus the extension, with its first character dropped.
                    // Hash -123 with ".mp4" gives "-123.mp4" and then "123.mp4"; hash 456 gives
                    // "56.mp4".
                    String vid = (name.hashCode() + suffixes).substring(1);
                    File file = new File(videoCompressPath);
                    Log.i(TAG, "视频大小: " + file.length() / 1024 + "KB");
                    // Files under 10 KB, counting whole kilobytes, are rejected before the block
                    // is added.
                    if (file.length() / 1024 < 10) {
                        ToastUtils.showShort("视频添加失败，请重试");
                        return;
                    }
                    // The block is inserted at positionAdd, and getPlayAuth later passes the file
                    // path given here to the upload client.
                    if (file.exists() && file.isFile())
                        mPublishAdapter.addItem(positionAdd, new PublishBean(3, "", "", new PublishBean.VideoInforBean(vid, file.length() + "", videoCompressPath, width, height, localMedia2.getDuration(), format)));
                    else {
                        ToastUtils.showShort("文件不存在或不是文件");
                        Log.w("zzj", "文件不存在或不是文件");
                        return;
                    }
                    videoNumber++;
                } else {
                    ToastUtils.showShort("视频获取失败，请重试");
                    break;
                }
                doPublish();
                break;
            case REQUEST_VOTE:
                // Replaces the vote data entirely with what VoteActivity returned; an empty text
                // leaves the card's visibility as it was.
                mContentVote = data.getStringExtra("mContentVote");
                mVoteBeans = (List<VoteBean>) data.getSerializableExtra("mVoteBeans");
                if (!StringUtils.isEmpty(mContentVote)) {
                    mClVote.setVisibility(View.VISIBLE);
                    mTvVoteContent.setText(mContentVote);
                }
                break;
            case REQUEST_PUBLISH:
                Log.i("yitu", "onActivityResult: " + mEditDeletePublishBeanList.size());
                // The preview screen returned OK, so remote media removed while editing can be
                // deleted now.
                deleteDraftOnOSS(mEditDeletePublishBeanList);
                boolean isAudit = data.getBooleanExtra("isAudit", false);
                // With isAudit set, the draft is cleared and the screen closes without opening a
                // detail page.
                if (isAudit) {
                    SPUtils.getInstance().put("spDraft", "");//当发布审核成功的时候清除缓存
                    finishAndClosePop();
                    return;
                } else {
                    PublishResultBean bean = (PublishResultBean) data.getSerializableExtra("publishResultBean");
                    // When errnum is E00000, normal posts open the content detail page and special
                    // types open the merchant detail page, with the summary flag; in every case
                    // the draft is then cleared and the screen closes.
                    if ("E00000".equals(bean.getErrnum())) {
                        PublishResultBean.DataBean dd = bean.getData();
                        if (StringUtils.isEmpty(type)) ContentDetailNewActivity.start(this, dd.getTid(), dd.getPid(), UidUtils.getUid(), fid, "");
                        else MerchantDetailActivity.start(this, dd.getTid(), UidUtils.getUid(), fid, "", "summary".equals(type));

                    }
                    SPUtils.getInstance().put("spDraft", "");//当发布成功的时候清除缓存
                    finishAndClosePop();
                }

                break;
            case REQUEST_AT:
                mAtBeans = (List<AtBean>) data.getSerializableExtra("atBeanList");
                break;
        }
        //隐藏头部的添加按钮
        mLlHeaderAddView.setVisibility(View.GONE);


    }

    /**
     * Popups are dismissed before finishing so none is left attached to the closing window.
     */
    private void finishAndClosePop() {
        if (mPopup != null) mPopup.dismiss();
        if (cancelPopup != null) cancelPopup.dismiss();
        finish();
    }

    /**
     * Removes every character outside ASCII letters, digits, dot, underscore and hyphen, path
     * separators included; the result is only used to find the extension.
     */
    private String filterChinese(String path) {
        Pattern p = Pattern.compile("[^a-zA-Z0-9._-]");
        Matcher m = p.matcher(path);
        String after = m.replaceAll("");
        return after.trim();
    }

    /**
     * Upload start time, kept only for the timing log in onUploadPicture.
     */
    private long startTime;
    /**
     * True when every upload has finished or nothing needs uploading; doPublish, new media and
     * upload failures set it false, and preview waits until it is true again.
     */
    private boolean isCanPreview = true;

    /**
     * Handles the event posted when image upload finishes, on the main thread. Its map is keyed by
     * block index, the same keys as imagePublishMap, and each image block takes its returned path.
     * When editing, images that were not hosted before are recorded as newly added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicture(EventUploadPicture eventUploadPicture) {
        hideLoading();
        isCanPreview = true;

        Log.i(TAG, "onUploadPicture: " + isCanPreview);
        //图片
        long endTime = System.currentTimeMillis();
        Log.i("yituwing---", "上传完成时间: " + endTime);
        Log.i("yituwing---", "总用时: " + (endTime - startTime) + "秒");

        Map<Integer, String> uploadPictureMap = eventUploadPicture.getUploadPictureMap();
        for (int i = 0; i < mPublishBeanList.size(); i++) {
            if (mPublishBeanList.get(i).getType() == 2) {
                boolean wasHosted = mPublishBeanList.get(i).getImg().startsWith("toutiaoforum");
                mPublishBeanList.get(i).setImg(uploadPictureMap.get(i));
                if (isEdit && !wasHosted)
                    mEditNewAddPublishBeanList.add(mPublishBeanList.get(i));
            }
        }
        //把上传后的地址依次写回本地图片列表
        int index = 0;
        for (int i = 0; i < mPublishBeanList.size(); i++) {
            PublishBean publishBean = mPublishBeanList.get(i);
            if (publishBean.getType() == 2) {
                if (publishBean.getImg().startsWith("toutiaoforum")) {
                    try {
                        mLocalMediaList.get(index).setCompressPath(publishBean.getImg());
                        mLocalMediaList.get(index).setPath(publishBean.getImg());
                        index++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        //视频 检验码
        Log.i(TAG, "videoNumber: " + videoNumber);
        Log.i(TAG, "checkVid: " + checkVid);
        // With no video or no checked vid, a pending preview runs now; otherwise the presenter
        // checks the video, and onUploadVideoSuccess continues the preview.
        if (videoNumber < 1 || StringUtils.isEmpty(checkVid)) {
            if (isClickPreview) doPreview(mPublishAdapter.getData());
        } else mPresenter.getVideoStatus(checkVid);


    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onUploadVideoSuccess() {
        if (isClickPreview) doPreview(mPublishAdapter.getData());
    }

    /**
     * Clears every video block's vid after asking for its remote deletion, so the next doPublish
     * treats the video as unhosted, unless its playAuth starts with http, and uploads it again.
     */
    @Override
    public void onUploadVideoFailure() {
        isCanPreview = false;

        for (int i = 0; i < mPublishBeanList.size(); i++) {
            if (mPublishBeanList.get(i).getType() == 3) {
                mPresenter.deleteVideoOnOSS(mPublishBeanList.get(i).getVid(), tid);
                mPublishBeanList.get(i).setVid("");
            }
        }

        hideLoading();
        ToastUtils.showShort("视频上传失败, 请重试或选择其他视频");
    }

    /**
     * Drag rules for the body. Header and footer get no movement, blocks drag up and down, and
     * swipe flags are declared but swiping is turned off.
     */
    private class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
        public static final float ALPHA_FULL = 1.0F;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (mPublishAdapter.isHeaderOrFooter(viewHolder)) {
                return makeMovementFlags(0, 0);
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Adapter positions include the header at 0, so targets from 1 to data.size() are
            // blocks; a move onto the header or footer is skipped yet still reports true.
            if (target.getAdapterPosition() > 0 && target.getAdapterPosition() <= mPublishAdapter.getData().size()) {
                mPublishAdapter.moveItem(source, target);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            mPublishAdapter.removeItem(viewHolder);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Fades the row as it slides: a 300-pixel-wide row moved 150 pixels gets alpha 1 -
                // 0.5 = 0.5.
                final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
                ViewCompat.setAlpha(viewHolder.itemView, alpha);
            }
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.setSelected(true);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * Restores full alpha and clears the selected state at the end of any drag or swipe.
         */
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            ViewCompat.setAlpha(viewHolder.itemView, ALPHA_FULL);
            viewHolder.itemView.setSelected(false);
        }
    }

    /**
     * Created on the first video upload and kept for the screen's life; doPublish empties its
     * queue before each pass so old files are not sent again.
     */
    private VODUploadClientImpl vodUploadClient;
    /**
     * The vid of the last video whose parameters were updated; onUploadPicture passes it to the
     * presenter's video status check.
     */
    private String checkVid = null;

    /**
     * Upload pipeline. It decides the watermark, sorts blocks into image and video maps by index,
     * then starts the uploads. Images upload at once when there is no video. With a video they
     * wait until every video is hosted, here or in updateVideoParams. Text-only posts are
     * previewable straight away.
     */
    private void doPublish() {
        if (vodUploadClient != null) {
            LogUtils.d("上传视频队列大小：" + vodUploadClient.listFiles().size());
            vodUploadClient.clearFiles();
            LogUtils.d("清空上传视频队列：" + vodUploadClient.listFiles().size());
        }
        // A watermark applies only when the plate's entry in MyApplication.waterMap is "1" and the
        // post is public.
        if ("1".equals(MyApplication.waterMap.get(plateName)) && "0".equals(isanonymous)) addWatermark = true;
        else addWatermark = false;
        Log.i("wingyitu", "addWatermark: " + addWatermark);
        publishType = 1;
        isPublishImage = false;
        Log.i(TAG, "doPublish: ");
        this.isCanPreview = false;//标记上传图片中
        startTime = System.currentTimeMillis();
        Log.i("yituwing---", "开始上传时间: " + startTime);
        imagePublishMap.clear();
        videoPublishMap.clear();
        //整理要上传的图片和视频
        mPublishBeanList = mPublishAdapter.getData();
        for (int i = 0; i < mPublishBeanList.size(); i++) {
            PublishBean bean = mPublishBeanList.get(i);
            if (bean.getType() == 2) {
                if (publishType != 3)
                    publishType = 2;
                // Only local, non-GIF images wider and taller than 300 pixels get the "@nickname"
                // watermark; URLs and already hosted paths are sent unchanged.
                if (addWatermark && !bean.getImg().startsWith("http://") && !bean.getImg().startsWith("https://") && !bean.getImg().startsWith("toutiaoforum") && !bean.getImg().endsWith(".gif") && bean.getImg_size().getWid() > 300 && bean.getImg_size().getHig() > 300) {
                    imagePublishMap.put(i, ImageWatermarkUtil.getAddWatermarkImagePath(this, bean.getImg(), "@" + nickname));
                } else {
                    Log.i("wingyitu", "编辑添加新图片: ");
                    imagePublishMap.put(i, bean.getImg());
                }

            }
            //视频
            if (bean.getType() == 3) {
                publishType = 3;
                // A video counts as hosted when its playAuth is an http(s) URL or it already has a
                // vid. When all of them are hosted, pictures may upload now; otherwise getVoucher
                // starts the upload chain for that block.
                if (bean.getAttachvideo().getPlayAuth().startsWith("http://") || bean.getAttachvideo().getPlayAuth().startsWith("https://") || !StringUtils.isEmpty(bean.getVid())) {
                    videoPublishMap.put(i, bean.getAttachvideo());
                    if (videoPublishMap.size() == videoNumber) {
                        LogUtils.d("无需上传视频");
                        isPublishImage = true;
                    }

                } else {
                    getVoucher(i, bean.getAttachvideo());
                }
            }
        }
        //上传服务器
        switch (publishType) {
            case 3:
                if (isPublishImage)
                    mPresenter.uploadPicture(imagePublishMap);
                break;
            case 2:
                Log.i("wingyitu", "开始上传: ");
                mPresenter.uploadPicture(imagePublishMap);
                break;
            case 1:
                isCanPreview = true;
                break;
        }

    }


    /**
     * Signs a request with AES over uid, "cuv" and the millisecond time. On success it stores the
     * upload auth, address and video id on the block's info and starts the upload; on failure it
     * shows the message and hides the loading dialog, leaving isCanPreview false.
     */
    private void getVoucher(int i, PublishBean.VideoInforBean bean) {
        /*发布步骤*/
        // 1.获取上传凭证
        // 2.用上传凭证和上传文件地址，创建上传客户端
        // 3.添加文件并上传
        LogUtils.d("开始上传视频，获取上传凭证");
        String l = System.currentTimeMillis() + "";
        String s = AesEncryptionUtil.encrypt(UidUtils.getUid() + "cuv" + l);
        ApiEngine.getInstance().getApiService().getVideoAuth(s, l, "cuv", bean.getFilename(), bean.getSize()).compose(RxTransformer.transform()).subscribe(new BaseObserver<VoucherBean>() {
            @Override
            public void onSuccess(VoucherBean voucherBean) {
                bean.setUploadAuth(voucherBean.getUploadAuth());
                bean.setUploadAddress(voucherBean.getUploadAddress());
                bean.setVid(voucherBean.getVideoId());
                LogUtils.d("获取凭证---getVideoId：" + voucherBean.getVideoId());//获取视频id
                uploadAliCloud(i, bean);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
                hideLoading();
            }
        });

    }

    /*发布视频*/
    private void uploadAliCloud(int i, PublishBean.VideoInforBean bean) {
        if (vodUploadClient == null) vodUploadClient = new VODUploadClientImpl(this);
        VodInfo vodInfo = new VodInfo();
        vodUploadClient.addFile(bean.getPlayAuth(), vodInfo);
        vodUploadClient.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                vodUploadClient.setUploadAuthAndAddress(info, bean.getUploadAuth(), bean.getUploadAddress());
                LogUtils.d("上传开始---onUploadStarted：" + info.getStatus());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                LogUtils.d("上传成功---onUploadSucceed：" + info.getStatus());
                updateVideoParams(i, bean);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                LogUtils.d("上传失败---onUploadFailed：" + info.getStatus());
                vodUploadClient.clearFiles();
                ToastUtils.showShort("视频上传失败，请检查网络或稍后重试...");

                hideLoading();
            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
                LogUtils.d("上传凭证过期---onUploadTokenExpired：");
                hideLoading();
                vodUploadClient.clearFiles();
                ToastUtils.showShort("上传视频失败，请检查网络或稍后重试...");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                super.onUploadRetry(code, message);
                LogUtils.d("上传重试---onUploadRetry：" + code + "message:" + message);
            }

            @Override
            public void onUploadRetryResume() {
                super.onUploadRetryResume();
                LogUtils.d("上传结束重试---onUploadRetryResume：");
            }
        });
        vodUploadClient.start();
    }

    /*更新上传参数*/
    private void updateVideoParams(int i, PublishBean.VideoInforBean bean) {
        String csTime = System.currentTimeMillis() + "";
        // Cuts the last three digits to get seconds, so "1234567890123" becomes "1234567890"; the
        // AES signature uses uid, vid and these seconds, with newlines removed.
        String timeStamp = csTime.substring(0, csTime.length() - 3);
        String cvid = bean.getVid();
        String ufi = AesEncryptionUtil.encrypt(UidUtils.getUid() + cvid + timeStamp).replace("\n", "");
        LogUtils.d("更新视频参数---updateVideoParams：" + cvid);
        // Arguments go height before width, followed by size, duration and format, then the fixed
        // values "29" and "1".
        ApiEngine.getInstance().getApiService()
                .updateVideoParams(ufi, timeStamp, cvid, bean.getHeight() + "", bean.getWidth() + "", bean.getSize(), bean.getDuration() + "", bean.getFormat(), "29", "1")
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The block is found by object identity rather than by i, since blocks may have
                // been removed or moved during the upload. When every video is recorded, the
                // picture upload starts, and its completion event ends the pipeline.
                videoPublishMap.put(i, bean);
                // The list may have been emptied or reordered while the upload ran, so the video's
                // block is looked up by its info object.
                if (mPublishBeanList.size() == 0) return;
                int index = -1;
                for (int j = 0; j < mPublishBeanList.size(); j++) {
                    if (mPublishBeanList.get(j).getAttachvideo() == bean) index = j;
                }
                if (index == -1) return;
                mPublishBeanList.get(index).setVid(bean.getVid());
                checkVid = bean.getVid();
                if (isEdit)
                    mEditNewAddPublishBeanList.add(mPublishBeanList.get(index));
                if (videoPublishMap.size() == videoNumber) {
                    Log.i("wingyitu", "开始上传图片: ");
                    LogUtils.d("更新视频参数成功---");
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
     * 清空缓存
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            PermissionChecker.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
        // On pause the current player's videos are released unless its currentScreen equals 2.
        if (jzvd != null && jzvd.currentScreen != 2) {
            Jzvd.releaseAllVideos();
        }
    }

    /**
     * Images picked in this session, in pick order; after upload their paths are replaced with
     * hosted ones, and deleting an image block removes its entry.
     */
    private List<LocalMedia> mLocalMediaList = new ArrayList<>();

    /**
     * Enforces at most 12 images and 1 video before opening the picker. The image picker allows 12
     * minus the current count, so with 9 images only 3 more can be picked.
     */
    public void granted(int request) {
        if (request == REQUEST_IMAGE && imageNumber >= 12) {
            ToastUtils.showShort("最多可选12张图片");
            return;
        }
        if (request == REQUEST_VIDEO && videoNumber >= 1) {
            ToastUtils.showShort("最多可选1个视频");
            return;
        }
        switch (request) {
            //图文混排 图片
            case REQUEST_IMAGE:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(true)//是否使用微信样式
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isMaxSelectEnabledMask(true)
                        .isPageStrategy(true)//是否开启分页策略
                        .maxSelectNum(12 - imageNumber)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .isPreviewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(true)// 是否压缩 true or false
                        .isGif(true)
                        .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .minimumCompressSize(1)// 小于1kb的图片不压缩
                        .synOrAsy(false)//同步true或异步false 压缩
                        .forResult(REQUEST_IMAGE);


                break;
            //图文混排   视频
            case REQUEST_VIDEO:
                // Builds the watermark file path before the video picker opens.
                getWaterMarkPath();
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isWeChatStyle(true)//是否使用微信样式
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isAndroidQTransform(true)
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .isPreviewVideo(false)// 是否可预览视频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .isCompress(true)// 是否压缩 true or false
                        .synOrAsy(false)//同步true或异步false 压缩
                        .videoMinSecond(3)//视频最短秒数 int
                        .videoMaxSecond(1800)//视频最长秒数 int
                        .forResult(REQUEST_VIDEO);
                break;
        }

    }
}
