/*
 * Defines the two sides of the city-choice screen. The view receives province, search and region
 * lists, or a message string to show. The model returns each result as an RxJava Observable of a
 * response bean. The presenter links them by calling one model method and answering through one
 * view method.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.ProvinceBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.ProvinceItemBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.SearchBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.SearchItemBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.ConfirmBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionItemBean;

public interface CityChoiceContract {

    interface CityChoiceView extends BaseView{

        void setProvinceData(List<ProvinceItemBean> provinceItemBean);

        void setSearchData(List<SearchItemBean> searchItemBean);

        void setRegionData(List<RegionItemBean> regionItemBean);

        void showResult(String result);

        /**
         * Receives the chosen city's name once the server has accepted the choice.
         */
        void Confirm(String message);
    }

    interface CityChoiceModel extends BaseModel{

        Observable<ProvinceBean>  getProvinceData();

        Observable<SearchBean>  getSearchData(String search);

        /**
         * Takes the cid of the city being confirmed, the same value the presenter later saves as
         * the current selection.
         */
        Observable<ConfirmBean>  getConfirm(String cid);

        Observable<RegionBean>  getRegionChoiceData(String province);
    }

}
