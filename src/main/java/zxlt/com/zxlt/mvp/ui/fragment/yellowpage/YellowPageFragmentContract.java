/*
 * Declares the yellow page screen's view callbacks and the model's observable requests. The
 * requests cover trade categories by cid, a business page by page number and coordinates, a
 * category page that also takes pid, typeId and order, and a name search. Coordinates travel as
 * strings, matching the values the fragment keeps.
 */
package zxlt.com.zxlt.mvp.ui.fragment.yellowpage;

import io.reactivex.Observable;

import retrofit2.http.Field;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;

public interface YellowPageFragmentContract {
    interface YellowPageView extends BaseView {

        void showMessage(String message);

        void bindTradeClassData(TradeClassBean data);

        void bindYellowPageData(YellowPageBean data);

        void bindYellowClassData(YellowPageBean data);

    }

    interface YellowPageModel extends BaseModel {
        Observable<TradeClassBean> getTradeClass(String cid);

        Observable<YellowPageBean> getYellowClassPage(
                String pid,
                String typeId,
                String order,
                String p,
                String longitude,
                String latitude);


        Observable<YellowPageBean> getYellowPage(
                                String p,
                                String longitude,
                                String latitude);



        Observable<YellowPageBean> getSearchYellow(
                            @Field("name") String name,
                            @Field("p") String p,
                            String longitude,
                            String latitude);
    }
}
