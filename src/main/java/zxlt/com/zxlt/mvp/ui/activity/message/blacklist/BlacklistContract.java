/*
 * Declares the view callbacks and model calls shared by the blacklist activity, presenter and
 * model: the model returns Rx observables for the list and delete requests, and the view receives
 * bound results or messages.
 */
package zxlt.com.zxlt.mvp.ui.activity.message.blacklist;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.BlacklistBean;

/**
 * @des 黑名单
 */
public interface BlacklistContract {

    interface BlacklistView extends BaseView {
        void showMessage(String msg);

        void bindBlacklist(BlacklistBean blacklistBean);

        void bindDeleteSuccess();
    }

    interface BlacklistModel extends BaseModel {

        Observable<BlacklistBean> postBlacklist(String p);

        Observable<BaseResponse> postBlacklistDel(String id);
    }
}
