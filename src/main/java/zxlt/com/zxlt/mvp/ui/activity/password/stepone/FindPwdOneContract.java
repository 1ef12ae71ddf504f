/*
 * Declares the two sides the presenter connects. The view shows server messages and receives the
 * user data for the next step. The model returns one Observable per request: one to send the SMS
 * code and one to verify the phone number together with that code.
 */
package zxlt.com.zxlt.mvp.ui.activity.password.stepone;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;

public interface FindPwdOneContract {
        //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
        interface FindPwdOneView extends BaseView {

                void showResult(String result);

                void saveFindPwdUserInfo(List<PassWordOne.DataBean> pwdOneBean);


        }

        interface FindPwdOneModel extends BaseModel {

                Observable<PassWordOne> getFindPwdOne(String userMobile, String userMobileCode);

                Observable<SmsCodeBean> getSmsCode(String userMobile);

        }
}
