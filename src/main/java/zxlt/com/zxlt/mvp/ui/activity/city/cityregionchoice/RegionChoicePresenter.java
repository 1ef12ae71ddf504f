/*
 * Connects the district screen to its model. sendRegionChoice loads the districts and either
 * passes the list to the view or shows the server's message. sendConfirm first rewrites the saved
 * city history in SPUtils under "cityJson" and only then asks the server to confirm. After a
 * confirmed reply it tells the view and stores the name and id as the current city. Any error code
 * other than "E00000", and any request failure, reaches the view as a message.
 */
package zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.ConfirmBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionItemBean;

public class RegionChoicePresenter extends BasePresenter<RegionChoiceContract.RegionChoiceView, RegionChoiceContract.RegionChoiceModel> {

    public RegionChoicePresenter(RegionChoiceContract.RegionChoiceView view) {
        super(new RegionChoiceModel(), view);
    }


    public void sendRegionChoice(String cid) {

        mModel.getRegionChoiceData(cid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<RegionBean>() {
                    @Override
                    public void onSuccess(RegionBean regionBean) {

                        String errnum = regionBean.getErrnum();
                        String errmsg = regionBean.getErrmsg();
                        // Only "E00000" counts as success; any other code shows the server's
                        // errmsg instead.
                        if (errnum.equals("E00000")) {
                            List<RegionItemBean> regionItemBeanList = regionBean.getData();
                            mView.setRegionData(regionItemBeanList);

                        }else{
                            mView.showResult(errmsg);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.showResult(msg);
                    }
                });
    }


    public void sendConfirm(String cid,final String cityNew) {
        Gson gson = new Gson();
        // Earlier picks are kept as JSON in the shape of RegionBean; with nothing saved, the
        // history starts as an empty list.
        String cityJson = SPUtils.getInstance().getString("cityJson");
        RegionBean regionBeantmp = new RegionBean();
        List<RegionItemBean> itemBeans = new ArrayList<>();
        if(!StringUtils.isEmpty(cityJson)) {
            regionBeantmp = gson.fromJson(cityJson, RegionBean.class);
            itemBeans = regionBeantmp.getData();
            Log.i("yitu", "itemBeans.size: " + itemBeans.size());
            // With two or more saved entries, only the second is kept, so adding the new pick
            // leaves at most two; for example, [A, B, C] becomes [B] and then [B, new].
            if (itemBeans.size() >= 2) {
                Log.i("yitu", "itemBeans.get(0) " + itemBeans.get(0).getDist());
                Log.i("yitu", "itemBeans.get(1) " + itemBeans.get(1).getDist());
                // subList returns a view of the parsed list, so the add below goes through that
                // view and the data saved is [second entry, new pick].
                itemBeans = itemBeans.subList(1, 2);
            }
        }
        RegionItemBean regionItemBean = new RegionItemBean();
        regionItemBean.setDist(cityNew);
        // The display name goes in dist and the id in district.
        regionItemBean.setDistrict(cid);

        itemBeans.add(regionItemBean);

        regionBeantmp.setData(itemBeans);

        cityJson = gson.toJson(regionBeantmp);
        Log.i("yitu", "保存的城市数据: "+cityJson);
        // The history is written before the confirm request, so it holds the new pick even if the
        // server rejects it or the request fails.
        SPUtils.getInstance().put("cityJson",cityJson);
        mModel.getConfirm(cid)
                .compose(RxTransformer.transform(mView))
                .subscribe(new BaseObserver<ConfirmBean>() {
                    @Override
                    public void onSuccess(ConfirmBean confirmBean) {

                        String errnum = confirmBean.getErrnum();
                        String errmsg = confirmBean.getErrmsg();
                        if (errnum.equals("E00000")) {
                            // The view is told first; the current city name and id are saved only
                            // on this success path.
                            mView.Confirm(cityNew);
                            //城市名称保存
                            SPUtils.getInstance().put("cityName",cityNew);
                            SPUtils.getInstance().put("cid",cid);
                        }else{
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
