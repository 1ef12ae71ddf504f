/*
 * Connects SignBoardModel to the view: each method subscribes to a model Observable through
 * RxTransformer bound to the view and routes the response by its errnum. The constructor creates
 * its own model, so the activity supplies only itself.
 */
package zxlt.com.zxlt.mvp.ui.activity.goldpeas.signboard;

import zxlt.com.zxlt.mvp.base.BasePresenter;
import zxlt.com.zxlt.mvp.base.rxjava.BaseObserver;
import zxlt.com.zxlt.mvp.base.rxjava.RxTransformer;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;

public class SignBoardPresenter extends BasePresenter<SignBoardContract.SignBoardView, SignBoardContract.SignBoardModel> {

	SignBoardPresenter(SignBoardContract.SignBoardView view) {
		super(new SignBoardModel(), view);
	}

	public void getScrollData() {
		mModel.getScrollData().compose(RxTransformer.transform(mView))
				.subscribe(new BaseObserver<ScrollDataBean>() {
					@Override
					public void onSuccess(ScrollDataBean entity) {
						// E00000 binds the list, E01000 hides the marquee area, and any other code
						// shows errmsg; onFailure takes no action.
						if ("E00000".equals(entity.getErrnum())) {
							mView.bindScrollData(entity.getData());
						} else if ("E01000".equals(entity.getErrnum())) {
							mView.hideScrollView();
						} else {
							mView.showMessage(entity.getErrmsg());
						}
					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}

	public void getSignBoardData(String page) {
		mModel.getSignBoardData(page).compose(RxTransformer.transform(mView))
				.subscribe(new BaseObserver<SignBoardBean>() {
					@Override
					public void onSuccess(SignBoardBean entity) {
						// Only E00000 binds the board; every other code surfaces errmsg as a toast
						// through the view.
						if ("E00000".equals(entity.getErrnum())) {
							mView.bindSignBoardData(entity.getData());
						} else {
							mView.showMessage(entity.getErrmsg());
						}
					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}
}
