/*
 * Shows one reply of a thread as a header item with its sub-replies listed beneath, lets the user
 * page through them, post new replies from a text box, emoji panel or follow-up screen, like
 * replies, and copy or report them. Intent extras supply the ids, sort order and the isReward
 * flag, and that flag picks between the reward-post and the normal presenter call at every request
 * and post. Each request reads the shared page, orderNew and token fields, and isRefresh is set
 * before a request to tell the callbacks what to do with the result. The presenter answers through
 * setUserDiscussInfo, which replaces the header and the list, and setListDataLoad, which appends a
 * further page only when isRefresh is false.
 */
package zxlt.com.zxlt.mvp.ui.activity.discuss;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.entity.ReplyListBeanNewItem;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.http.ApiEngine;
import zxlt.com.zxlt.mvp.http.ApiHost;
import zxlt.com.zxlt.mvp.ui.activity.doublereply.DoubleReplyActivity;
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.homepage.MerchantHomePageActivity;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.ui.web.WebActivity;
import zxlt.com.zxlt.mvp.uitls.BindPhoneDialog;
import zxlt.com.zxlt.mvp.uitls.FormatContentUtils;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.UidUtils;
import zxlt.com.zxlt.mvp.uitls.encryption.AesEncryptionUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;
import zxlt.com.zxlt.mvp.widget.dialog.AlertDialog;

/**
 * 帖子详情
 * 评论内容
 */
public class DiscussActivity extends BaseMvpActivity<DiscussPresenter> implements DiscussContract.DiscussView {


    /**
     * Back arrow; its click hides the keyboard and finishes the screen.
     */
    @BindView(R.id.iv_discuss_back)
    ImageView iv_discuss_back;
    @BindView(R.id.discuss_recycler_view_discuss)
    RecyclerView discuss_recycler_view_discuss;
    @BindView(R.id.iv_content_reply_add)
    ImageView iv_content_reply_add;
    @BindView(R.id.et_content_reply)
    EditText et_content_reply;
    @BindView(R.id.iv_detail_face)
    ImageView iv_detail_face;
    @BindView(R.id.tv_face_bottom_send)
    TextView tv_face_bottom_send;
    @BindView(R.id.smart_refresh_view_discuss)
    SmartRefreshLayout smart_refresh_view_discuss;

    /**
     * Container of the emoji panel; it is shown in emoji mode and hidden when typing or after a
     * send.
     */
    @BindView(R.id.rl_face_bottom_layout)
    RelativeLayout rl_face_bottom_layout;

    /**
     * Holds one header item (the reply itself) and the sub-reply data items; the title delegate
     * renders the header and the list delegate the rows.
     */
    private DelegationAdapter mDelegationAdapter;//适配器

    /**
     * 1-based page number sent as a string with every list request; a pull-down refresh and setHot
     * reset it to 1, and each load-more adds one.
     */
    private int page = 1;
    private String zanNums;
    private String replies;

    /**
     * Login token read from shared preferences; an empty value sends the user to the login screen
     * before any posting action, and onStart re-reads it if it is still empty.
     */
    private String token;
    private EmotionMainFragment emotionMainFragment;

    /**
     * authorid starts empty so the header click handlers never pass null before setUserDiscussInfo
     * has filled it; closed equal to "1" blocks every way of replying.
     */
    private String tid, pid,fid, fans, authorid = "", closed;
    private boolean isCheckZanStatus = true;
    private List<ReplyListBeanNewItem> mdata = new ArrayList<>();
    private List<ReplyListBeanNewItem> mdataNew = new ArrayList<>();
    private boolean isFormMsg;//是否来自于消息通知
    /**
     * True when the next result should replace the list, false when it should be appended;
     * setListDataLoad ignores its data while this is true.
     */
    private boolean isRefresh = true;
    /**
     * Sort key sent to the server: "timeup" by default, "timedown" when the intent asks for it, or
     * whatever setHot is given.
     */
    private String orderNew = "timeup";//排序方式
    private boolean isTimeDown = false;

    /**
     * Used both as the request code when opening DoubleReplyActivity and as the result code that
     * onActivityResult checks before clearing the input.
     */
    static final int DOUBLE_REPLY_RESULT = 99;//回复结果
    private List<String> imgs;

