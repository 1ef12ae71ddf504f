/*
 * Pairs the view callbacks that GroupBuyingHomeActivity implements with the model requests that
 * feed them: category data goes to bindClassifyData, a page of goods goes to bindGroupBuyingData,
 * and text notices go to showMessage.
 */
package zxlt.com.zxlt.mvp.ui.activity.groupbuying.home;

import io.reactivex.Observable;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;

public interface GroupBuyingHomeContract {

    interface GroupBuyingHomeView extends BaseView {
        /* 显示提示信息 */
        void showMessage(String message);

        /* 绑定团购首页数据 */
        void bindGroupBuyingData(GroupBuyingHomeBean.DataBean bean);

        /* 绑定分类数据 */
        void bindClassifyData(TradeClassBean bean);
    }

    /**
     * Each request returns the service's Observable; page is a decimal string such as "2".
     */
    interface GroupBuyingHomeModel extends BaseModel {
        /* 请求团购首页数据 */
        Observable<GroupBuyingHomeBean> postGroupBuyingHome(String pid, String id, String page);

        /* 请求分类数据 */
        Observable<TradeClassBean> postClassifyData(String pid);
    }
}
