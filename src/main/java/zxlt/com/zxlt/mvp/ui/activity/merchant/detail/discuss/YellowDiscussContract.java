/*
 * Declares the contract between the discussion screen's view, presenter and model. The model
 * returns RxJava Observables for reply lists, posting a reply, likes and reports. The presenter
 * passes the results back through the view's callbacks.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.discuss;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.entity.Response;

/**
 * Groups both interfaces under a single name so that the presenter can refer to them as
 * YellowDiscussContract.DiscussView and YellowDiscussContract.DiscussModel.
 */
public class YellowDiscussContract {
    //评论页面
    interface DiscussView extends BaseView {
        //回复结果响应

        void replyResult();

        //设置信息
        void setUserDiscussInfo(Replylistbean.DataBean userinfobean);

        //设置加载的列表数据
        void setListDataLoad(List<ReplylistbeanNew.DataBeanNew1> userinfobean);

        /**
         * A single text sink for server messages, length checks and empty-page notices.
         */
        void showResult(String s);

    }

    //中间数据处理
    interface DiscussModel extends BaseModel {
        //获取回复列表数据
        Observable<Replylistbean> getReplyList(String loginToken, String tid, String pid, String order, String page, String company);

        //获取回复列表数据
        Observable<ReplylistbeanNew> getReplyListNew(String loginToken, String tid, String pid, String order, String page, String company);

        //进行回复操作
        Observable<ReplyBean> getContentReply(String loginToken, String fid, String tid, String pfid, String message, String company);

        //获取点赞状态
        Observable<AttentionStatusBean> getZanStatus(String loginToken, String op, String type, String tid, String pid, String company);

        //获取举报结果
        Observable<Response> getReplyReport(String loginToken, String pid, String fid, String message);

    }
}