    private int textSize = 0;//记录字符串长度，清空用于处理@的情况



    private boolean isReward;//是否是赏帖


    @Override
    protected DiscussPresenter createPresenter() {
        return new DiscussPresenter(this);
    }

    @Override
    public void showResult(String msg) {//发帖结果回调
        ToastUtilNew.showTextToast(this, msg);
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_discuss_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Reads every extra before building the list, because the title delegate is constructed
        // with fans, imgs, isFormMsg, isTimeDown and isReward.
        Intent mIntent = getIntent();
        fans = mIntent.getStringExtra("fans");//主帖具体信息
        tid = mIntent.getStringExtra("tid");//当前主帖 id
        pid = mIntent.getStringExtra("pid");//回复id
       fid= mIntent.getStringExtra("fid");
        Log.i("discuss_debug","fid: "+fid);
        closed = mIntent.getStringExtra("closed");//主题是否关闭
        imgs = mIntent.getStringArrayListExtra("imgs");//显示帖子图片
        isFormMsg = mIntent.getBooleanExtra("isMsg", false);//是否来自于个人信息-我的消息，评论回复界面
        isTimeDown = mIntent.getBooleanExtra("timedown", false);//是否按时间倒序

        isReward = mIntent.getBooleanExtra("isReward", false);//赏帖

        // The sort flag must be turned into orderNew before the first request is made below.
        if (isTimeDown){
            orderNew = "timedown";
        }
        initRecyclerView();//初始化列表
        setRefresh();//下拉刷新,上拉加载
        initEmotionView();//初始化表情控件


        // Token is read after the views are set up but before the first request, which sends it
        // along.
        token = SharedPrefsUtil.getStringPreference(this, "token");

        // First load of page 1; onStart issues the same request again with the current page.
        if (isReward){//赏帖
            mPresenter.getRewardReplyList(token, tid, pid, orderNew, page + "");
        }else{//非赏帖
            mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "");
        }

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The title delegate is added first and the list delegate second; headers and data items
        // go through setHeaderItems and setDataItems separately.
        mDelegationAdapter = new DelegationAdapter();
        DiscussTitleDelegate mDiscussTitleDelegate = new DiscussTitleDelegate(this, fans, imgs, isFormMsg, isTimeDown,isReward);
        DiscussListDataDelegate mDiscussListDataDelegate = new DiscussListDataDelegate(this);
        mDelegationAdapter.addDelegate(mDiscussTitleDelegate);
        mDelegationAdapter.addDelegate(mDiscussListDataDelegate);

