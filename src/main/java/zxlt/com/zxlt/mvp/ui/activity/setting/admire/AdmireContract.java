/*
 * Declares the two sides the admire presenter connects: a view told of upload or delete success
 * and given message text, and a model that returns Rx observables of server responses for those
 * two requests.
 */
package zxlt.com.zxlt.mvp.ui.activity.setting.admire;

import io.reactivex.Observable;

import java.io.File;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;

class AdmireContract
{
    interface AdmireView extends BaseView
    {
        void onUploadAdmireCodeSuccess();

        void onDelAdmireCodeSuccess();

        void showMsg(String msg);
    }

    interface AdmireModel extends BaseModel
    {
        Observable<BaseResponse> uploadAdmireCode(File file,String uId);

        Observable<BaseResponse> deleteAdmireCode(String uId);
    }
}
