/*
 * Runs the share-article requests and routes each answer to the view. Each public method
 * subscribes to one model Observable through RxTransformer.transform(mView), and its onSuccess
 * checks errnum: "E00000" binds the data, and any other code shows errmsg as a message. The scroll
 * request also treats "E01000" as having no ticker to show. The three methods are independent of
 * each other; the activity calls all three on start and again on each EventLottery.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.sharearticle;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;

public class ShareArticlePresenter extends BasePresenter<ShareArticleContract.ShareArticleView, ShareArticleContract.ShareArticleModel> {

    ShareArticlePresenter(ShareArticleContract.ShareArticleView view) {

        // Each presenter builds its own ShareArticleModel and keeps the given view.
        super(new ShareArticleModel(), view);
    }

    /**
     * 获取滚动数据
     */
    public void getScrollData() {

        mModel.getScrollData().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<ScrollDataBean>() {
            @Override
            public void onSuccess(ScrollDataBean scrollDataBean) {

                // Putting the constant first means a null errnum matches neither code and falls
                // through to showMessage.
                if ("E00000".equals(scrollDataBean.getErrnum())) {
                    mView.bindScrollData(scrollDataBean.getData());
                } else if ("E01000".equals(scrollDataBean.getErrnum())) {
                    mView.hideScrollView();
                } else {
                    mView.showMessage(scrollDataBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 获取抽奖机会
     */
    public void getLotteryChance() {

        mModel.getLotteryChanceData().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<LotteryChanceBean>() {
            @Override
            public void onSuccess(LotteryChanceBean lotteryChanceBean) {

                // Only the inner data bean is passed on, because the view reads the chance count
                // from it.
                if ("E00000".equals(lotteryChanceBean.getErrnum())) {
                    mView.bindLotteryChanceData(lotteryChanceBean.getData());
                } else {
                    mView.showMessage(lotteryChanceBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 获取分享文章奖励
     */
    public void getShareArticleReward() {
        mModel.getShareArticleData().compose(RxTransformer.transform(mView)).subscribe(new BaseObserver<ShareArticleBean>() {
            @Override
            public void onSuccess(ShareArticleBean shareArticleBean) {
                if ("E00000".equals(shareArticleBean.getErrnum())) {
                    // The whole bean is passed, not just getData(), because bindShareArticleData
                    // checks the list size itself.
                    mView.bindShareArticleData(shareArticleBean);
                } else {
                    mView.showMessage(shareArticleBean.getErrmsg());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