        discuss_recycler_view_discuss.setAdapter(mDelegationAdapter);
        discuss_recycler_view_discuss.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 下拉刷新,上拉加载
     */
    private void setRefresh() {
        //下拉刷新
        smart_refresh_view_discuss.setOnRefreshListener(refreshLayout -> {
            // Resets to page 1 in refresh mode and requests again; finishRefresh(500) closes the
            // spinner after 500 ms whether or not the response has arrived.
            showRefreshEvent();
            refreshLayout.finishRefresh(500);
        });

        //上拉加载
        smart_refresh_view_discuss.setOnLoadMoreListener(refreshlayout -> {
            // Moves to the next page and marks append mode so setListDataLoad adds the rows
            // instead of dropping them; for example after two load-mores the request carries page
            // "3".
            page++;
            isRefresh = false;
            if (isReward){//赏帖
                mPresenter.getRewardReplyList(token, tid, pid, orderNew, page + "");
            }else {
                mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "");
            }

            refreshlayout.finishLoadMore(500);

        });

    }

    /**
     * 下拉刷新请求
     */
    public void showRefreshEvent() {
        // Back to page 1 in replace mode so the next result rebuilds the header and list rather
        // than appending.
        page = 1;
        isRefresh = true;
        if (isReward){//赏帖
            mPresenter.getRewardReplyList(token, tid, pid, orderNew, page + "");
        }else {
            mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "");
        }

    }

    /**
     * Triggers the refresh layout's own refresh, which runs the refresh listener and so
     * showRefreshEvent.
     */
    private void reload() {
        smart_refresh_view_discuss.autoRefresh();
    }

    /**
     * 生成表情面板
     */
    private void initEmotionView() {
        //编辑框获取焦点，并显示软件盘
        et_content_reply.setFocusable(true);
        // Focus and the soft keyboard are requested as soon as the screen opens, so the reply box
        // is ready to type into.
        et_content_reply.setFocusableInTouchMode(true);
        et_content_reply.requestFocus();

        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_content_reply, 0);

    }

    @Override
    public void replyResult() {
        // Called after a reply is posted; requests the current page again with the current sort
        // and mode.
        if (isReward){//赏帖
            mPresenter.getRewardReplyList(token, tid, pid, orderNew, page + "");
        }else {
            mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "");
        }

    }

    /**
     * Replaces the whole header and list from the reply data: the header list holds just this
     * reply, and every sub entry is copied field by field into a ReplyListBeanNewItem for the list
     * delegate.
     */
    @Override
    public void setUserDiscussInfo(Replylistbean.DataBean userDiscussInfo) {
        //点赞数
        zanNums = userDiscussInfo.getLiketimes();
        // zanNums, replies and authorid are kept for later use; authorid is what the header click
        // handlers pass on.
        replies = userDiscussInfo.getReplies();//评论回复数
        authorid = userDiscussInfo.getAuthorid();
        List<Replylistbean.DataBean> headerItems = new ArrayList<>();
        headerItems.add(userDiscussInfo);
        mDelegationAdapter.setHeaderItems(headerItems);

        // mdata is cleared before refilling, so a repeated load shows the sub entries once rather
        // than twice.
        mdata.clear();
        for (Replylistbean.DataBean.SubBean subBean : userDiscussInfo.getSub()) {
            ReplyListBeanNewItem replyItem = new ReplyListBeanNewItem(subBean.getPfid(), subBean.getStatus(),
                    subBean.getPid(), subBean.getMessage(), subBean.getAuthorid(), subBean.getAuthor(),
                    subBean.getUseip(), subBean.getAvatar(), subBean.getAnonymous(), subBean.getIsedit(),
                    subBean.getReplies(), subBean.getLiketimes(), subBean.getLikestatus(), subBean.getDateline(),
                    subBean.getGrouptitle(), subBean.getIsAuthor(), subBean.getIsDel());
            mdata.add(replyItem);
        }

        mDelegationAdapter.setDataItems(mdata);
        // Hides the keyboard once new data is shown, for example after a reply has just been sent.
        SoftKeyboardUtil.hideSoftKeyboard(this);

    }

    @Override
    public void setListDataLoad(List<ReplylistbeanNew.DataBeanNew1> listDatas) {

        // Each call converts only the new page into items and hands them to addDataItems, which
        // appends after the rows already shown.
        mdataNew.clear();
        // In refresh mode this list is dropped; the rows shown after a refresh are the ones built
        // in setUserDiscussInfo from the sub entries.
        if (!isRefresh) {
            for (ReplylistbeanNew.DataBeanNew1 mData : listDatas) {
                ReplyListBeanNewItem replyItem = new ReplyListBeanNewItem(mData.getPfid(), mData.getStatus(),
                        mData.getPid(), mData.getMessage(), mData.getAuthorid(), mData.getAuthor(),
                        mData.getUseip(), mData.getAvatar(), mData.getAnonymous(), mData.getIsedit(),
                        mData.getReplies(), mData.getLiketimes(), mData.getLikestatus(), mData.getDateline(),
                        mData.getGrouptitle(), mData.getIsAuthor(), mData.getIsDel());
                mdataNew.add(replyItem);

            }

            mDelegationAdapter.addDataItems(mdataNew);
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.iv_discuss_back, R.id.et_content_reply, R.id.iv_detail_face, R.id.tv_face_bottom_send, R.id.iv_content_reply_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_discuss_back://返回
                KeyboardUtils.hideSoftInput(DiscussActivity.this);
                this.finish();
                break;
            // Tapping the box checks, in order, the login, the phone binding and whether the
            // thread is closed, and only then switches back from emoji mode to keyboard mode.
            case R.id.et_content_reply://评论输入框
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The preference value "BindFalse" makes every reply action show the
                    // bind-phone dialog and stop here.
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(this,"BindPhone"))){
                        BindPhoneDialog.bindingPhont(this);
                        return;
                    }

                    if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                        ToastUtilNew.showTextToast(DiscussActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                        SoftKeyboardUtil.hideSoftKeyboard(DiscussActivity.this);
                    } else {
                        et_content_reply.setCursorVisible(true);
                        // LocationBean.ExpressionOrKeyboard is a static flag: true means keyboard
                        // mode, false means emoji mode; the face icon and panel visibility are set
                        // to match it.
                        LocationBean.ExpressionOrKeyboard = true;
                        iv_detail_face.setImageResource(R.drawable.btn_face);
                        rl_face_bottom_layout.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.iv_detail_face://表情控件
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(this,"BindPhone"))){
                        BindPhoneDialog.bindingPhont(this);
                        return;
                    }
                    if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                        //该主题已被管理员关闭，暂时不接受新回复
                        ToastUtilNew.showTextToast(DiscussActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                        SoftKeyboardUtil.hideSoftKeyboard(DiscussActivity.this);
                    } else {
                        // Emoji mode: focus and cursor are taken off the input, the icon changes
                        // to a keyboard, the panel is shown, and a new emoji fragment is created
                        // on every tap.
                        et_content_reply.clearFocus();
                        et_content_reply.setCursorVisible(false);
                        LocationBean.ExpressionOrKeyboard = false;
                        //设置表情图片
                        iv_detail_face.setImageResource(R.drawable.btn_keyboard);
                        //设置表情布局
                        rl_face_bottom_layout.setVisibility(View.VISIBLE);

                        //生成表情布局
                        initEmotionMainFragment();
                    }

                }
                break;
            case R.id.tv_face_bottom_send://发送按钮
                // The emptiness check uses the trimmed text, but the untrimmed text is what gets
                // formatted and posted.
                if (!TextUtils.isEmpty(et_content_reply.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(token)) {
                        // Reward replies go through postRewardAddReply with the fixed values "0",
                        // "0" and an empty list; normal replies go through addPostReplys together
                        // with the token and fid.
                        if (isReward){//赏帖
                            mPresenter.postRewardAddReply(tid, pid, FormatContentUtils.getFormatContent(et_content_reply.getText().toString()), "0", "0",new ArrayList<>());
                        }else {
                            mPresenter.addPostReplys(token, fid, tid, pid,
                                    FormatContentUtils.getFormatContent(et_content_reply.getText().toString()));
                        }
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    // Input, keyboard and emoji panel are cleared even on the branch that only
                    // opened the login screen.
                    et_content_reply.setText("");//清空数据
                    SoftKeyboardUtil.hideSoftKeyboard(this);
                    if (null != emotionMainFragment){
                        emotionMainFragment.clearEmotionKeyboard();
                    }
                    rl_face_bottom_layout.setVisibility(View.GONE);
                } else {
                    ToastUtilNew.showTextToast(this, "请输入回复内容");
                }
                break;
            // The + button opens the full reply screen only after the server grants publish
            // permission for this thread.
            case R.id.iv_content_reply_add://点击 + 号
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(this,"BindPhone"))) {
                        BindPhoneDialog.bindingPhont(this);
                        return;
                    }
                    if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                        ToastUtilNew.showTextToast(DiscussActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                        SoftKeyboardUtil.hideSoftKeyboard(DiscussActivity.this);
                        return;
                    }
                    String uid = UidUtils.getUid();
                    String time = System.currentTimeMillis() + "";
                    // Cutting the last three digits turns milliseconds into seconds, for example
                    // "1000000000123" becomes "1000000000"; the same seconds string is both part
                    // of the encrypted value and sent on its own.
                    String timeStamp = time.substring(0, time.length() - 3);
                    // Concatenates uid, the literal "12" and the seconds string; the AES result p
                    // goes to getPublishPermit together with the timestamp, "2", "1" and tid.
                    String str = uid + "12" + timeStamp;
                    String p = AesEncryptionUtil.encrypt(str);
                    ApiEngine.getInstance().getApiService().getPublishPermit(p, timeStamp, "2", "1", tid)
                            .compose(RxTransformer.transform())
                            .subscribe(new BaseObserver<PublishPermitData>() {

                                @Override
                                public void onSuccess(PublishPermitData publishPermitData) {
                                    // Only errnum "E00000" counts as a normal answer; any other
                                    // code shows the server's errmsg as a toast.
                                    if (publishPermitData.getErrnum().equals("E00000")) {
                                        // allow == 1 opens DoubleReplyActivity with the current
                                        // draft, using DOUBLE_REPLY_RESULT as the request code;
                                        // any other value shows the server's message in a dialog
                                        // with help and cancel buttons.
                                        if (publishPermitData.getData().getAllow() == 1) {
                                            String replyContent = et_content_reply.getText().toString().trim();
                                            // fid is turned into an empty string so the reply
                                            // screen never receives null.
                                            if (StringUtils.isEmpty(fid)) {
                                                fid = "";
                                            }
                                            DoubleReplyActivity.startForResultSend(DiscussActivity.this, fid, tid, pid, replyContent, "send",isReward,DOUBLE_REPLY_RESULT);
                                        } else {
                                            JavaBean javaBean = new JavaBean("", publishPermitData.getData().getMessage(), "查看帮助", "取消");
                                            CustomDialog customDialog = new CustomDialog(DiscussActivity.this, javaBean);
                                            customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                @Override
                                                public void onLeftClick(String msg) {
                                                    //帮助
                                                    Bundle mBundle = new Bundle();
                                                    // The help page URL is built from ApiHost.IP_UAT
                                                    // plus the cid stored in SPUtils and opened in
                                                    // WebActivity.
                                                    mBundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1&cid=" + SPUtils.getInstance().getString("cid"));
                                                    ActivityUtils.startActivity(mBundle, WebActivity.class);
                                                }

                                                @Override
                                                public void onRightClick(String msg) {
                                                    //取消
                                                }
                                            });
                                            customDialog.show();
                                        }
                                    } else {
                                        ToastUtils.showShort(publishPermitData.getErrmsg());
                                    }
                                }

                                @Override
                                public void onFailure(String e) {
                                    // Network or parsing failures only show the error text;
                                    // nothing else changes.
                                    ToastUtils.showShort(e);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Builds the emoji fragment bound to the main input and face icon; new EditText and TextView
     * objects that are never added to the layout fill the other two view parameters of
     * bindToContentView.
     */
    private void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide bar's editText and btn", true);
        //替换fragment
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(et_content_reply, iv_detail_face, new EditText(this),
                rl_face_bottom_layout, new TextView(this));
        // replace() swaps out any earlier emoji fragment in fl_emoji_detail, and addToBackStack
        // lets the back key pop the panel.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_emoji_detail, emotionMainFragment)
                .addToBackStack(null)
                .commit();
    }

    /*------------------------------------------------------------帖子详情----------------------------------------------*/
    public void setTitleOnClickListener(int type) {
        // Types 1 (avatar or name) and 2 (shop page) both open MerchantHomePageActivity with the
        // author's uid; any other type does nothing.
        switch (type) {//点击事件
            case 1:
                //头像，用户名称
                Intent mIntent = new Intent(this, MerchantHomePageActivity.class);
                mIntent.putExtra("uid", authorid);
                startActivity(mIntent);
                break;
            case 2:
                //店铺主页
                Intent mIntent1 = new Intent(this, MerchantHomePageActivity.class);
                mIntent1.putExtra("uid", authorid);
                startActivity(mIntent1);
                break;
        }
    }


    /**
     * 点赞
     *
     * @param b
     */
    public void setZan(boolean b) {
        // Likes (true) or unlikes (false) the reply shown in the header, identified by pid, using
        // the "rid" type.
        if (b) {
            mPresenter.getZanStatus(token, "add", "rid", tid, pid);
        } else {
            mPresenter.getZanStatus(token, "del", "rid", tid, pid);
        }
    }

    /**
     * Changes the sort order and reloads page 1 in replace mode; the new order stays in orderNew
     * for later refreshes and load-mores.
     */
    public void setHot(String orderNew) {//热度排序
        page = 1;
        this.orderNew = orderNew;
        isRefresh = true;
        if (isReward){//赏帖
            mPresenter.getRewardReplyList(token, tid, pid, this.orderNew, page + "");
        }else{
            mPresenter.getDiscussInfo(token, tid, pid, this.orderNew, page + "");
        }

    }

    /**
     * Sets refresh mode, then likes or unlikes the reply with id s; when i is 0 the flag is used
     * as given (true adds), and for any other i it is inverted (true deletes).
     */
    public void ReplyZanStatus(boolean b, int i, String s) {//评论点赞,回复点赞
        isRefresh = true;
        switch (i) {
            case 0:
                if (b) {
                    mPresenter.getZanStatus(token, "add", "rid", tid, s);
                } else {
                    mPresenter.getZanStatus(token, "del", "rid", tid, s);
                }
                break;
            default:
                if (b) {
                    mPresenter.getZanStatus(token, "del", "rid", tid, s);
                } else {
                    mPresenter.getZanStatus(token, "add", "rid", tid, s);
                }
                break;
        }

    }


    /**
     * The header's long-press passes an empty name, so the "reply" button in the dialog does not
     * prefill an @ mention.
     */
    public void onReplyTitleItemLongClick(String s, Replylistbean.DataBean item) {//评论item长按监听 0 标题头部
        copyAndReport("", s, item.getMessage());
    }

    public void onReplyItemLongClick(String s, ReplyListBeanNewItem item) {//评论item长按监听 1 列表
        copyAndReport(item.getAuthor(), s, item.getMessage());
    }

    /**
     * Bottom sheet with reply, copy, report and cancel actions; s is the id passed on to the
     * report dialog and name, when it is not empty, becomes the @ prefix.
     */
    private void copyAndReport(String name, String s, String message) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_content_detail_reply)
                .formBottom(true)
                .fullWidth()
                .show();

        Button btn_copy, btn_report, btn_cancel;
        Button btn_two;

        btn_two = (Button) mAlertDialog.findViewById(R.id.btn_content_reply_two);

        btn_copy = (Button) mAlertDialog.findViewById(R.id.btn_content_reply_copy);

        btn_report = (Button) mAlertDialog.findViewById(R.id.btn_content_reply_report);

        btn_cancel = (Button) mAlertDialog.findViewById(R.id.btn_content_reply_cancel);

        // Reward posts hide the report action; other posts show it.
        if (isReward){//赏帖
            btn_report.setVisibility(View.GONE);
        }else {
            btn_report.setVisibility(View.VISIBLE);
        }

        btn_two.setOnClickListener(view -> {
            mAlertDialog.dismiss();
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(this, LoginActivity.class));
            }

            // A closed thread stops the reply right after the toast, before any prefill or
            // keyboard.
            if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                ToastUtilNew.showTextToast(DiscussActivity.this, "该主题已被管理员关闭，暂时不接受新回复");
                return;
            }

            // Example: name "Bob" gives "@Bob " with length 5; the cursor goes to the end and
            // textSize becomes 5.
            if (!TextUtils.isEmpty(name)) {
                String str = "@" + name + " ";
                et_content_reply.setText(str);
                et_content_reply.setSelection(str.length());
                textSize = str.length();//记录长度，用于清空字符
            }

            //edit显示键盘
            SoftKeyboardUtil.showInputMethod(this);
        });

        // Replaces any earlier key listener on the input every time this dialog opens. With the
        // prefix "@Bob " (textSize 5), a delete press at 5 or fewer characters clears the whole
        // box and resets textSize, so the mention is removed as one unit.
        et_content_reply.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                int num = et_content_reply.getText().toString().length();
                if (textSize > 0 && num <= textSize) {
                    et_content_reply.setText("");
                    textSize = 0;
                }
            }
            // Returning false lets the normal delete still reach the EditText.
            return false;
        });

        //复制
        btn_copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            ClipData clipData = ClipData.newPlainText("Label", TextUtils.isEmpty(message) ? "" : message);
            if (cm != null) {
                cm.setPrimaryClip(clipData);
            }
            mAlertDialog.dismiss();
            ToastUtilNew.showTextToast(this, "复制成功");
        });

        //举报
        btn_report.setOnClickListener(view -> {
            //举报
            replyReportDialog(s, fid);
            mAlertDialog.dismiss();
        });

        //取消
        btn_cancel.setOnClickListener(view -> mAlertDialog.dismiss());
    }

    /**
     * 举报对话框
     */
    private void replyReportDialog(String pid, String fid) {
        AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_head_item_close_report)
                .fullWidth()
                .show();

        Button btn_confirm, btn_cancel;
        EditText et_content;
        //确定
        btn_confirm = (Button) mAlertDialog.getView(R.id.btn_report_confirm);
        //取消
        btn_cancel = (Button) mAlertDialog.getView(R.id.btn_reply_cancel);
        //举报内容
        et_content = (EditText) mAlertDialog.getView(R.id.et_report_content);

        // The report text is sent trimmed and may be empty; the success toast appears as soon as
        // the request is issued, before any response.
        btn_confirm.setOnClickListener(v -> {
            String contentStr = et_content.getText().toString().trim();
            //提交
            mPresenter.sendReplyReport(token, pid, fid, contentStr);
            mAlertDialog.dismiss();
            ToastUtilNew.showTextToast(this, "举报成功");
        });

        btn_cancel.setOnClickListener(v -> mAlertDialog.dismiss());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compares the result code, not the request code, with DOUBLE_REPLY_RESULT; only then is
        // the draft cleared, while the keyboard is hidden on every return.
        if (resultCode == DOUBLE_REPLY_RESULT) {
            et_content_reply.setText("");
        }
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Picks up a token saved by the login screen when the user comes back after logging in.
        if (TextUtils.isEmpty(token)) {
            token = SharedPrefsUtil.getStringPreference(this, "token");
        }


        //发送消息
        et_content_reply.setOnEditorActionListener((v, actionId, event) -> {
            Log.i("discuss_debug....", "copyAndReport: ");
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                Log.i("discuss_debug....", "IME_ACTION_SEND: ");
                String replyContent = et_content_reply.getText().toString();

                int size = replyContent.length();
                // Text that is exactly the @ prefix, for example "@Bob " with textSize 5, counts
                // as empty.
                if (textSize > 0 && textSize == size) {
                    ToastUtilNew.showTextToast(this, "请输入回复内容");
                } else {
                    if (!TextUtils.isEmpty(replyContent)) {
                        if (!TextUtils.isEmpty(token)) {
                            // fid is turned into an empty string before posting so addPostReplys
                            // never receives null.
                            if (StringUtils.isEmpty(fid)) {
                                fid = "";
                            }
                            //发射出去
                            if (isReward){//赏帖
                                mPresenter.postRewardAddReply(tid, pid, FormatContentUtils.getFormatContent(et_content_reply.getText().toString()), "0", "0",new ArrayList<>());
                            }else {
                                mPresenter.addPostReplys(token, fid, tid, pid,
                                        FormatContentUtils.getFormatContent(et_content_reply.getText().toString()));
                            }

                        } else {
                            startActivity(new Intent(DiscussActivity.this, LoginActivity.class));
                        }

                        // As with the send button, the input and emoji panel are cleared even when
                        // only the login screen was opened.
                        et_content_reply.setText("");
                        if (null != emotionMainFragment){
                            emotionMainFragment.clearEmotionKeyboard();
                        }
                        SoftKeyboardUtil.hideSoftKeyboard(DiscussActivity.this, et_content_reply);
                    } else {
                        ToastUtilNew.showTextToast(DiscussActivity.this, "请输入回复内容");
                    }
                }
            }
            // Returning false lets the IME's default handling of the action still run.
            return false;
        });

        // Every start, including a return from the login or reply screens, reloads the current
        // page with the current sort and mode.
        if (isReward){//赏帖
            mPresenter.getRewardReplyList(token, tid, pid, orderNew, page + "");
        }else {
            mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "");
        }

    }

    /**
     * Opens DoubleReplyActivity for editing the reply pid with its name and content, using
     * DOUBLE_REPLY_RESULT as the request code so onActivityResult can clear the draft.
     */
    public void doubleReplyItemEdit(String pid,String name,String content){
        DoubleReplyActivity.startForResult(DiscussActivity.this,tid, pid,name, content,isReward,DOUBLE_REPLY_RESULT);
    }
}
