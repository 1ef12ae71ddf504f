/*
 * Shows one discussion thread: a header item for the topic post, then a paged list of its replies,
 * with an input bar, an emoji panel and long-press menus to copy, reply to or report a post. The
 * intent extras read in initData fix the thread identity (tid, pid, fid), the detail type and the
 * sort order. Every later presenter request reuses those fields with the current page and
 * orderNew. The presenter reports a first-page load through setUserDiscussInfo, which replaces the
 * header and the list, and later pages through setListDataLoad, which appends only while isRefresh
 * is false. Posting checks, in order, for a stored token, a bound phone and an open thread, and
 * adapter delegates call the public methods back on this activity.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss;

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

import androidx.fragment.app.FragmentTransaction;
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
import zxlt.com.zxlt.mvp.ui.activity.login.LoginActivity;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.adapter.YellowDiscussListDataDelegate;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss.adapter.YellowDiscussTitleDelegate;
import zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply.YellowDoubleReplyActivity;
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
 * View side of the discussion screen; the YellowDiscussPresenter built in createPresenter holds
 * this instance and delivers results through the DiscussView callbacks below.
 */
public class YellowDiscussActivity extends BaseMvpActivity<YellowDiscussPresenter> implements YellowDiscussContract.DiscussView {

    @BindView(R.id.discuss_recycler_view_discuss)
    RecyclerView discuss_recycler_view_discuss;

    @BindView(R.id.smart_refresh_view_discuss)
    SmartRefreshLayout smart_refresh_view_discuss;
    @BindView(R.id.iv_discuss_back)
    ImageView iv_discuss_back;
    @BindView(R.id.et_content_reply)
    EditText et_content_reply;
    @BindView(R.id.iv_detail_face)
    ImageView iv_detail_face;
    @BindView(R.id.iv_content_reply_add)
    ImageView iv_content_reply_add;
    @BindView(R.id.rl_face_bottom_layout)
    RelativeLayout rl_face_bottom_layout;
    @BindView(R.id.tv_face_bottom_send)
    TextView tv_face_bottom_send;
    /**
     * Like count of the topic post, copied from the header data on each first-page load.
     */
    private String zanNums;
    /**
     * Reply count of the topic post, copied alongside zanNums.
     */
    private String replies;

    private String fans;
    /**
     * Thread id; with pid it is sent on every list, like, reply and permit request.
     */
    private String tid;
    private String pid;
    /**
     * Forum id from the intent; the keyboard send path replaces an empty value with "" before
     * posting.
     */
    private String fid;
    /**
     * Read in initData and read again in onStart while still empty, so a login completed elsewhere
     * is picked up when the screen returns; an empty token sends the user to LoginActivity instead
     * of posting.
     */
    private String token;//token
    private String type;//详情类型
    /**
     * The value "1" blocks every posting entry point with a toast; null or any other value allows
     * posting.
     */
    private String closed;//是否关闭回复

    /**
     * Set to "3" for the "introduction" type and "2" for anything else; it goes into both the
     * encrypted permit string and the permit request.
     */
    private String merchantType;

    private boolean isFormMsg;//来自消息页面
    private List<String> imgs; //主题贴的图片数组
    /**
     * False for the "introduction" type and true otherwise; handed to the title delegate at
     * construction.
     */
    private boolean isIntro;

    /**
     * Holds the header items and the reply items as separate lists, filled by setHeaderItems and
     * setDataItems/addDataItems.
     */
    private DelegationAdapter mDelegationAdapter;
    /**
     * One-based page index: reset to 1 on refresh or sort change, and incremented before each
     * load-more request.
     */
    private int page = 1;

    //弹出菜单是否显示置顶对号
    public boolean isShowChoice;

    /**
     * Null until the face button is first pressed, so both send paths check it before clearing the
     * emoji keyboard.
     */
    private EmotionMainFragment emotionMainFragment;
    /*是否检查了赞的状态*/
    private boolean isCheckZanStatus = true;

