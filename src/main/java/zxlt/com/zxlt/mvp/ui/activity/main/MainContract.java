/*
 * Declares the two sides of the main screen: MainModel returns one RxJava Observable per request,
 * and MainView receives the unpacked results. Each view method takes the payload type of a
 * matching model call. For example, getMsgNumber yields a MsgNumberBean and setMsgNumber takes its
 * DataBean.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.HomeTabBean;
import zxlt.com.zxlt.mvp.entity.HomeTitleBean;
import zxlt.com.zxlt.mvp.entity.InstallDialogBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.RecommendFollowBean;
import zxlt.com.zxlt.mvp.entity.StatusBean;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;

/**
 * 主页面合约类：MainPresenter 调用的接口和 MainActivity 接收结果的方法。
 */
public interface MainContract {

    interface MainView extends BaseView {

        void saveVersionInfo(AppVersionBean.DataBean data);

        void saveHomeTabData(List<HomeTitleBean> tab);

        void setMsgData(List<SystemNotificationListBean.DataBean> list);

        void setFriendData(List<FriendMsgNotificationListBean.DataBean> list);

        void setMsgNumber(MsgNumberBean.DataBean data);

        void setRecommendFollowData(List<RecommendFollowBean.DataBean> list);

        void bindInstallData(InstallDialogBean.DataBean data);

        /**
         * Takes the whole StatusBean, not a nested DataBean as the other setters do.
         */
        void bindAwardData(StatusBean data);

        /**
         * Receives a plain text message instead of a response object.
         */
        void showResult(String msg);
    }

    interface MainModel extends BaseModel {

        Observable<AppVersionBean> getAppUpdateInfo(String appId, String channel);

        Observable<HomeTabBean> getHomeTabData();

        /**
         * page is a String and is sent as-is, so the caller formats the page number.
         */
        Observable<SystemNotificationListBean> getSystemMessage(String userId, String page);

        Observable<FriendMsgNotificationListBean> getFriendMessage(String userId, String page);

        Observable<MsgNumberBean> getMsgNumber();

        Observable<RecommendFollowBean> getRecommendFollow();

        Observable<InstallDialogBean> getInstallBean();

        Observable<StatusBean> getAwardStatus();

        /**
         * The coordinates are strings too; no number format is imposed here.
         */
        Observable<BaseResponse> postUserPosition(String longitude, String latitude);
    }
}
