/*
 * A screen for writing, editing or appending a comment on a reward task (type "1") or on goods
 * (type "2"). The comment has an overall rating, three star scores and text, plus up to nine
 * images or one video. getArgs reads the intent extras, which set the mode, the labels and any
 * prefilled data. onViewClicked validates the input and then takes one of two upload paths. Images
 * go doPublish → presenter upload → EventUploadPicture → onUploadPicture → doComment. A video goes
 * dealVideo → getVoucher → uploadAliCloud → updateVideoParams → doComment. Both paths share
 * selectList, addType and vid, and the presenter reports the outcome through the bind callbacks.
 */
package zxlt.com.zxlt.mvp.ui.activity.reward.comment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.idlestar.ratingstar.RatingStarView;
import com.joker.api.Permissions4M;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import zxlt.com.zxlt.mvp.uitls.pictureselector.LocalMediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.event.EventRewardDetailRefresh;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.CommentBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.event.EventUploadPicture;
import zxlt.com.zxlt.mvp.ui.activity.releases.FullyGridLayoutManager;
import zxlt.com.zxlt.mvp.ui.activity.releases.GridImageAdapter;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.helper.SimpleItemTouchHelperCallback;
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

public class RewardCommentActivity extends BaseMvpActivity<RewardCommentPresenter> implements RewardCommentContract.RewardCommentView,
        GridImageAdapter.OnAddViewClickListener, GridImageAdapter.OnItemClickListener, GridImageAdapter.OnDeleteViewClickListener {

    @BindView(R.id.tv_inform_reward_comment_activity)
    TextView mTvInform;
    @BindView(R.id.rb_good_reward_comment_activity)
    RadioButton mRbGood;
    @BindView(R.id.rb_perfect_reward_comment_activity)
    RadioButton mRbPerfect;
    @BindView(R.id.tv_tips_reward_comment_activity)
    TextView mTvTips;
    @BindView(R.id.rb_bad_reward_comment_activity)
    RadioButton mRbBad;
    @BindView(R.id.rg_reward_comment_activity)
    RadioGroup mRgReward;
    @BindView(R.id.cb_anonymity_reward_comment_activity)
    CheckBox mCbAnonymity;
    @BindView(R.id.tv_title_reward_comment_activity)
    TextView mTvTitle;
    @BindView(R.id.ll_rating_reward_comment_activity)
    LinearLayout mLlRating;
    @BindView(R.id.ll_comment_reward_comment_activity)
    LinearLayout mLlComment;
    @BindView(R.id.tv2_reward_comment_activity)
    TextView mTv2;
    @BindView(R.id.tv1_reward_comment_activity)
    TextView mTv1;
    @BindView(R.id.tv3_reward_comment_activity)
    TextView mTv3;
    @BindView(R.id.rating3_reward_comment_activity)
    RatingStarView mRating3;
    @BindView(R.id.rating2_reward_comment_activity)
    RatingStarView mRating2;
    @BindView(R.id.rating1_reward_comment_activity)
    RatingStarView mRating1;
    @BindView(R.id.et_content_reward_comment_activity)
    EditText mEtContent;
    @BindView(R.id.rv_reward_comment_activity)
    RecyclerView mRecyclerView;
    /**
     * Grid adapter that displays selectList; it must be given the list again whenever selectList
     * is replaced by a new object.
     */
    private GridImageAdapter selectListAdapter;
    /**
     * Set from the "isEdit" extra; together with isAppend and type it picks one of the eight
     * presenter calls in doComment.
     */
    private boolean isEdit;
    /**
     * Comment id from the intent, sent by every edit and append call; new top-level comments send
     * tid instead.
     */
    private String id;
    private CommentBean mResultBean;
    private String tid;
    /**
     * "1" means the first two stars are efficiency and quality and the fee-refund notices are
     * shown; any other value, including null, means description and fee.
     */
    private String userType;
    /**
     * "1", "2" or "3" for the perfect, middle and bad radio buttons; an empty value blocks
     * publishing unless the comment is an append.
     */
    private String rating = "";
    /**
     * Holds either images or a single video, never both (enforced in OnAddViewClick);
     * onActivityResult replaces it with a new list rather than changing it in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private QuickPopup selectMediaPopup;
    /**
     * Server video id; when non-empty, dealVideo skips the upload and posts the comment with this
     * id, so it is cleared whenever the chosen media changes.
     */
    private String vid = "";
    /**
     * These five score strings are rebuilt from the star views in doComment; only the pair that
     * matches userType is refreshed, and the other pair keeps its previous value.
     */
    private String attitude = "";
    private String efficiency = "";
    private String quality = "";
    private String description = "";
    private String fee = "";

    /**
     * Position in selectList → local file path to upload, rebuilt by each doPublish.
     */
    private Map<Integer, String> imagePublishMap = new HashMap<>();
    private String type = "1";
    /**
     * Filled by bindWatermark after the postRewardWatermark request in initData; until that reply
     * arrives it stays false and doPublish adds no watermark.
     */
    private boolean addWatermark;//true添加水印
    /**
     * "1" when the anonymity box is checked; it is sent only with the goods comment calls.
     */
    private String anonymity = "0";
    /**
     * Video category sent to updateVideoParams: "2" by default and "3" when type is "2".
     */
    private String mVideoType = "2";
    /**
     * Uploaded image addresses in selectList order, rebuilt in onUploadPicture before doComment
     * sends them.
     */
    private List<String> imgs = new ArrayList<>();
    private boolean isAppend;// 是否是追评
    private CommentBean.AppendBean mAppendBean;

    @Override
    protected RewardCommentPresenter createPresenter() {
        return new RewardCommentPresenter(this);
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reward_comment;
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call and stored in the loadingDialog field from the
        // base class, which hideLoading closes.
        loadingDialog = new LoadingDialog(this, "发布中,请稍后...");
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    /**
     * Copies the uploaded address for each position 0..selectList.size()-1 out of the event's map,
     * so imgs keeps the grid order even if the uploads finish out of order; then posts the
     * comment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadPicture(EventUploadPicture event) {
        hideLoading();
        imgs.clear();
        for (int i = 0; i < selectList.size(); i++) {
            imgs.add(event.getUploadPictureMap().get(i));
        }
        doComment();
    }

    /**
     * Turns the star values into strings (for example 4.0f becomes "4.0") and sends them with the
     * text, imgs and vid. type must be non-null because a switch on a null String throws
     * NullPointerException; any value other than "1" or "2" posts nothing.
     */
    private void doComment() {
        // The third star row is always the attitude score, whatever the userType.
        attitude = "" + mRating3.getRating();
        if ("1".equals(userType)) {
            efficiency = "" + mRating1.getRating();
            quality = "" + mRating2.getRating();
        } else {
            description = "" + mRating1.getRating();
            fee = "" + mRating2.getRating();
        }
        String content = mEtContent.getText().toString();
        // Goods calls send anonymity but no star scores; append calls send only text and media.
        switch (type) {
            case "1":
                if (isAppend) {
                    if (isEdit) {
                        mPresenter.postRewardappendCommentEdit(id, content, imgs, vid);
                    } else {
                        mPresenter.postRewardappendComment(id, content, imgs, vid);
                    }
                } else {
                    if (isEdit) {
                        mPresenter.postRewardCommentEdit(id, rating, content, imgs, vid, attitude, efficiency, quality, description, fee);
                    } else {
                        // Only a new top-level comment is keyed by tid; all the other calls use
                        // the comment id.
                        mPresenter.postRewardComment(tid, userType, rating, content, imgs, vid, attitude, efficiency, quality, description, fee);
                    }
                }
                break;
            case "2":
                if (isAppend) {
                    if (isEdit) {
                        mPresenter.postGoodsAppendCommentEdit(id, content, imgs, vid);
                    } else {
                        mPresenter.postGoodsAppendComment(id, content, imgs, vid);
                    }
                } else {
                    if (isEdit) {
                        mPresenter.postGoodsCommentEdit(id, rating, content, imgs, vid, anonymity);
                    } else {
                        mPresenter.postGoodsComment(tid, rating, content, imgs, vid, anonymity);
                    }
                }
                break;
        }
    }

    /**
     * initImageList must run before getArgs, because the edit branches of getArgs pass prefilled
     * media to selectListAdapter. initListener runs after getArgs, so text and radio selections
     * filled in from the intent do not go through the text filters or the radio listener.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).titleBarMarginTop(R.id.layout_title).init();
        initImageList();
        getArgs();
        initListener();
        mPresenter.postRewardWatermark();
    }

    private void initListener() {
        // Each rule below rewrites the whole text and moves the cursor to the end. setText fires
        // this watcher again, so the rules keep running until none of them matches.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("RewardComment", "onTextChanged: " + s.toString());
                if (s.toString().contains("\uFFFC")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\uFFFC", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // Removes each non-breaking space that is immediately followed by a newline,
                // together with that newline.
                if (s.toString().contains("\u00a0\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\u00a0\n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // In Java " \\n" is a space, a backslash and the letter n, not a newline, so this
                // removes that literal three-character sequence.
                if (s.toString().contains(" \\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace(" \\n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                if (s.toString().contains("\uE600")) {
                    mEtContent.setText(mEtContent.getText().toString().replace("\uE600", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // Caps leading indentation at eight spaces. For example, nine spaces followed by
                // "abc " become eight spaces followed by "abc"; trim also drops trailing
                // whitespace. After the rewrite the text no longer starts with nine spaces, so the
                // rule does not fire again.
                if (s.toString().startsWith("         ")) {
                    String trim = mEtContent.getText().toString().trim();
                    mEtContent.setText("        " + trim);
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // Collapses every run of three or more newlines into two newlines (see deleteBr).
                if (s.toString().contains("\n\n\n")) {
                    mEtContent.setText(deleteBr(mEtContent.getText().toString()));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // Leading newlines are removed; later ones stay.
                if (s.toString().startsWith("\n")) {
                    mEtContent.setText(mEtContent.getText().toString().replaceFirst("^\n+", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
                // The check only looks at the end of the text, but replace removes every
                // space+newline pair anywhere in it.
                if (s.toString().endsWith(" \n")) {
                    mEtContent.setText(mEtContent.getText().toString().replace(" \n", ""));
                    mEtContent.setSelection(mEtContent.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stores the rating code and shows or hides the tip; the refund notice appears only when
        // userType is "1". Choosing "perfect" hides both views.
        mRgReward.setOnCheckedChangeListener((group, checkedId) -> {
            int id = group.getCheckedRadioButtonId();
            switch (id) {
                case R.id.rb_bad_reward_comment_activity:
                    rating = "3";
                    mTvTips.setVisibility(View.VISIBLE);
                    if ("1".equals(userType)) {
                        mTvInform.setVisibility(View.VISIBLE);
                        mTvInform.setText("差评，通过人工审核后将退回服务费");
                    }
                    break;
                case R.id.rb_good_reward_comment_activity:
                    rating = "2";
                    mTvTips.setVisibility(View.VISIBLE);
                    if ("1".equals(userType)) {
                        mTvInform.setVisibility(View.VISIBLE);
                        mTvInform.setText("中评，通过人工审核后将退给您20%的服务费");
                    }
                    break;
                case R.id.rb_perfect_reward_comment_activity:
                    rating = "1";
                    mTvTips.setVisibility(View.GONE);
                    mTvInform.setVisibility(View.GONE);
                    break;
            }
        });
    }


    /**
     * A three-column grid capped at nine items; the ItemTouchHelper lets items be dragged to
     * reorder, which changes the order of the uploaded images.
     */
    private void initImageList() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3);
        selectListAdapter = new GridImageAdapter(this);
        selectListAdapter.setOnAddViewClickListener(this);
        selectListAdapter.setOnItemClickListener(this);
        selectListAdapter.setOnDeleteViewClickListener(this);
        selectListAdapter.setList(selectList);
        selectListAdapter.setSelectMax(9);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(selectListAdapter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(selectListAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private ItemTouchHelper mItemTouchHelper;


    /**
     * Extras read: isEdit, id, userType, isAppend, type and tid; every string extra may be null if
     * the caller leaves it out.
     */
    private void getArgs() {
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        id = intent.getStringExtra("id");
        userType = intent.getStringExtra("userType");
        isAppend = intent.getBooleanExtra("isAppend", false);
        type = intent.getStringExtra("type");
        tid = intent.getStringExtra("tid");

        // Goods comments hide the star ratings, use video category "3" and offer anonymity except
        // on appends.
        if ("2".equals(type)) {
            mVideoType = "3";

            //是否匿名
            mCbAnonymity.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    anonymity = "1";
                } else {
                    anonymity = "0";
                }
            });
            mLlRating.setVisibility(View.GONE);
            if (isAppend) {
                mCbAnonymity.setVisibility(View.GONE);
                mTvTitle.setText("追评");
                mLlComment.setVisibility(View.GONE);
            } else {
                mCbAnonymity.setVisibility(View.VISIBLE);
            }
        } else {
            // Appends show only text and media: the overall rating and the star scores are hidden.
            if (isAppend) {
                mTvTitle.setText("追评");
                mLlComment.setVisibility(View.GONE);
                mLlRating.setVisibility(View.GONE);
            }
            if ("1".equals(userType)) {
                mTv1.setText("效率");
                mTv2.setText("质量");
            } else {
                mTv1.setText("描述");
                mTv2.setText("费用");
            }
        }
        //编辑带入数据
        if (isEdit && !isAppend) {
            // Needs a "dataBean" extra; the rating is copied straight from the bean because
            // setChecked runs before initListener attaches the radio listener.
            mResultBean = (CommentBean) intent.getSerializableExtra("dataBean");
            if ("1".equals(userType)) {
                mRating1.setRating((float) mResultBean.getEfficiency());
                mRating2.setRating((float) mResultBean.getQuality());
            } else {
                mRating1.setRating((float) mResultBean.getDescription());
                mRating2.setRating((float) mResultBean.getFee());
            }
            mRating3.setRating((float) mResultBean.getAttitude());
            rating = mResultBean.getRating();
            if ("1".equals(rating)) {
                mRbPerfect.setChecked(true);
            } else if ("2".equals(rating)) {
                mRbGood.setChecked(true);
            } else if ("3".equals(rating)) {
                mRbBad.setChecked(true);
            }
            mEtContent.setText(mResultBean.getMessage());
            selectList.clear();
            // Attachment "1" means the bean's image addresses are wrapped as LocalMedia with an
            // "image/<extension>" type so the grid can show them.
            if ("1".equals(mResultBean.getAttachment())) {
                Log.w("RewardCommentEdit", "图片编辑进来了");
                for (String p : mResultBean.getImg()) {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(p).toLowerCase();
                    LocalMedia localMedia = LocalMediaUtils.create(p, 0, 0, "image/" + extension);
                    selectList.add(localMedia);
                }
            }
            // Attachment "2" restores the video and its vid, so publishing without changing the
            // video skips the upload and reuses that id.
            if ("2".equals(mResultBean.getAttachment())) {
                Log.w("RewardCommentEdit", "视频编辑进来了");
                CommentBean.AttachvideoBean attachvideo = mResultBean.getAttachvideo();
                if (!ObjectUtils.isEmpty(attachvideo)) {
                    String playAuth = attachvideo.getPlayAuth();
                    vid = attachvideo.getVideoId();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(playAuth).toLowerCase();
                    LocalMedia localMedia = LocalMediaUtils.create(playAuth, 10000, 0, "video/" + extension);
                    selectList.add(localMedia);
                }
            }
            // selectList is the same object the adapter already holds; setList and
            // notifyDataSetChanged refresh the grid with the restored items.
            selectListAdapter.setList(selectList);
            selectListAdapter.notifyDataSetChanged();
        }

        //追评数据回填
        if (isEdit && isAppend) {
            // Needs an "appendBean" extra. Unlike the top-level edit branch, a video is restored
            // only when its playAuth is non-empty.
            mAppendBean = (CommentBean.AppendBean) intent.getSerializableExtra("appendBean");
            mEtContent.setText(mAppendBean.getMessageX());
            selectList.clear();
            if ("1".equals(mAppendBean.getAttachmentX())) {
                Log.w("RewardCommentEdit", "图片编辑进来了");
                for (String p : mAppendBean.getImgX()) {
                    String extension = MimeTypeMap.getFileExtensionFromUrl(p).toLowerCase();
                    LocalMedia localMedia = LocalMediaUtils.create(p, 0, 0, "image/" + extension);
                    selectList.add(localMedia);
                }
            }
            if ("2".equals(mAppendBean.getAttachmentX())) {
                Log.w("RewardCommentEdit", "视频编辑进来了");
                CommentBean.AppendBean.AttachvideoBean attachvideoX = mAppendBean.getAttachvideoX();
                if (!ObjectUtils.isEmpty(attachvideoX) && !StringUtils.isEmpty(attachvideoX.getPlayAuth())) {
                    vid = attachvideoX.getVideoId();
                    String playAuth = attachvideoX.getPlayAuth();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(playAuth).toLowerCase();
                    LocalMedia localMedia = LocalMediaUtils.create(playAuth, 10000, 0, "video/" + extension);
                    selectList.add(localMedia);
                }
            }
            selectListAdapter.setList(selectList);
            selectListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        ToastUtils.showLong(message);
    }

    /**
     * Posts EventRewardDetailRefresh so other screens can reload, then closes this screen;
     * bindCommentAudit does the same.
     */
    @Override
    public void bindCommentSuccess() {
        EventBus.getDefault().post(new EventRewardDetailRefresh());
        finish();
    }

    @Override
    public void bindCommentFailure() {
        hideLoading();
    }

    @Override
    public void bindCommentAudit() {
        EventBus.getDefault().post(new EventRewardDetailRefresh());
        finish();
    }

    @Override
    public void onUploadError() {
        hideLoading();
    }

    @Override
    public void bindWatermark(boolean isAddWatermark) {
        this.addWatermark = isAddWatermark;
    }

    /**
     * Hides the keyboard first, then handles either cancel (confirm dialog) or publish.
     */
    @OnClick({R.id.tv_cancel_reward_comment_activity, R.id.tv_publish_reward_comment_activity})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(mEtContent);
        int id = view.getId();
        if (id == R.id.tv_cancel_reward_comment_activity) {
            backDialog();
        } else if (id == R.id.tv_publish_reward_comment_activity) {//点评
            //总评判断
            if (!isAppend && StringUtils.isEmpty(rating)) {
                ToastUtils.showShort("您需要选择总评");
                return;
            }
            // Only a perfect rating may go without text, and only if at least one attachment is
            // chosen. Appends have an empty rating, so they fall into the else branch and always
            // need text.
            if ("1".equals(rating)) {//当是完美评论的时候，才能不填写文字
                if (StringUtils.isEmpty(mEtContent.getText().toString().trim()) && selectList.size() == 0) {
                    ToastUtils.showShort("点评内容不能为空");
                    return;
                }
            } else {
                if (StringUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showShort("请填写点评内容作为中差评依据");
                    return;
                }
            }

            // Counts the untrimmed length, so leading spaces count toward the 1000-character
            // limit.
            if (mEtContent.getText().toString().length() > 1000) {
                ToastUtils.showShort("点评内容不能超过1000字");
                return;
            }

            // b means all three stars are zero and b1 means all three are set. For example, scores
            // 5, 0 and 4 make both false and are rejected.
            boolean b = mRating1.getRating() == 0f &&
                    mRating2.getRating() == 0f &&
                    mRating3.getRating() == 0f;
            boolean b1 = mRating1.getRating() != 0f &&
                    mRating2.getRating() != 0f &&
                    mRating3.getRating() != 0f;
            Log.i("RewardComment", "mRating1: " + mRating1.getRating());
            Log.i("RewardComment", "mRating2: " + mRating2.getRating());
            Log.i("RewardComment", "mRating3: " + mRating3.getRating());
            // 专项打分要么全不打，要么全部打完
            if (!isAppend) {
                if (!b && !b1) {
                    ToastUtils.showShort("请完成专项打分");
                    return;
                }
            }
            // The media type is taken from the first item's extension only, which is enough
            // because images and a video are never mixed.
            if (selectList.size() > 0) {
                String path = selectList.get(0).getPath();
                String extension = MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase();
                if (TextUtils.isEmpty(extension)) {
                    // MimeTypeMap.getFileExtensionFromUrl returns an empty string for file names
                    // with characters it does not accept, such as Chinese, so the extension is
                    // read again after filterChinese.
                    extension = MimeTypeMap.getFileExtensionFromUrl(filterChinese(path)).toLowerCase();
                }
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                // If the MIME type is unknown, addType keeps the value it had before.
                if (!TextUtils.isEmpty(mimeType) && mimeType.contains("image")) {
                    addType = "image";//图片
                }
                if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {
                    addType = "video";//视频
                }
            } else {
                addType = "";//为空
            }
            if ("video".equals(addType)) {
                dealVideo();//视频
            } else {
                doPublish();//照片
            }
        }
    }

    /**
     * 过滤非法字符
     *
     * @return 返回过滤后的字符
     */
    private String filterChinese(String input) {
        String regex = "[^a-zA-Z0-9._-]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("").trim();
    }

    /**
     * Shows the dialog, then either posts at once with an existing vid or checks the file and
     * requests upload credentials. Every early return closes the dialog.
     */
    private void dealVideo() {
        showLoading();//只要确定有视频的情况下才加载框
        if (!StringUtils.isEmpty(vid)) {//vid不为空说明视频已上传过，直接提交点评
            doComment();
            return;
        }
        LocalMedia media = selectList.get(0);
        String videoPath = media.getPath();
        String filterChinese = filterChinese(videoPath);
        String fileSuffix = MimeTypeMap.getFileExtensionFromUrl(filterChinese).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileSuffix);
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {//视频
            // Prefers the compressed file and falls back to the original path.
            String resultPath = media.getCompressPath();//返回压缩地址
            if (TextUtils.isEmpty(resultPath)) {
                resultPath = media.getPath();
            }
            File file = new File(resultPath.trim());
            String fileName = file.getName();
            // The file name must contain a dot; otherwise lastIndexOf returns -1 and substring(0,
            // -1) throws StringIndexOutOfBoundsException.
            String fileNameSub = fileName.substring(0, fileName.lastIndexOf("."));
            String fileNameSuffix = fileName.substring(fileName.lastIndexOf("."));
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            // The title is the hash of the base name plus the suffix, minus its first character.
            // For example, a hash of -12345 gives "-12345.mp4", which becomes "12345.mp4"; for a
            // positive hash the first digit is dropped instead.
            String title = (fileNameSub.hashCode() + fileNameSuffix).substring(1);
            long fileSize = 0;
            File ff = new File(resultPath);
            long filesizekb = ff.length() / 1024;
            // A missing file has length 0, so it is also rejected here as under 10 KB.
            if (filesizekb < 10) {
                hideLoading();
                ToastUtils.showShort("视频添加失败，请重试");
                return;
            }
            if (ff.exists() && ff.isFile()) {
                fileSize = ff.length();
            } else {
                Log.w("RewardCommentEdit", "文件不存在或不是文件");
            }
            //过滤视频，判断视频是否超过30s
            if (media.getDuration() > 35000) {
                hideLoading();
                ToastUtils.showShort("视频不能大于30秒");
                return;
            }
            getVoucher(title, fileSize, resultPath, ext);
        } else {
            hideLoading();
            ToastUtils.showShort("视频获取失败，请重试");
        }
    }

    /**
     * The request is signed with the AES-encrypted string of uid + "cuv" + the millisecond
     * timestamp, and the same timestamp is sent in plain form; on success the first selected item
     * is uploaded with the returned credentials.
     */
    private void getVoucher(String title, long fileSize, String resultPath, String ext) {
        String timestamps = "" + System.currentTimeMillis();
        String upload = AesEncryptionUtil.encrypt(UidUtils.getUid() + "cuv" + timestamps);
        ApiEngine.getInstance()
                .getApiService()
                .getVideoAuth(upload, timestamps, "cuv", title, fileSize + "")
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<VoucherBean>() {
                    @Override
                    public void onSuccess(VoucherBean voucherBean) {
                        uploadAliCloud(selectList.get(0), voucherBean, resultPath, fileSize, ext);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        hideLoading();
                    }
                });
    }

    /**
     * The upload client receives a single file. Its address and upload auth are attached in
     * onUploadStarted, once the client has that file's UploadFileInfo.
     */
    private void uploadAliCloud(LocalMedia media, VoucherBean voucherBean, String resultPath, long fileSize, String ext) {
        final VODUploadClientImpl vodUploadClient = new VODUploadClientImpl(this);
        vodUploadClient.addFile(resultPath, new VodInfo());
        vodUploadClient.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                super.onUploadStarted(uploadFileInfo);
                vodUploadClient.setUploadAuthAndAddress(uploadFileInfo, voucherBean.getUploadAuth(), voucherBean.getUploadAddress());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                // vid is cleared here and set from the voucher in updateVideoParams.
                vid = "";
                updateVideoParams(media, voucherBean, fileSize, ext, resultPath);
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                super.onUploadFailed(info, code, message);
                ToastUtils.showShort("视频上传失败，请检查网络或稍后重试...");
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
            }
        });
        vodUploadClient.start();
    }

    private void updateVideoParams(LocalMedia localMedia, VoucherBean voucherBean, long fileSize,
                                   String suffix, String resultPath) {
        // Drops the last three digits of the millisecond timestamp to get whole seconds, for
        // example "1234567890123" → "1234567890"; newlines are stripped from the encrypted
        // signature.
        String timeStampsStr = "" + System.currentTimeMillis();
        String timeStampsStr1 = timeStampsStr.substring(0, timeStampsStr.length() - 3);
        // vid is set before the request. If the server rejects it, vid stays set, so the next
        // publish goes straight to doComment without uploading again.
        vid = voucherBean.getVideoId();
        String encrypt = AesEncryptionUtil.encrypt(UidUtils.getUid() + vid + timeStampsStr1).replace("\n", "");
        Log.i("RewardCommentVideo", "更新视频参数vid: " + vid);
        ApiEngine.getInstance()
                .getApiService()
                .updateVideoParams(encrypt, timeStampsStr1, vid, "" + localMedia.getHeight(), "" + localMedia.getWidth(), "" + fileSize,
                        "" + localMedia.getDuration() / 1000,//返回是毫秒级，所以除以1000获取到秒级
                        suffix, "29", mVideoType)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        // Only the code "E00000" counts as success; any other code shows the
                        // server message and posts no comment.
                        if (response.getErrnum().equals("E00000")) {
                            doComment();
                        } else {
                            ToastUtils.showShort(response.getErrmsg());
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
     * Images that already have a compressed path are watermarked with "@" + the saved user name
     * only when watermarking is on, the path is not a remote address, does not start with
     * "toutiaoforum" and is not a GIF, and both sides are over 300 px. Other compressed images
     * upload as they are; uncompressed ones upload from their original path.
     */
    private void doPublish() {
        showLoading();
        imagePublishMap.clear();
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                if (addWatermark && !localMedia.getCompressPath().startsWith("http://") && !localMedia.getCompressPath().startsWith("https://")
                        && !localMedia.getCompressPath().startsWith("toutiaoforum") && !localMedia.getCompressPath().endsWith(".gif")
                        && localMedia.getWidth() > 300 && localMedia.getHeight() > 300) {
                    imagePublishMap.put(i, ImageWatermarkUtil.getAddWatermarkImagePath(this, localMedia.getCompressPath(), "@" + SharedPrefsUtil.getStringPreference(this, "userName")));
                } else {
                    imagePublishMap.put(i, localMedia.getCompressPath());
                }
            } else {
                imagePublishMap.put(i, localMedia.getPath());
            }
        }
        // The map is keyed by the image's position in selectList. doComment then runs from
        // onUploadPicture once EventUploadPicture arrives.
        mPresenter.uploadPicture(imagePublishMap);
    }

    /**
     * The left button leaves the screen and drops any edits; the right button's handler does
     * nothing here.
     */
    private void backDialog() {
        JavaBean javaBean = new JavaBean("放弃点评",
                "已经编辑内容不会保留", "确定", "取消");
        CustomDialog customDialog = new CustomDialog(this, javaBean);
        customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
            @Override
            public void onLeftClick(String content) {
                finish();//左侧按钮
            }

            @Override
            public void onRightClick(String content) {
            }
        });
        customDialog.show();
    }


    /**
     * judgeListContentType refreshes addType and blocks the popup when a video is already chosen
     * or nine images are. The popup calls granted directly to open the picker, so no permission
     * request is made on this path.
     */
    @Override
    public void OnAddViewClick() {
        KeyboardUtils.hideSoftInput(mEtContent);
        boolean b = judgeListContentType();
        if (b) {
            return;
        }
        selectMediaPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.pop_select_media_reward_comment)
                .config(new QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .withClick(R.id.tv_picture_pop_select, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("video".equals(addType)) {
                                    ToastUtils.showShort("照片和视频不能同时发布");
                                    return;
                                }
                                granted(10);
                                selectMediaPopup.dismiss();
                            }
                        })
                        .withClick(R.id.tv_video_pop_select, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stops a video from being added next to existing images.
                                if ("image".equals(addType)) {
                                    ToastUtils.showShort("照片和视频不能同时发布");
                                    return;
                                }
                                granted(REQUEST_VIDEO);
                                selectMediaPopup.dismiss();
                            }
                        }))
                .show();
    }

    /**
     * Picture type 1 opens the image preview over the whole list, starting at the tapped position;
     * type 2 plays the video, preferring the Android Q copy path. Any other type does nothing.
     */
    @Override
    public void onItemClick(int position, View v) {
        KeyboardUtils.hideSoftInput(mEtContent);
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case 1:
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList);
                    break;
                case 2:
                    Log.i("RewardComment", "onItemClick: 视频预览");
                    PictureSelector.create(this).themeStyle(R.style.picture_default_style).externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                    break;
            }
        }
    }

    /**
     * The trim screen returns with this code, which onActivityResult handles in its final else
     * branch.
     */
    private static final int REQUEST_CROP_VIDEO = 800;
    /**
     * Must match the 1123 case in RewardCommentActivity$$PermissionsProxy.
     */
    private static final int REQUEST_VIDEO = 1123;


    @Override
    public void OnDeleteViewClick() {
        // A removed video may be replaced, so the old server id must not be reused.
        vid = "";
    }

    /**
     * "image", "video" or "" (empty list), worked out again from the first item before adding and
     * before publishing.
     */
    private String addType = "";//用来判断是加入照片还是视频

    /**
     * Returns true when nothing more may be added: one video, or nine images, is the limit.
     */
    private boolean judgeListContentType() {
        if (selectList.size() > 0) {
            String path = selectList.get(0).getPath();
            String extension = MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!TextUtils.isEmpty(mimeType) && mimeType.contains("image")) {
                addType = "image";//图片
            }
            if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {
                addType = "video";//视频
            }
        } else {
            addType = "";//为空
        }
        if ("video".equals(addType)) {
            ToastUtilNew.showTextToast(this, "视频只能发一个");
            return true;
        } else {
            if (selectList.size() == 9) {
                ToastUtilNew.showTextToast(this, "照片最多选择9张");
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Forces a storage-permission request with the given request code; a grant reaches granted
     * through the permissions proxy.
     */
    private void getPhotoPermissions(int type) {
        Permissions4M.get(this)
                .requestForce(true)
                .requestPageType(1)
                .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCodes(type)
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing; any result with RESULT_OK clears vid, because the
        // media it belonged to has changed.
        if (resultCode == RESULT_OK) {
            vid = "";
            // The image picker returns the full selection, because granted passes selectList in,
            // so the list is replaced rather than appended to.
            if (requestCode == 10) {
                selectList = PictureSelector.obtainMultipleResult(data);
                selectListAdapter.setList(selectList);
                selectListAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_VIDEO) {
                List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                LocalMedia myMedia = videoList.get(0);
                String videoPath = TextUtils.isEmpty(myMedia.getAndroidQToPath()) ? myMedia.getPath()
                        : myMedia.getAndroidQToPath();
                Bundle bundle = new Bundle();
                bundle.putString("videoPath", videoPath);
                bundle.putParcelable("myMedia", myMedia);
                ActivityUtils.startActivityForResult(bundle, this, TrimVideoActivity.class,
                        REQUEST_CROP_VIDEO);
            } else {
                // Handles every other code, including REQUEST_CROP_VIDEO, by reading
                // PictureSelector results from data.
                selectList = PictureSelector.obtainMultipleResult(data);
                selectListAdapter.setList(selectList);
                selectListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces "\n\n\n" with "\n\n" again and again until no triple is left. For five newlines the
     * steps are 5 → 4 → 3 → 2.
     */
    private String deleteBr(String content) {
        if (!content.contains("\n\n\n")) {
            return content;
        }
        String content3 = content.replace("\n\n\n", "\n\n");
        return deleteBr(content3);
    }

    //权限申请回调
    public void granted(int requestCode) {
        switch (requestCode) {
            case 10://图片
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isMaxSelectEnabledMask(true)
                        .isPageStrategy(true)
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(com.luck.picture.lib.config.PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isPreviewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)
                        .isCompress(true)// 是否压缩 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .selectionData(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .minimumCompressSize(1)// 小于多少kb的图片不压缩 int
                        .synOrAsy(false)
                        .forResult(10);
                break;
            default: {//视频
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .isWeChatStyle(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)// 每行显示个数 int
                        .isAndroidQTransform(true)
                        .selectionMode(com.luck.picture.lib.config.PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .isPreviewVideo(false)// 是否可预览视频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)
                        .isCompress(true)// 是否压缩 true or false
                        .synOrAsy(false)
                        .videoMinSecond(3)// 视频最短秒数 int
                        .videoMaxSecond(1800)// 查询多少秒以内的视频 int
                        .forResult(REQUEST_VIDEO);
                break;
            }
        }
    }

}
