/*
 * Spins a view one full turn about its vertical centre axis over 800 ms, slowing toward the end.
 * initialize records the view's centre and fixes the timing, and applyTransformation builds each
 * frame's matrix around that centre.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * 图片翻转动画
 */

public class AwardRotateAnimation extends Animation {
    int centerX;
    int centerY;
    Camera camera = new Camera();

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width/2;
        centerY = height/2;
        setDuration(800);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        // save/restore keeps each frame's rotation from piling onto the camera state left by the
        // previous frame.
        camera.save();
        // The angle is 360 × interpolated time: at 0.25 the view is edge-on at 90°, and at 1.0 it
        // faces front again.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        // 以图片中心为轴进行旋转
        matrix.preTranslate(-centerX, -centerY);
         matrix.postTranslate(centerX, centerY);
        camera.restore();
    }
}
