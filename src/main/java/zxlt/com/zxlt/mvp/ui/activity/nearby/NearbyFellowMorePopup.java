/*
 * Bottom sheet that filters the nearby list by sex. Each option hands a type code and a label
 * suffix to the listener and closes the popup, while cancel only closes it. The listener is called
 * without a check, so setOnSelectMoreListener must run before the popup is shown.
 */
package zxlt.com.zxlt.mvp.ui.activity.nearby;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import zxlt.com.zxlt.R;

/**
 * <p>描述：附近同小区人筛选弹窗</p>
 */
public class NearbyFellowMorePopup extends BasePopupWindow {

    /**
     * Receives the chosen filter and stays null until setOnSelectMoreListener is called.
     */
    private OnSelectMoreListener mOnSelectMoreListener;

    /**
     * Binds click handlers to the content view built by onCreateContentView and anchors the popup
     * to the bottom of the screen.
     */
    public NearbyFellowMorePopup(Context context) {
        super(context);
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_nearby_fellow_more);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom; the dismiss animation translates back down.
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow();
    }

    @OnClick({R.id.tv_woman_pop_nearby_more, R.id.tv_man_pop_nearby_more, R.id.tv_all_pop_nearby_more, R.id.tv_cancel_pop_nearby_more})
    public void onViewClicked(View view) {
        // Codes are 2 for female with suffix (女), 1 for male with (男), and 0 for all with an empty
        // suffix.
        switch (view.getId()) {
        case R.id.tv_woman_pop_nearby_more:
            //女
            mOnSelectMoreListener.onSelectMore("2", "(女)");
            dismiss();
            break;
        case R.id.tv_man_pop_nearby_more:
            //男
            mOnSelectMoreListener.onSelectMore("1", "(男)");
            dismiss();
            break;
        case R.id.tv_all_pop_nearby_more:
            //全部
            mOnSelectMoreListener.onSelectMore("0", "");
            dismiss();
            break;
        case R.id.tv_cancel_pop_nearby_more:
            //取消
            dismiss();
            break;
        default:
            break;
        }
    }

    /**
     * <p>Title:setOnSelectMoreListener</p>
     * <p>Description: 选择事件回调]</p>
     *
     * @param onSelectMoreListener
     */
    public void setOnSelectMoreListener(OnSelectMoreListener onSelectMoreListener) {
        mOnSelectMoreListener = onSelectMoreListener;
    }

    /**
     * <p>类名称：OnSelectMoreListener</p>
     * <p>类描述：选择事件回调]</p>
     */
    public interface OnSelectMoreListener {
        /**
         * type is the filter code and sex is the label suffix, which is empty for all.
         */
        void onSelectMore(String type, String sex);
    }
}
