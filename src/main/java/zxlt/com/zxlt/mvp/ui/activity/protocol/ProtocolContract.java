/*
 * Pairs the protocol screen's model and view. The model returns an Observable of the protocol
 * response, and the presenter hands the view either the data list or a result message.
 */
package zxlt.com.zxlt.mvp.ui.activity.protocol;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.ProtocolBean;

public interface ProtocolContract {
    interface ProtocolModel extends BaseModel {
        Observable<ProtocolBean> getProtocol();
    }

    interface ProtocolView extends BaseView {
        void showResult(String result);
        void setProtocol(List<ProtocolBean.DataBean> data);

    }
}
