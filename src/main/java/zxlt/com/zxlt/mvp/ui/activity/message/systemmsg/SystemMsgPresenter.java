/*
 * Loads one page of system notifications and the current user's detail through the model, then
 * either hands the result to the view or stores it in shared preferences. A response only counts
 * as successful when its errnum is exactly "E00000". For any other code, the notification call
 * shows errmsg in the view, while the user-info call does nothing. Both failure callbacks are
 * empty, so transport errors produce no view update at all.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.systemmsg;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;

public class SystemMsgPresenter extends BasePresenter<SystemMsgContract.SystemMsgView, SystemMsgContract.SystemMsgModel> {


    public SystemMsgPresenter(SystemMsgContract.SystemMsgView view) {
        super(new SystemMsgModel(), view);
    }

    /**
     * The token, id and page are passed to the model unchanged. Success is decided from the
     * response body, not from the Rx result.
     */
    public void sendSystemContentDetail(String token, String id, String page) {
        mModel.getSystemMessage(token, id, page)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<SystemNotificationListBean>() {
                    @Override
                    public void onSuccess(SystemNotificationListBean bean) {
                        String errnum = bean.getErrnum();
                        String errmsg = bean.getErrmsg();
                        // errnum is dereferenced directly, so the body is expected to always carry
                        // it.
                        if (errnum.equals("E00000")) {
                            List<SystemNotificationListBean.DataBean> dataBean = bean.getData();
                            // An empty page is not forwarded, so the view keeps whatever list it
                            // already shows rather than being cleared.
                            if (dataBean.size()>0){
                                mView.setDataToView(dataBean);
                            }
                        } else {
                            mView.showResult(errmsg);
                        }
                    }

                    @Override
                    public void onFailure(String t) {

                    }
                });
    }

    public void getUserInfo(String token, String uid) {
        mModel.getUserInfo(token, uid)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean userDetailBean) {
                        if (userDetailBean.getErrnum().equals("E00000")){
                            // Anything other than the literal "-1" counts as verified, including
                            // null. For example, "0" gives true and "-1" gives false. The boolean
                            // is stored under the "nameVerify" key.
                            boolean nameVerify = !"-1".equals(userDetailBean.getData().getNameverify());
                            SPUtils.getInstance().put("nameVerify", nameVerify);
                        }
                    }

                    @Override
                    public void onFailure(String t) {

                    }
                });
    }
}
