/*
 * Presenter for the main screen. Each public method asks the model for one remote call, runs the
 * resulting Observable through RxTransformer.transform and subscribes a BaseObserver. Most of the
 * callbacks treat only an errnum of "E00000" as success and then hand the payload to one
 * MainContract.MainView callback. For the version, tab and award calls, any other errnum sends
 * errmsg to showResult; the other calls stay silent. The methods keep no state of their own beyond
 * the inherited mModel and mView, and none depends on another having run first.
 */
package zxlt.com.zxlt.mvp.ui.activity.main;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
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

public class MainPresenter extends BasePresenter<MainContract.MainView,MainContract.MainModel> {

    public MainPresenter(MainContract.MainView mView) {
        // Creates the MainModel here, so callers supply only the view.
        super(new MainModel(),mView);
    }

    //获取推荐关注信息
    public void getRecommendFollow(){
        // The list goes to setRecommendFollowData even when it is empty, so the view must cope
        // with an empty list. A non-success errnum is dropped without calling showResult.
        mModel.getRecommendFollow().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<RecommendFollowBean>() {
            @Override
            public void onSuccess(RecommendFollowBean data) {
                String errnum = data.getErrnum();
                String errmsg = data.getErrmsg();
                if (errnum.equals("E00000")){
                    List<RecommendFollowBean.DataBean> list = data.getData();
                    mView.setRecommendFollowData(list);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //获取版本信息
    public void getVersionInfo(String appId, String channel) {
        mModel.getAppUpdateInfo(appId,channel).compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean data) {
                String errnum = data.getErrnum();
                String errmsg = data.getErrmsg();
                // errmsg reaches showResult only on a non-success errnum; a success with a null or
                // empty list shows nothing at all.
                if (errnum.equals("E00000")){
                    List<AppVersionBean.DataBean> tab = data.getData();
                    if (tab != null && tab.size() > 0) {
                        // Only the first entry is used: for a list of [a, b], only a is passed to
                        // saveVersionInfo.
                        AppVersionBean.DataBean title = tab.get(0);
                        mView.saveVersionInfo(title);
                    }
                }else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //获取Tab数据
    public void getHomeTab(){
        mModel.getHomeTabData().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<HomeTabBean>() {
            @Override
            public void onSuccess(HomeTabBean data) {
                String errnum = data.getErrnum();
                String errmsg = data.getErrmsg();
                if (errnum.equals("E00000")){
                    List<HomeTitleBean> tab = data.getData();
                    // An empty tab list skips saveHomeTabData, so the view is not told about a tab
                    // list with nothing in it.
                    if (tab.size() > 0){
                        mView.saveHomeTabData(tab);
                    }
                }else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //加载最新的系统消息数据
    public void getSystemMsg(String userId,String page){
        // userId and page pass through unchanged as strings. setMsgData is called only for a
        // non-empty result, and a non-success errnum is ignored without any message.
        mModel.getSystemMessage(userId,page).compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<SystemNotificationListBean>() {
            @Override
            public void onSuccess(SystemNotificationListBean data) {
                String errnum = data.getErrnum();
                String errmsg = data.getErrmsg();
                if (errnum.equals("E00000")){
                    List<SystemNotificationListBean.DataBean> listBeans = data.getData();
                    if (listBeans.size() > 0){
                        mView.setMsgData(listBeans);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //加载最新好友消息数据
    public void getFriendMsg(String userId,String page){
        mModel.getFriendMessage(userId,page).compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<FriendMsgNotificationListBean>() {
            @Override
            public void onSuccess(FriendMsgNotificationListBean data) {
                String errnum = data.getErrnum();
                String errmsg = data.getErrmsg();
                // Comparing from the constant side means a null errnum counts as failure instead
                // of throwing.
                if ("E00000".equals(errnum)){
                    List<FriendMsgNotificationListBean.DataBean> listBeans = data.getData();
                    if (listBeans.size() > 0){
                        mView.setFriendData(listBeans);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //加载消息数量
    public void getMsgNumber(){
        mModel.getMsgNumber().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<MsgNumberBean>() {
            @Override
            public void onSuccess(MsgNumberBean data) {
                String errnum = data.getErrnum();
                if ("E00000".equals(errnum)){
                    // The payload goes to setMsgNumber exactly as returned, with no emptiness
                    // check.
                    mView.setMsgNumber(data.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //获取首次打开html5数据
    public void getInstallBean(){
        mModel.getInstallBean().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<InstallDialogBean>() {
            @Override
            public void onSuccess(InstallDialogBean data) {
                // Any errnum other than "E00000" leaves bindInstallData uncalled and shows
                // nothing.
                if ("E00000".equals(data.getErrnum())){
                    mView.bindInstallData(data.getData());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //获取活动Dialog主页需要的数据
    public void getAwardStatus(){
        mModel.getAwardStatus().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<StatusBean>() {
            @Override
            public void onSuccess(StatusBean data) {
                String errnum = data.getErrnum();
                String errmsg = data.getErrmsg();
                if (errnum.equals("E00000")){
                    // The whole StatusBean is passed, not just its getData payload.
                    mView.bindAwardData(data);
                }else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //上传经纬度
    public void postUserPosition(String longitude, String latitude){
        // This call uses the no-argument transform, so the view is not passed in as it is for the
        // other calls, and neither callback inspects the response.
        mModel.postUserPosition(longitude,latitude).compose(RxTransformer.transform()).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
