/*
 * Drives the city-choice screen. Each send method asks the model for an Observable, applies
 * RxTransformer.transform with the view, and subscribes a BaseObserver that reports back to the
 * view. A response whose errnum is E00000 has its data passed to the matching view setter. Any
 * other errnum, or a failed request, sends a message to showResult instead. sendConfirm also keeps
 * a short history of chosen cities as JSON in SPUtils under cityJson, and after a successful
 * confirm it stores cityName and cid there.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.citychoice;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.ProvinceBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.ProvinceItemBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.SearchBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.SearchItemBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.ConfirmBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionItemBean;

public class CityChoicePresenter extends BasePresenter<CityChoiceContract.CityChoiceView,CityChoiceContract.CityChoiceModel> {

    /**
     * The presenter builds its own CityChoiceModel, so only the view comes from the caller.
     */
    public CityChoicePresenter(CityChoiceContract.CityChoiceView view) {
            super(new CityChoiceModel(), view);
    }

    public void sendProvince(){
        mModel.getProvinceData().compose(RxTransformer.<ProvinceBean>transform(mView)).subscribe(new BaseObserver<ProvinceBean>() {
            @Override
            public void onSuccess(ProvinceBean t) {
                String errnum = t.getErrnum();
                String errmsg = t.getErrmsg();
                if (errnum.equals("E00000")){
                     List<ProvinceItemBean> provinceItemBeans = t.getData();
                    mView.setProvinceData(provinceItemBeans);
                }else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }

    /**
     * The search text is passed to the model unchanged, so empty text still sends a request.
     */
    public void sendSearch(String search){
        mModel.getSearchData(search).compose(RxTransformer.<SearchBean>transform(mView)).subscribe(new BaseObserver<SearchBean>() {
            @Override
            public void onSuccess(SearchBean t) {
                String errnum = t.getErrnum();
                String errmsg = t.getErrmsg();
                if (errnum.equals("E00000")){
                    List<SearchItemBean> searchItemBeans = t.getData();
                    mView.setSearchData(searchItemBeans);
                }else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }

    /**
     * The history is written before the network call, so it changes even when the server later
     * rejects the choice. cityName and cid are saved only on success.
     */
    public void sendConfirm(String cityName, String cid){
        Gson gson = new Gson();
        // With no saved history, the method starts from an empty RegionBean and a fresh list.
        String cityJson = SPUtils.getInstance().getString("cityJson");
        RegionBean regionBean = new RegionBean();
        List<RegionItemBean> itemBeans = new ArrayList<>();
        if (!StringUtils.isEmpty(cityJson)){
            regionBean = gson.fromJson(cityJson, RegionBean.class);//反序列化
            itemBeans =regionBean.getData();
            Log.i("yitu", "itemBeans.size: "+itemBeans.size());
            // Keeps the history at two entries when the city is new: saved [A, B] plus choice C
            // trims to [B], and the add below makes [B, C]. With fewer than two saved entries, or
            // when C matches A or B by dist, nothing is trimmed and the choice is simply appended.
            if (itemBeans.size() >=2){
                if (!itemBeans.get(0).getDist().equals(cityName) && !itemBeans.get(1).getDist().equals(cityName)){
                    // subList returns a view backed by the deserialized list. The add below
                    // therefore goes through that view, and the serialized data holds only its two
                    // items.
                    itemBeans = itemBeans.subList(1, 2);
                }
            }
        }
        // The new entry stores the name under dist, which the trimming check compares, and the cid
        // under district.
        RegionItemBean regionItemBean = new RegionItemBean();
        regionItemBean.setDist(cityName);
        regionItemBean.setDistrict(cid);
        itemBeans.add(regionItemBean);
        regionBean.setData(itemBeans);
        String item = gson.toJson(regionBean);
        Log.i("yitu", "保存的城市数据: "+item);
        SPUtils.getInstance().put("cityJson",item);

        mModel.getConfirm(cid).compose(RxTransformer.<ConfirmBean>transform(mView)).subscribe(new BaseObserver<ConfirmBean>() {
            @Override
            public void onSuccess(ConfirmBean t) {
                String errnum = t.getErrnum();
                String errmsg = t.getErrmsg();
                if (errnum.equals("E00000")){
                    // The view is told first, and then the accepted name and cid are saved as the
                    // current selection.
                    mView.Confirm(cityName);
                    SPUtils.getInstance().put("cityName",cityName);
                    SPUtils.getInstance().put("cid",cid);
                }else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }

    /**
     * Fetches the regions of one province. The view gets them through setRegionData as the same
     * RegionItemBean type the confirm history stores.
     */
    public void sendRegionChoice(String province){
        mModel.getRegionChoiceData(province).compose(RxTransformer.<RegionBean>transform(mView)).subscribe(new BaseObserver<RegionBean>() {
            @Override
            public void onSuccess(RegionBean t) {
                String errnum = t.getErrnum();
                String errmsg = t.getErrmsg();
                if (errnum.equals("E00000")){
                    List<RegionItemBean> regionItemBeans = t.getData();
                    mView.setRegionData(regionItemBeans);
                }else {
                    mView.showResult(errmsg);
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showResult(msg);
            }
        });
    }
}
