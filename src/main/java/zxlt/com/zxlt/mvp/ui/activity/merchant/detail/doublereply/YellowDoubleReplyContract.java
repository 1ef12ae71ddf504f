/*
 * Declares both sides of this reply screen. The view side lists the callbacks the presenter uses
 * after a request: message, success and close. The model side lists the calls that return an
 * RxJava Observable of ReplyBean for posting a new reply or editing one.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.doublereply;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.ReplyBean;

public class YellowDoubleReplyContract {
    interface DoubleReplyView extends BaseView {

        void showResult(String msg);

        void returnResultToAct();

        void cleanAct();


    }

    interface DoubleReplyModel extends BaseModel {


        Observable<ReplyBean> getContentReplyImg(String token, String fid, String tid, String pid, String formatContent, List<String> images, String type);

        Observable<ReplyBean> getEditContentReplyImg(String token, String tid, String pid, String pfid, String formatContent, List<String> images, String type);

    }
}
