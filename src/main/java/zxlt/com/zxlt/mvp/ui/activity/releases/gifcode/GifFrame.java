/*
 * Pairs a decoded bitmap with its delay in public mutable fields; the constructor keeps the very
 * bitmap it is given.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases.gifcode;

import android.graphics.Bitmap;

/**
 * One decoded GIF frame and its delay in milliseconds.
 */
public class GifFrame {
    public Bitmap image;
    public int delay;

    public GifFrame(Bitmap image, int delay) {
        this.image = image;
        this.delay = delay;
    }
}
