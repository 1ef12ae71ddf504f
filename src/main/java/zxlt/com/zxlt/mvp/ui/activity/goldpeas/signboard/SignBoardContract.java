/*
 * Declares the model and view contracts for the sign board screen: the model returns Observables
 * of the scroll and board responses, and the view receives bound data, a request to hide the
 * scroll area or an error message.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import io.reactivex.Observable;

import java.util.List;

import zxlt.com.zxlt.mvp.base.BaseModel;
import zxlt.com.zxlt.mvp.base.BaseView;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;

public interface SignBoardContract {

	interface SignBoardModel extends BaseModel {

		Observable<ScrollDataBean> getScrollData();

		Observable<SignBoardBean> getSignBoardData(String page);
	}

	interface SignBoardView extends BaseView {

		void showMessage(String message);

		void hideScrollView();

		void bindScrollData(List<ScrollDataBean.DataBean> scrollData);

		void bindSignBoardData(SignBoardBean.DataBean data);
	}
}