    /**
     * Reply items of the first page, cleared and rebuilt on each setUserDiscussInfo call.
     */
    private List<ReplyListBeanNewItem> mdata = new ArrayList<>();
    /**
     * Buffer for one appended page, cleared at the start of each setListDataLoad call.
     */
    private List<ReplyListBeanNewItem> mdataNew = new ArrayList<>();
    /**
     * Author id of the topic post, used to open that author's home page from the header.
     */
    private String authorid = "";
    /**
     * True when the next list result belongs to a first-page load; setListDataLoad drops incoming
     * pages while it is true.
     */
    private boolean isRefresh = true;

    /**
     * Sort key sent with every list request; setHot can replace it with whatever key the header
     * passes.
     */
    private String orderNew = "timeup";//是否按时间正序(timeup)或是倒序(timedown)显示
    private boolean isTimeDown = false;//是否按时间倒序显示
    /**
     * Zero means no mention prefix is present; the delete-key listener and the keyboard send
     * action both read it.
     */
    private int textSize = 0;//评论框中"@作者 "前缀的字数

    @Override
    protected YellowDiscussPresenter createPresenter() {
        return new YellowDiscussPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_discuss_new;
    }

    @Override
    public void showResult(String success) {
        // Presenter feedback is shown as a toast, and the keyboard is closed so the toast is not
        // covered.
        ToastUtilNew.showTextToast(this, success);
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Extras are read before initRecyclerView because the title delegate takes fans, imgs and
        // the flags at construction and does not see later changes.
        Intent intent = getIntent();
        fans = intent.getStringExtra("fans");
        tid = intent.getStringExtra("tid");
        pid = intent.getStringExtra("pid");
        fid = intent.getStringExtra("fid");
        closed = intent.getStringExtra("closed");
        imgs = intent.getStringArrayListExtra("imgs");
        isFormMsg = intent.getBooleanExtra("isMsg", false);
        isTimeDown = intent.getBooleanExtra("timedown", false);

        type = intent.getStringExtra("type");//区分是活动还是讨论详情页
        // Only the exact type "introduction" selects merchantType "3"; any other type value
        // selects "2".
        if (type.equals("introduction")) {
            merchantType = "3";
            isIntro = false;
        } else {
            merchantType = "2";
            isIntro = true;
        }

        // The "timedown" extra switches the first request and the title delegate to descending
        // time order.
        if (isTimeDown) {
            orderNew = "timedown";
        }

        // Views and the adapter are prepared before the first request so its result has somewhere
        // to go.
        initRecyclerView();
        setRefresh();
        initEmotionView();
        token = SharedPrefsUtil.getStringPreference(this, "token");
        //根据标识来区分是讨论详情还是活动的回复详情
        mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "", type);

    }

    private void initRecyclerView() {
        // The title delegate is added before the list delegate, so the header renders above the
        // replies.
        mDelegationAdapter = new DelegationAdapter();
        YellowDiscussTitleDelegate titleDelegate = new YellowDiscussTitleDelegate(this, fans, imgs, isFormMsg, isTimeDown, isIntro);
        YellowDiscussListDataDelegate listDataDelegate = new YellowDiscussListDataDelegate(this, type);
        mDelegationAdapter.addDelegate(titleDelegate);
        mDelegationAdapter.addDelegate(listDataDelegate);
        discuss_recycler_view_discuss.setAdapter(mDelegationAdapter);
        discuss_recycler_view_discuss.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setRefresh() {
        // A pull resets to page 1; finishRefresh(500) closes the indicator after 500 ms whether or
        // not the response has arrived.
        smart_refresh_view_discuss.setOnRefreshListener(refreshLayout -> {
            showRefreshEvent();
            refreshLayout.finishRefresh(500);
        });

        smart_refresh_view_discuss.setOnLoadMoreListener(refreshLayout -> {
            // Incrementing first means the first load-more asks for page 2; clearing isRefresh
            // lets setListDataLoad append the result.
            page++;
            isRefresh = false;
            mPresenter.getDiscussInfoLoad(token, tid, pid, orderNew, page + "", type);
            refreshLayout.finishLoadMore(500);
        });
    }

    private void showRefreshEvent() {
        // Resets paging so the presenter answers through setUserDiscussInfo and the whole list is
        // replaced.
        page = 1;
        isRefresh = true;
        mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "", type);
    }

    /**
     * Starts the refresh animation, which fires the same page-1 reload as a user pull.
     */
    private void reload() {
        smart_refresh_view_discuss.autoRefresh();
    }

    /**
     * 初始化表情view
     */
    private void initEmotionView() {
        // Gives the input focus and asks the input method to show the soft keyboard as the screen
        // opens; the emoji panel itself is built later in initEmotionMainFragment.
        et_content_reply.setFocusable(true);
        et_content_reply.setFocusableInTouchMode(true);
        et_content_reply.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取InputMethodManager，弹出软键盘
        imm.showSoftInput(et_content_reply, 0);
    }

    @Override
    public void replyResult() {
        // After a reply is posted, requests page 1 with the current order so the new reply shows
        // up.
        mPresenter.getDiscussInfo(token, tid, pid, orderNew, "1", type);
    }

    @Override
    public void setUserDiscussInfo(Replylistbean.DataBean data) {
        // The topic post goes into the header as a one-element list, and its sub list becomes the
        // reply items.
        zanNums = data.getLiketimes();
        replies = data.getReplies();
        authorid = data.getAuthorid();
        // A choice value of "1" makes the popup menu show the pinned check mark.
        isShowChoice = data.getChoice().equals("1") ? true : false;
        List<Replylistbean.DataBean> bean = new ArrayList<>();
        bean.add(data);
        mDelegationAdapter.setHeaderItems(bean);
        // Clearing before the loop makes this a full replacement; a repeated first-page load never
        // duplicates rows.
        mdata.clear();
        for (Replylistbean.DataBean.SubBean sub : data.getSub()) {
            ReplyListBeanNewItem item = null;
            mdata.add(item = new ReplyListBeanNewItem(sub.getPfid(), sub.getStatus(), sub.getPid(),
                    sub.getMessage(), sub.getAuthorid(), sub.getAuthor(), sub.getUseip(), sub.getAvatar(),
                    sub.getAnonymous(), sub.getIsedit(), sub.getReplies(), sub.getLiketimes(),
                    sub.getLikestatus(), sub.getDateline(), sub.getGrouptitle(), sub.getIsAuthor(), sub.getIsDel()));
        }

        mDelegationAdapter.setDataItems(mdata);
        SoftKeyboardUtil.hideSoftKeyboard(YellowDiscussActivity.this);
    }

    @Override
    public void setListDataLoad(List<ReplylistbeanNew.DataBeanNew1> listData) {
        // Pages arriving while isRefresh is true are ignored; for example, load-more requests page
        // 3, the user then pulls to refresh, and the late page-3 result is dropped instead of
        // being appended to the fresh page 1.
        mdataNew.clear();
        if (!isRefresh) {
            for (ReplylistbeanNew.DataBeanNew1 sub : listData) {
                ReplyListBeanNewItem item = null;
                mdataNew.add(item = new ReplyListBeanNewItem(sub.getPfid(), sub.getStatus(), sub.getPid(),
                        sub.getMessage(), sub.getAuthorid(), sub.getAuthor(), sub.getUseip(), sub.getAvatar(),
                        sub.getAnonymous(), sub.getIsedit(), sub.getReplies(), sub.getLiketimes(),
                        sub.getLikestatus(), sub.getDateline(), sub.getGrouptitle(), sub.getIsAuthor(), sub.getIsDel()));
            }

            // Appends after the existing rows; the header items are left as they are.
            mDelegationAdapter.addDataItems(mdataNew);
        }
    }

    @OnClick({R.id.et_content_reply, R.id.tv_face_bottom_send, R.id.iv_discuss_back, R.id.iv_detail_face, R.id.iv_content_reply_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The add button passes the login, phone-binding and closed-thread checks, then asks
            // the server whether this user may publish before it opens the reply screen.
            case R.id.iv_content_reply_add://发送内容
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(YellowDiscussActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(YellowDiscussActivity.this);
                    } else {
                        if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                            ToastUtilNew.showTextToast(this, "该主题已被管理员关闭，暂时不接受新回复");
                            SoftKeyboardUtil.hideSoftKeyboard(this);
                        } else {

                            final String uid = UidUtils.getUid();
                            // The request time is epoch seconds as text, made by dropping the last
                            // three digits of the millisecond count, e.g. "1234567890123" becomes
                            // "1234567890".
                            final String millis = System.currentTimeMillis() + "";
                            final String time = millis.substring(0, millis.length() - 3);
                            // The encrypted value joins uid, merchantType, "2" and the time with
                            // no separator, and the same time and type values are sent in clear
                            // beside it.
                            final String encrypt = AesEncryptionUtil.encrypt(uid + merchantType + "2" + time);
                            ApiEngine.getInstance().getApiService()
                                    .getPublishPermit(encrypt, time, "2", merchantType, tid)
                                    .compose(RxTransformer.transform())
                                    .subscribe(new BaseObserver<PublishPermitData>() {
                                        @Override
                                        public void onSuccess(PublishPermitData data) {
                                            // Only an errnum of "E00000" goes on to the permission
                                            // check; any other errnum shows the server's errmsg.
                                            if (data.getErrnum().equals("E00000")) {
                                                // An allow value of 1 opens
                                                // YellowDoubleReplyActivity in "send" mode with the
                                                // trimmed input text, expecting a
                                                // DOUBLE_REPLY_RESULT result.
                                                if (data.getData().getAllow() == 1) {//你有权限发表
                                                    String s = et_content_reply.getText().toString().trim();
                                                    YellowDoubleReplyActivity.startForResultSend(YellowDiscussActivity.this, fid, tid, pid, s, "send", type, DOUBLE_REPLY_RESULT);
                                                } else {//你无权发表时弹框提示
                                                    // With any other allow value, the server message is
                                                    // shown in a dialog whose left button opens the help
                                                    // page and whose right button does nothing.
                                                    JavaBean javaBean = new JavaBean("", data.getData().getMessage(), "查看帮助", "取消");
                                                    CustomDialog customDialog = new CustomDialog(YellowDiscussActivity.this, javaBean);
                                                    customDialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                                                        @Override
                                                        public void onLeftClick(String content) {
                                                            //打开帮助页面
                                                            Bundle bundle = new Bundle();
                                                            // The help URL is built from ApiHost.IP_UAT plus the
                                                            // cid stored in SPUtils.
                                                            bundle.putString("url", ApiHost.IP_UAT + "/index/problem?app=1" + "&" + "cid=" + SPUtils.getInstance().getString("cid"));
                                                            ActivityUtils.startActivity(bundle, WebActivity.class);
                                                        }

                                                        @Override
                                                        public void onRightClick(String content) {

                                                        }
                                                    });
                                                    customDialog.show();
                                                }

                                            } else {
                                                ToastUtils.showShort(data.getErrmsg());
                                            }

                                        }

                                        @Override
                                        public void onFailure(String msg) {
                                            ToastUtils.showShort(msg);
                                        }
                                    });
                        }
                    }

                }
                break;
            case R.id.iv_discuss_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;

            // Tapping the input, once the checks pass, switches from emoji mode back to keyboard
            // mode: cursor shown, shared flag set, face icon restored and the emoji panel hidden.
            case R.id.et_content_reply:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(YellowDiscussActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(YellowDiscussActivity.this);
                    } else {
                        if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                            ToastUtilNew.showTextToast(this, "该主题已被管理员关闭，暂时不接受新回复");
                            SoftKeyboardUtil.hideSoftKeyboard(this);
                        } else {
                            et_content_reply.setCursorVisible(true);
                            LocationBean.ExpressionOrKeyboard = true;
                            iv_detail_face.setImageResource(R.drawable.btn_face);
                            rl_face_bottom_layout.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // The face button switches to emoji mode: the input loses focus and its cursor, the
            // icon becomes a keyboard, and a new emoji fragment is put in the panel on every
            // press.
            case R.id.iv_detail_face:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if ("BindFalse".equals(SharedPrefsUtil.getStringPreference(YellowDiscussActivity.this, "BindPhone"))) {
                        BindPhoneDialog.bindingPhont(YellowDiscussActivity.this);
                    } else {
                        if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                            ToastUtilNew.showTextToast(this, "该主题已被管理员关闭，暂时不接受新回复");
                            SoftKeyboardUtil.hideSoftKeyboard(this);
                        } else {
                            et_content_reply.clearFocus();
                            et_content_reply.setCursorVisible(false);
                            // LocationBean.ExpressionOrKeyboard is a static flag shared with other
                            // screens; false marks emoji mode and true marks keyboard mode.
                            LocationBean.ExpressionOrKeyboard = false;
                            iv_detail_face.setImageResource(R.drawable.btn_keyboard);
                            rl_face_bottom_layout.setVisibility(View.VISIBLE);
                            initEmotionMainFragment();
                        }
                    }
                }
                break;
            case R.id.tv_face_bottom_send:
                // Blank or whitespace-only text shows a toast and sends nothing.
                if (!TextUtils.isEmpty(et_content_reply.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(token)) {
                        // The untrimmed text is formatted by FormatContentUtils before posting;
                        // the presenter answers through showResult and replyResult.
                        mPresenter.addPostReplys(token, fid, tid, pid, FormatContentUtils.getFormatContent(et_content_reply.getText().toString()), type);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    // The input is cleared and the panel hidden after the token check, in both the
                    // posting and the login branch.
                    et_content_reply.setText("");
                    SoftKeyboardUtil.hideSoftKeyboard(this);

                    if (emotionMainFragment != null) {
                        //发送消息后清空表情键盘
                        emotionMainFragment.clearEmotionKeyboard();
                    }
                    rl_face_bottom_layout.setVisibility(View.GONE);
                } else {
                    ToastUtilNew.showTextToast(this, "请输入回复内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the emoji panel bound to the reply input; the flag hiding the fragment's own bar
     * means the spare EditText and TextView passed to bindToContentView only fill parameters.
     */
    private void initEmotionMainFragment() {
        //构造传递参数
        Bundle bundle = new Bundle();
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bundle.putBoolean("hide bar's editText and btn", true);
        //创建表情fragment实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);//EmotionMainFragment获取表情的核心类
        emotionMainFragment.bindToContentView(et_content_reply,
                iv_detail_face, new EditText(YellowDiscussActivity.this), rl_face_bottom_layout,
                new TextView(YellowDiscussActivity.this));
        // 替换fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace drops any earlier emoji fragment in the container, so repeated face presses
        // leave one panel.
        transaction.replace(R.id.fl_emoji_detail, emotionMainFragment);
        transaction.addToBackStack(null);//用来点击返回键的时候隐藏表情键盘
        transaction.commit();
    }

    /**
     * 头部点击事件，区分是哪个控件
     *
     * @param index 位置   1楼主标题   2楼主头像
     */
    public void setTitleOnClickListener(int index) {
        // Indexes 1 and 2 both open the topic author's home page using authorid; any other index
        // is ignored.
        switch (index) {
            case 1://标签
            case 2://头像
                Intent intent = new Intent(this, MerchantHomePageActivity.class);
                intent.putExtra("uid", authorid);
                startActivity(intent);
                break;
        }
    }

    /**
     * 主题赞
     *
     * @param isZan
     */
    public void setZan(boolean isZan) {
        // Likes or unlikes the topic itself, so the thread's own pid is sent.
        if (isZan) {//true是点赞，false是取消赞
            mPresenter.getZanStatus(token, "add", "rid", tid, pid, type);
        } else {
            mPresenter.getZanStatus(token, "del", "rid", tid, pid, type);
        }
    }


    /**
     * 点击热或时间
     */
    public void setHot(String hot) {
        page = 1;
        orderNew = hot;
        isRefresh = true;
        mPresenter.getDiscussInfo(token, tid, pid, orderNew, page + "", type);
    }

    /**
     * 每一条回复的赞或踩
     */
    public void ReplyZanStatus(boolean isZan, int index, String pids) {
        // isRefresh is set so a load-more page still in flight is not appended after the like
        // request.
        isRefresh = true;
        // Index 0 maps isZan directly (true sends "add"); any other index inverts it, e.g. index 1
        // with isZan true sends "del".
        if (index == 0) {
            if (isZan) {//true是点赞，false是取消赞
                mPresenter.getZanStatus(token, "add", "rid", tid, pids, type);
            } else {
                mPresenter.getZanStatus(token, "del", "rid", tid, pids, type);
            }
        } else {
            if (isZan) {
                mPresenter.getZanStatus(token, "del", "rid", tid, pids, type);
            } else {
                mPresenter.getZanStatus(token, "add", "rid", tid, pids, type);
            }
        }
    }

    /**
     * The topic post passes an empty author, so choosing reply from its menu does not prefill a
     * mention.
     */
    public void onReplyTitleItemLongClick(String pids, Replylistbean.DataBean data) {
        copyAndReport("", pids, data.getMessage());
    }

    /**
     * 每条的item的长按事件
     *
     * @param item 每条item的所有对象
     */
    public void onReplyItemLongClick(String pids, ReplyListBeanNewItem item) {
        // A reply row passes its author, so choosing reply prefills "@author ".
        copyAndReport(item.getAuthor(), pids, item.getMessage());
    }

    //公用的复制，举报，回复
    private void copyAndReport(String author, final String pids, String message) {
        // Bottom-anchored, full-width menu shared by the topic post and every reply row.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_content_detail_reply)
                .formBottom(true)
                .fullWidth()
                .show();
        Button replyTwo = (Button) dialog.findViewById(R.id.btn_content_reply_two);//回复
        Button btnCopy = (Button) dialog.findViewById(R.id.btn_content_reply_copy);//复制
        Button report = (Button) dialog.findViewById(R.id.btn_content_reply_report);//举报
        Button cancel = (Button) dialog.findViewById(R.id.btn_content_reply_cancel);//取消

        //回复
        replyTwo.setOnClickListener(v -> {
            dialog.dismiss();
            if (TextUtils.isEmpty(token)) {//判断登录
                startActivity(new Intent(this, LoginActivity.class));
            }

            if (!TextUtils.isEmpty(closed) && "1".equals(closed)) {
                ToastUtilNew.showTextToast(this, "该主题已被管理员关闭，暂时不接受新回复");
                return;
            }
            // With an author, the input is replaced by "@author " and the cursor moved to its end;
            // textSize records the prefix length, e.g. author "Tom" gives "@Tom " and textSize 5.
            if (!TextUtils.isEmpty(author)) {

                String s = "@" + author + " ";
                et_content_reply.setText(s);

                et_content_reply.setSelection(s.length());
                textSize = s.length();
            }
            SoftKeyboardUtil.showInputMethod(this);
        });

        // Set again on each menu open, replacing the previous listener. When a delete press finds
        // the text no longer than the prefix, the whole prefix is cleared at once; e.g. "@Tom " is
        // 5 chars with textSize 5, so one delete clears it and resets textSize to 0.
        et_content_reply.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {//监听删除键
                    int size = et_content_reply.getText().toString().length();
                    if (textSize > 0) {
                        if (size <= textSize) {
                            et_content_reply.setText("");
                            textSize = 0;
                        }
                    }
                }
            }
            // Returning false lets the delete key keep its normal editing behaviour as well.
            return false;
        });

        //复制
        btnCopy.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // A null or empty message is copied as "", and the copy is skipped if the clipboard
            // service is unavailable.
            ClipData mClipData = ClipData.newPlainText("Label", TextUtils.isEmpty(message) ? "" : message);
            if (cmb != null) {
                cmb.setPrimaryClip(mClipData);
            }

            dialog.dismiss();
            ToastUtilNew.showTextToast(this, "复制成功");

        });
        //举报
        report.setOnClickListener(v -> {
            // Reports the long-pressed post's pid together with this thread's fid.
            replyReportDialog(pids, fid);
            dialog.dismiss();
        });

        //取消
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 举报
     *
     * @param pid
     * @param fid
     */
    private void replyReportDialog(String pid, String fid) {
        // The parameters shadow the pid and fid fields, so the report targets the post chosen in
        // the menu.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.layout_dialog_head_item_close_report)
                .fullWidth()
                .show();

        Button btnDeleteConfirm = (Button) dialog.getView(R.id.btn_report_confirm);
        Button btnDeleteCancel = (Button) dialog.getView(R.id.btn_reply_cancel);
        EditText et_content = (EditText) dialog.getView(R.id.et_report_content);

        btnDeleteConfirm.setOnClickListener(v -> {
            String text = et_content.getText().toString().trim();
            // The trimmed report text, which may be empty, goes to the presenter, and the success
            // toast is shown as soon as the request is handed over.
            mPresenter.sendReplyReport(token, pid, fid, text);
            dialog.dismiss();
            ToastUtilNew.showTextToast(this, "举报成功");
        });

        btnDeleteCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Used both as the request code when starting YellowDoubleReplyActivity and as the result code
     * checked in onActivityResult.
     */
    static final int DOUBLE_REPLY_RESULT = 99;

    /**
     * 二级回复
     */
    public void doubleReplyItemEdit(String pids, String author, String message) {
        // Opens the second-level reply screen for one reply, passing its pid, author and message.
        YellowDoubleReplyActivity.startForResult(this, tid, pids, author, message, type, DOUBLE_REPLY_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compares resultCode, not requestCode, with 99; only that result clears the input, while
        // the keyboard is hidden after every result.
        if (resultCode == DOUBLE_REPLY_RESULT) {
            et_content_reply.setText("");
        }
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }


    @Override
    protected void onStart() {
        // Runs on first launch and on every return to the foreground, for example after
        // LoginActivity or the reply screen finishes.
        super.onStart();
        if (TextUtils.isEmpty(token))
            token = SharedPrefsUtil.getStringPreference(this, "token");

        // Replaces the editor action listener on each start; only IME_ACTION_SEND is handled, and
        // every path returns false.
        et_content_reply.setOnEditorActionListener((v, actionId, event) -> {
            Log.i("yitu....", "copyAndReport: ");
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                Log.i("yitu....", "IME_ACTION_SEND: ");
                String s = et_content_reply.getText().toString();

                // 只剩"@作者 "前缀时视为没有内容
                if (textSize > 0) {
                    // For example, "@Tom " left alone has length 5, equal to textSize 5, so it is
                    // rejected as empty.
                    if (textSize == s.length()) {
                        ToastUtilNew.showTextToast(this, "请输入回复内容");
                        return false;
                    }
                }

                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(token)) {
                        // An empty fid is sent as "" rather than null.
                        if (StringUtils.isEmpty(fid)) {
                            fid = "";
                        }
                        mPresenter.addPostReplys(token, fid, tid, pid, FormatContentUtils.getFormatContent(et_content_reply.getText().toString()), type);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    et_content_reply.setText("");
                    if (emotionMainFragment != null) {
                        //发送消息后清空表情键盘
                        emotionMainFragment.clearEmotionKeyboard();
                    }

                    // Keyboard hiding here targets the reply input explicitly, after the emoji
                    // keyboard is cleared.
                    SoftKeyboardUtil.hideSoftKeyboard(this, et_content_reply);
                    return false;
                } else {
                    ToastUtilNew.showTextToast(this, "请输入回复内容");
                }
                return false;


            }
            return false;
        });

        // Asks for page 1 on every start so the list reflects likes and replies made on other
        // screens.
        mPresenter.getDiscussInfo(token, tid, pid, orderNew, 1 + "", type);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }
}
