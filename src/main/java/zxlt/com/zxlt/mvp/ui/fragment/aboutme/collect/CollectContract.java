/*
 * Declares the contract for the collections screen. The view receives one page of collected posts
 * or a message to show. The model exposes three server calls as Observables: the collection list,
 * a user status call and a like or unlike call.
 */
package zxlt.com.zxlt.mvp.ui.fragment.aboutme.collect;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.CollectBean;

public interface CollectContract {
    interface CollectView extends BaseView {
        /**
         * Receives the data list of one loaded page of collected posts.
         */
        void setUserCollect(List<CollectBean.DataBean> dataBeans);
        void showMessage(String msg);
    }
    /**
     * Every parameter, page included, is passed as a string, and each call returns an Observable
     * for the presenter to subscribe to.
     */
    interface CollectModel extends BaseModel {
        /**
         * 我的收藏
         */
        Observable<CollectBean> getUserCollectData(String accessToken, String page,String userUid);

        /**
         * Returns the same result type as getZanStatus. fuid is passed through unchanged.
         */
        Observable<AttentionStatusBean> getUserStatus(String accessToken, String op, String fuid);

        /**
         * 点赞接口，点赞，取消点赞
         */
        Observable<AttentionStatusBean> getZanStatus(String accessToken, String op, String type, String tid, String pid);
    }
}
