/*
 * Shows a one-to-one chat with the user whose id arrives as the touid extra, and lets the
 * signed-in user send replies, page back through older messages, open an emoji panel and blacklist
 * that user. The presenter fetches pages and posts replies, and the results come back through
 * setDataToView, showResult and saveNewMsgData. A shared page counter and the isRefresh flag
 * decide how each returned page is applied: in refresh mode page 1 replaces the list, and
 * otherwise an older page is put in front. Sending a reply and a 10-second timer both reload page
 * 1, so token, touid and uid must be set in initData before any request.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.friendmsg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vod.common.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseMvpActivity;
import zxlt.com.zxlt.mvp.entity.MsgFriendContentBean;
import zxlt.com.zxlt.mvp.event.UserInfoBeanEvent;
import zxlt.com.zxlt.mvp.ui.activity.main.LocationBean;
import zxlt.com.zxlt.mvp.ui.emoji.EmotionMainFragment;
import zxlt.com.zxlt.mvp.uitls.SharedPrefsUtil;
import zxlt.com.zxlt.mvp.uitls.SoftKeyboardUtil;
import zxlt.com.zxlt.mvp.uitls.reportdialog.CustomDialog;
import zxlt.com.zxlt.mvp.uitls.reportdialog.JavaBean;
import zxlt.com.zxlt.mvp.uitls.reportdialog.ToastUtilNew;

public class FriendMsgActivity extends BaseMvpActivity<FriendMsgPresenter> implements FriendMsgContract.FriendMsgView {
    FriendMsgMultipleItemAdapter mAdapter;
    private List<MsgFriendContentBean.DataBean> mData;
    /**
     * Backing list given to the adapter; older pages are inserted at its front, so it stays in
     * display order from top to bottom.
     */
    private List<FriendMsgMultipleItem> mMultipleItems;
    @BindView(R.id.iv_login_back)
    ImageView mIvLoginBack;
    @BindView(R.id.et_message_reply)
    EditText mEtMessageReply;
    @BindView(R.id.btn_send_msg)
    Button mBtnSendMsg;
    @BindView(R.id.recycle_view_message)
    RecyclerView mRecycleViewMessage;
    @BindView(R.id.smart_refresh_view_friend_msg_reply)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.smart_refresh_view_footer_msg)
    ClassicsFooter mClassicsFooter;
    @BindView(R.id.iv_msg_face)
    ImageView iv_msg_face;
    @BindView(R.id.fl_msg_emoji_detail)
    FrameLayout mFlEmojiDetail;
    private EmotionMainFragment emotionMainFragment;
    /**
     * True while the next response should replace the whole list; a pull-down sets it false so the
     * response is prepended instead.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent as p: it starts at 1, grows by one per pull-down and goes back to 1 on
     * every reload.
     */
    int page = 1;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    String touid;
    String uid;
    String token;
    private String title;

    /**
     * 初始化
     * @param savedInstanceState
     */

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_activity_message_friend;
    }

    @Override
    public boolean useEventBus() {
        //使用eventBus
        return true;
    }

    @Override
    protected FriendMsgPresenter createPresenter() {
        return new FriendMsgPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The chat partner comes from the intent, while the session token and own user id come
        // from preferences; uid is later compared with each message's sender.
        touid = intent.getStringExtra("touid");
        token = SharedPrefsUtil.getStringPreference(FriendMsgActivity.this, "token");
        uid = SharedPrefsUtil.getStringPreference(FriendMsgActivity.this, "uId");
        title = intent.getStringExtra("title");
        // A missing or empty title falls back to the default heading.
        mTvTitle.setText(StringUtils.isEmpty(title) ? "消息" : title);
        // The adapter must exist before the first page arrives, or setDataToView returns without
        // showing anything.
        initRecyclerView();
        // The first request uses page 1 while isRefresh is still true, so its result fills the
        // list.
        mPresenter.getMessageInfo(token, touid, page + "");
        setRefresh();
        getMessage();
    }

    private void setRefresh() {
        // A pull-down asks for the next older page in prepend mode; the spinner closes after 500
        // ms whether or not the response has come back.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page++;
            isRefresh = false;
            mPresenter.getMessageInfo(token, touid, page + "");
            refreshlayout.finishRefresh(500);
        });
        // Pulling up fetches nothing and only closes the footer after 5 ms.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.finishLoadMore(5));
    }

    /**
     * Resets paging so that the next response replaces the list with the newest page, which drops
     * any older pages loaded by pull-down.
     */
    private void showRefreshEvent() {
        page = 1;
        isRefresh = true;
        mPresenter.getMessageInfo(token, touid, page + "");
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        mMultipleItems = new ArrayList<>();
        mAdapter = new FriendMsgMultipleItemAdapter(mMultipleItems, this);
        mRecycleViewMessage.setAdapter(mAdapter);
        // This is a static field, so the label applies to every ClassicsFooter once this line has
        // run.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "下拉加载更多";
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Items are laid out from the top, not anchored to the bottom.
        manager.setStackFromEnd(false);
        mRecycleViewMessage.setLayoutManager(manager);
        mRecycleViewMessage.setHasFixedSize(true);
    }

    /**
     * A single handler for every bound click, which branches on the view id.
     */
    @OnClick({R.id.btn_send_msg, R.id.iv_login_back, R.id.tv_blacklist, R.id.iv_msg_face, R.id.et_message_reply})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_send_msg) {
            // The text is trimmed, so input made only of spaces counts as empty and shows the
            // empty-message toast.
            String message = mEtMessageReply.getText().toString().trim();
            if (!TextUtils.isEmpty(message)) {
                sendMsg(message);
                // The box is cleared as soon as the request starts, not when the reply succeeds.
                mEtMessageReply.setText("");
            } else {
                ToastUtilNew.showTextToast(FriendMsgActivity.this, "消息不能为空");
            }
        } else if (id == R.id.iv_login_back) {
            SoftKeyboardUtil.hideSoftKeyboard(FriendMsgActivity.this);
            finish();

        } else if (id == R.id.iv_msg_face) {
            mEtMessageReply.clearFocus();
            mEtMessageReply.setCursorVisible(false);
            // A static flag marks emoji mode here; tapping the input box sets it back to keyboard
            // mode.
            LocationBean.ExpressionOrKeyboard = false;
            iv_msg_face.setImageResource(R.drawable.btn_keyboard);
            // Each tap builds a new panel fragment that replaces the one already in the frame.
            initEmotionMainFragment();
        } else if (id == R.id.et_message_reply) {
            mEtMessageReply.setCursorVisible(true);
            LocationBean.ExpressionOrKeyboard = true;
            iv_msg_face.setImageResource(R.drawable.btn_face);
        } else if (id == R.id.tv_blacklist) {
            JavaBean javaBean = new JavaBean("", "确认加入黑名单吗", "取消", "确定");
            CustomDialog dialog = new CustomDialog(this, javaBean);
            dialog.setOnCustomPositiveButtonListener(new CustomDialog.CustomPositiveButtonListener() {
                @Override
                public void onRightClick(String str) {
                    // Only the confirm button sends the blacklist request for touid; cancel does
                    // nothing.
                    mPresenter.postBlacklistAdd(touid);
                }

                @Override
                public void onLeftClick(String str) {
                }
            });
            dialog.show();
        }
    }


    /**
     * 初始化表情面板
     */
    private void initEmotionMainFragment() {
        //构建传递参数
        Bundle bb = new Bundle();
        //绑定主内容编辑框
        bb.putBoolean("bind_to_edittext", true);
        //隐藏控件
        bb.putBoolean("hide bar's editText and btn", true);
        //替换fragment
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bb);
        // Only the reply box and the face icon belong to this screen; the last three views are new
        // instances that are not part of this layout.
        emotionMainFragment.bindToContentView(mEtMessageReply, iv_msg_face, new EditText(FriendMsgActivity.this),new RelativeLayout(FriendMsgActivity.this),new TextView(FriendMsgActivity.this));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_msg_emoji_detail, emotionMainFragment);
        // Because the transaction is on the back stack, a back press closes the panel before it
        // leaves the activity.
        transaction.addToBackStack(null);
        transaction.commit();

    }

    //回复消息
    private void sendMsg(String message) {
        mPresenter.sendMsgReply(token, touid, message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showResult(String message) {
        // The no-data message is not shown, so an empty page makes no toast.
        if (!"暂无数据".equals(message)) {
            ToastUtilNew.showTextToast(FriendMsgActivity.this, message);
        }
    }

    @Override
    public void setDataToView(List<MsgFriendContentBean.DataBean> dataBeanList) {
        if (mAdapter == null) {
            return;
        }
        if (isRefresh) {
            if (!mMultipleItems.isEmpty()) {
                mMultipleItems.clear();
            }
            for (MsgFriendContentBean.DataBean mDataBean : dataBeanList) {
                String msgfromid = mDataBean.getMsgfromid();
                // A message whose sender differs from the own uid is shown on the left, and an own
                // message on the right.
                if (!uid.equals(msgfromid)) {
                    mMultipleItems.add(new FriendMsgMultipleItem(FriendMsgMultipleItem.LEFT, mDataBean));
                } else {
                    mMultipleItems.add(new FriendMsgMultipleItem(FriendMsgMultipleItem.RIGHT, mDataBean));
                }
            }
            mAdapter.replaceData(mMultipleItems);
            mAdapter.notifyDataSetChanged();
        } else {
          showLoadMore(dataBeanList);
        }
        mAdapter.getData().size();
    }

    @Override
    public void saveNewMsgData() {
        // Runs once the reply is saved: it hides the keyboard and, one second later, reloads page
        // 1 so that the sent message appears.
        SoftKeyboardUtil.hideSoftKeyboard(FriendMsgActivity.this);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            //网路请求消息 并显示数据 重新展示消息界面
            showRefreshEvent();
        }, 1000);

    }
    /**
     * Puts an older page in front of the list. For a page [a, b, c], reversing gives [c, b, a],
     * and inserting each at index 0 yields a, b, c followed by the existing items, so the page
     * keeps its server order.
     */
    private void  showLoadMore(List<MsgFriendContentBean.DataBean> dataBeanList) {
        if (dataBeanList.size() > 0) {
            Collections.reverse(dataBeanList);
            mData.addAll(dataBeanList);
            for (MsgFriendContentBean.DataBean mDataBean : dataBeanList) {
                String msgfromid = mDataBean.getMsgfromid();
                if (!uid.equals(msgfromid)) {
                    mMultipleItems.add(0, new FriendMsgMultipleItem(FriendMsgMultipleItem.LEFT, mDataBean));
                } else {
                    mMultipleItems.add(0, new FriendMsgMultipleItem(FriendMsgMultipleItem.RIGHT, mDataBean));
                }
            }
            mAdapter.replaceData(mMultipleItems);
            mAdapter.notifyDataSetChanged();
        } else {
           // The toast about having no earlier chat history appears only when something is already
           // shown; an empty chat stays silent.
           if (mAdapter.getData().size()!=0){
               ToastUtilNew.showTextToast(FriendMsgActivity.this,"没有更早的聊天记录了");
           }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(UserInfoBeanEvent userInfoBeanEvent) {
        //主线程
        userInfoBeanEvent.getToken();
    }

    /**
     * 定时更新
     */
    private void getMessage() {
        // The first tick comes after 10 s. Each tick reloads page 1 in replace mode, on the main
        // thread like a pull-down, so the two never change page and isRefresh at once.
        // bindToLifecycle ends the stream with the activity.
        Observable<Long> mLongObservable = Observable.interval(10, TimeUnit.SECONDS);
        mLongObservable.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }
            @Override
            public void onNext(Long aLong) {
               showRefreshEvent();
            }
            @Override
            public void onError(Throwable throwable) {
            }
            @Override
            public void onComplete() {
            }
        });
    }
}
