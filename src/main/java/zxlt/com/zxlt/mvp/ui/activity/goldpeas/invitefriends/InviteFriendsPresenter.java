/*
 * Drives the invite-friends screen. Each public method subscribes to one model request after
 * composing it with RxTransformer.transform(mView). On a response it checks the errnum string to
 * choose which view method to call. The four methods are independent, and every call to the view
 * happens inside an onSuccess branch.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.InviteFriendsBean;
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;

public class InviteFriendsPresenter extends BasePresenter<InviteFriendsContract.InviteFriendsView, InviteFriendsContract.InviteFriendsModel> {
  InviteFriendsPresenter(InviteFriendsContract.InviteFriendsView inviteFriendsView) {
    // The presenter creates its own InviteFriendsModel, so a caller supplies only the view.
    super(new InviteFriendsModel(), inviteFriendsView);
  }

  public void getScrollData() {
    mModel.getScrollData().compose(RxTransformer.transform(mView))
            .subscribe(new BaseObserver<ScrollDataBean>() {
              @Override
              public void onSuccess(ScrollDataBean bean) {
                // The constant is on the left of equals, so a null errnum matches no code and
                // falls to the showMessage branch instead of throwing.
                if ("E00000".equals(bean.getErrnum())) {
                  mView.bindScrollData(bean.getData());
                } else if("E01000".equals(bean.getErrnum())){
                  mView.hideScrollView();
                }else{
                  mView.showMessage(bean.getErrmsg());
                }
              }
              @Override
              public void onFailure(String error) {

              }
            });
  }

  public void getLotteryChance() {
    mModel.getLotteryChanceData().compose(RxTransformer.transform(mView))
            .subscribe(new BaseObserver<LotteryChanceBean>() {
              @Override
              public void onSuccess(LotteryChanceBean bean) {
                if ("E00000".equals(bean.getErrnum())) {
                  mView.bindLotteryChanceData(bean.getData());
                } else {
                  mView.showMessage(bean.getErrmsg());
                }
              }
              @Override
              public void onFailure(String error) {
              }
            });
  }

  public void getInviteFriendsData() {
    mModel.getInviteFriendsBean().compose(RxTransformer.transform(mView))
            .subscribe(new BaseObserver<InviteFriendsBean>() {

              @Override
              public void onSuccess(InviteFriendsBean bean) {
                if ("E00000".equals(bean.getErrnum())) {
                  mView.bindInviteFriendsData(bean.getData());
                } else {
                  mView.showMessage(bean.getErrmsg());
                }
              }
              @Override
              public void onFailure(String error) {
              }
            });
  }

  public void getInviteRewardRecordData() {
    mModel.getInviteRewardRecordData().compose(RxTransformer.transform(mView))
            .subscribe(new BaseObserver<InviteRewardBean>() {
              @Override
              public void onSuccess(InviteRewardBean bean) {
                if ("E00000".equals(bean.getErrnum())) {
                  // Passes the whole bean rather than getData(), to match the view method's
                  // signature.
                  mView.bindInviteRewardRecordData(bean);
                } else {
                  mView.showMessage(bean.getErrmsg());
                }
              }
              @Override
              public void onFailure(String error) {
              }
            });
  }
}
