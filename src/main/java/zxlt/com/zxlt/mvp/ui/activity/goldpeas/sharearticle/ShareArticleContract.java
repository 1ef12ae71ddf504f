/*
 * Declares the two halves the share-article screen is split into: the view callbacks that the
 * presenter drives with parsed responses, and the model calls that each return an Observable for
 * one server request. ShareArticleActivity implements the view, and ShareArticleModel implements
 * the model.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;

public interface ShareArticleContract {

    interface ShareArticleView extends BaseView {

        /**
         * 提示信息
         *
         * @param message
         */
        void showMessage(String message);

        /**
         * Called when the scroll request answers E01000, to remove the ticker area.
         */
        void hideScrollView();

        /**
         * 绑定滚动数据
         *
         * @param data
         */
        void bindScrollData(List<ScrollDataBean.DataBean> data);

        /**
         * 绑定抽奖机会数据
         *
         * @param data
         */
        void bindLotteryChanceData(LotteryChanceBean.DataBean data);

        /**
         * 绑定分享文章奖励数据
         *
         * @param data
         */
        void bindShareArticleData(ShareArticleBean data);
    }

    interface ShareArticleModel extends BaseModel {

        Observable<ScrollDataBean> getScrollData();

        Observable<LotteryChanceBean> getLotteryChanceData();

        Observable<ShareArticleBean> getShareArticleData();
    }
}
