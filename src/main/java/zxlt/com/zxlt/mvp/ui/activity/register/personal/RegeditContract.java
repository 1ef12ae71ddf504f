/*
 * Declares both sides of personal registration. RegeditView lists the callbacks that report
 * results and check verdicts to the screen, and RegeditModel lists the server calls, each
 * returning an RxJava Observable of its response bean.
 */
package zxlt.com.zxlt.mvp.ui.activity.register.personal;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.InvitationCodeBean;
import zxlt.com.zxlt.mvp.entity.RegeditBean;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.CheckBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.MerchantBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.PhoneBean;

public interface RegeditContract {
    interface RegeditView extends BaseView{
        void showResult(String result);
        void checkUserRegeditInfo(String checkMsg);
        void closeActivity();
        /**
         * status true means the value passed. RegeditActivity shows message only when status is
         * false.
         */
        void setCheckUserData(boolean status,String message);
        void setCheckPhoneData(boolean status,String message);
        void bindShowInvitationView(boolean isShow);
    }
    
    interface RegeditModel extends BaseModel{
        /**
         * Takes phone before code, while postMerchantRegister takes code before phone, so match
         * argument order per method.
         */
        Observable<RegeditBean> getRegedit(String username, String password, String phone, String code, String inviteCode);

        Observable<SmsCodeBean> getSmsCode(String phone);

        Observable<CheckBean> getCheckUser(String username);
        Observable<PhoneBean> getCheckPhone(String phone);
        Observable<RegeditBean> postMerchantRegister(String username, String code, String phone, String password, String inviteCode, String type, String address, String detailedAddress, String lng, String lat, String mobile, List<MerchantBean> categories);
        Observable<RegeditBean> postPersonalToMerchant(String username, String address, String detailedAddress, String lng, String lat, String phone, List<MerchantBean> categories);
        // 注册页，请求是否要显示邀请码
        Observable<InvitationCodeBean> getShowInvitationView();
    }
}
