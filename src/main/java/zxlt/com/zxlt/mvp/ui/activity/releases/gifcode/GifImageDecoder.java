/*
 * Buffers the whole input stream into one byte array and hands it to Glide's StandardGifDecoder.
 * It then walks every frame, storing an ARGB_8888 copy and its delay in mGifFrames. The list is
 * rebuilt on each read, and the getters only expose what the last read stored.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases.gifcode;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a whole GIF into full frames with their delays; the decoding is Glide's GIF decoder.
 */
public class GifImageDecoder {
    public static final int STATUS_OK = GifDecoder.STATUS_OK;
    public static final int STATUS_FORMAT_ERROR = GifDecoder.STATUS_FORMAT_ERROR;
    private final List<GifFrame> mGifFrames = new ArrayList<>();

    /** Decodes every frame of the stream and closes it; returns STATUS_OK or an error status. */
    public int read(InputStream is) {
        // Frames from a previous read are dropped even if this read then fails.
        mGifFrames.clear();
        byte[] data;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int n;
            while ((n = is.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            data = bos.toByteArray();
        } catch (IOException e) {
            // An I/O failure returns Glide's open-error status; the finally block still closes the
            // stream.
            return GifDecoder.STATUS_OPEN_ERROR;
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new SimpleBitmapProvider());
        int status = decoder.read(data);
        if (status != GifDecoder.STATUS_OK) {
            return status;
        }
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            // advance moves to the next frame before getNextFrame renders it, so the first pass
            // yields frame 0.
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            // A frame that cannot be rendered ends the walk, and the frames already stored are
            // kept.
            if (frame == null) {
                break;
            }
            // The copy is immutable and does not share the bitmap object the decoder returned.
            mGifFrames.add(new GifFrame(frame.copy(Bitmap.Config.ARGB_8888, false), decoder.getDelay(i)));
        }
        // A valid header with no renderable frame still reports a format error.
        return mGifFrames.isEmpty() ? STATUS_FORMAT_ERROR : STATUS_OK;
    }

    public int getFrameCount() {
        return mGifFrames.size();
    }

    /** Delay of frame n in milliseconds, or -1 when there is no such frame. */
    public int getDelay(int n) {
        return n >= 0 && n < mGifFrames.size() ? mGifFrames.get(n).delay : -1;
    }

    /**
     * Returns the live list rather than a copy, and the next read clears it.
     */
    public List<GifFrame> getmGifFrames() {
        return mGifFrames;
    }

    /**
     * Allocates a fresh bitmap or array on every request and ignores releases, leaving all memory
     * to the garbage collector.
     */
    private static class SimpleBitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
