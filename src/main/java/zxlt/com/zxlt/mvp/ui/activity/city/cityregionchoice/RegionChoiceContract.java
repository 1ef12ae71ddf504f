/*
 * Defines the two sides the presenter connects: a model whose calls return observables for the
 * district list and for confirming a choice, and a view that takes the loaded list, an error text,
 * or the confirmed city name.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.ConfirmBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionItemBean;

public interface RegionChoiceContract {
    interface RegionChoiceModel extends BaseModel {
        Observable<RegionBean> getRegionChoiceData(String cid);
        Observable<ConfirmBean> getConfirm(String cid);

    }

    interface RegionChoiceView extends BaseView {
        void showResult(String str);
        void setRegionData(List<RegionItemBean> cityBeanList);
        void Confirm(String cityName);
    }
}
