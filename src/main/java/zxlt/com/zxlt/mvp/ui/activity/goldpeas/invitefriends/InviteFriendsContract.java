/*
 * Declares the view and model roles for the invite-friends screen. The presenter pulls four
 * responses from the model as Observables and passes their data to the matching bind methods of
 * the view, or passes an error text to showMessage.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.invitefriends;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.InviteFriendsBean;
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;

public interface InviteFriendsContract {

  interface InviteFriendsView extends BaseView {
    void bindScrollData(List<ScrollDataBean.DataBean> list);
    void hideScrollView();

    void bindLotteryChanceData(LotteryChanceBean.DataBean data);

    void bindInviteFriendsData(InviteFriendsBean.DataBean data);

    /**
     * Unlike the other bind methods, this one receives the whole response bean rather than its
     * data part.
     */
    void bindInviteRewardRecordData(InviteRewardBean bean);

    void showMessage(String msg);
  }

  interface InviteFriendsModel extends BaseModel {
    Observable<ScrollDataBean> getScrollData();
    Observable<LotteryChanceBean> getLotteryChanceData();

    Observable<InviteFriendsBean> getInviteFriendsBean();

    Observable<InviteRewardBean> getInviteRewardRecordData();
  }
}
