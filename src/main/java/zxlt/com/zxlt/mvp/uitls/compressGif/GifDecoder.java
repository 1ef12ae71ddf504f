/*
 * Runs on its own thread: GifImageDecoder reads the whole stream, then every frame is scaled,
 * JPEG-encoded and decoded back, so the listener receives the lossy result as a Bitmap. Callbacks
 * run on this worker thread in frame order, followed by one end marker, so the listener has to be
 * set before start().
 */
package zxlt.com.zxlt.mvp.uitls.compressGif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import zxlt.com.zxlt.mvp.ui.activity.releases.gifcode.GifImageDecoder;

/**
 * Decodes a GIF on its own thread and hands each frame on, scaled by scaleRatio (when it is
 * below 1) and re-compressed as JPEG at compressRatio quality. Ends with (true, -1, null), or
 * (false, -1, null) when the GIF can't be read. outputPath names where the caller will save.
 */
public class GifDecoder extends Thread {
    private final InputStream mInput;
    private final float mCompressRatio;
    private final float mScaleRatio;
    private final int mScaleOption;
    private final String mOutputPath;
    private OnGifCompressClickListener mListener;

    public GifDecoder(InputStream input, float compressRatio, float scaleRatio, int scaleOption, String outputPath) {
        mInput = input;
        mCompressRatio = compressRatio;
        mScaleRatio = scaleRatio;
        mScaleOption = scaleOption;
        mOutputPath = outputPath;
    }

    public void setOnGifCompressClickListener(OnGifCompressClickListener listener) {
        mListener = listener;
    }

    @Override
    public void run() {
        GifImageDecoder decoder = new GifImageDecoder();
        int status = decoder.read(mInput);
        if (status != GifImageDecoder.STATUS_OK) {
            notify(false, -1, null);
            return;
        }
        // Only ratios strictly between 0 and 1 shrink; 0, negatives and values of 1 or more keep
        // the original size, so frames are never enlarged.
        float scale = mScaleRatio > 0 && mScaleRatio < 1 ? mScaleRatio : 1f;
        // compressRatio is a fraction: 0.6 gives quality 60, and out-of-range values are clamped,
        // so 1.5 gives 100 and 0 gives 1.
        int quality = Math.max(1, Math.min(100, (int) (mCompressRatio * 100)));
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            Bitmap frame = decoder.getmGifFrames().get(i).image;
            // Rounding with a floor of 1 keeps tiny frames valid: a 3-pixel width at scale 0.1
            // rounds to 0 and becomes 1.
            int w = Math.max(1, Math.round(frame.getWidth() * scale));
            int h = Math.max(1, Math.round(frame.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(frame, w, h, true);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            byte[] bytes = bos.toByteArray();
            Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // A frame whose JPEG bytes fail to decode is still reported, with success false and
            // its index.
            notify(compressed != null, i, compressed);
        }
        notify(true, -1, null);
    }

    private void notify(boolean success, int frameCount, Bitmap bitmap) {
        if (mListener != null) {
            mListener.onGifCompress(success, frameCount, bitmap);
        }
    }

    public interface OnGifCompressClickListener {
        void onGifCompress(boolean success, int frameCount, Bitmap bitmap);
    }
}
