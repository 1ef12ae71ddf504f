// Stand-in for razerdp.util.animation.AnimationHelper (BasePopup 2.x API, not served): builds the
// show / dismiss animation of a popup from a TranslationConfig.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    private TranslationConfig mTranslation;

    public static AnimationHelper asAnimation() {
        return new AnimationHelper();
    }

    public AnimationHelper withTranslation(TranslationConfig config) {
        mTranslation = config;
        return this;
    }

    public Animation toShow() {
        TranslationConfig config = mTranslation != null ? mTranslation : TranslationConfig.FROM_BOTTOM;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, config.fromY, Animation.RELATIVE_TO_SELF, config.toY);
        animation.setDuration(300);
        animation.setFillAfter(true);
        return animation;
    }
}
