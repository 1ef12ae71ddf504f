/*
 * Declares the two sides of the image reply screen. The model returns ReplyBean Observables for
 * new and edited replies, and the view receives result messages, finish or clear signals and image
 * lists.
 */
package zxlt.com.zxlt.mvp.ui.activity.merchant.detail.reply;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.ReplyBean;

/**
 * @describe: RelpyImg合约类
 */

public interface YellowReplyImgContractNew {

  interface ReplyImgModelNew extends BaseModel {

    /**
     * isSupplement is forwarded to the server only when it equals "1".
     */
    Observable<ReplyBean> getContentReplyImg(String fid, String tid, String pid, String message,
        List<String> fileName, String isSupplement, String company);

    Observable<ReplyBean> getEditContentReplyImg(String fid, String tid, String pid,
        String message, List<String> fileName, String company);
  }

  interface ReplyImgViewNew extends BaseView {

    void returnResultToAct();

    void cleanAct();

    void showResult(String msg);

    void setReleaseContent(List<String> imgs);

    void setEditReleaseContent(List<String> imgs);

  }
}
