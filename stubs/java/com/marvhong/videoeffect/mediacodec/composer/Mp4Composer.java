// Stand-in for com.marvhong.videoeffect.mediacodec.composer.Mp4Composer (video effect library, not
// served). Re-encoding to the asked size, codec and bitrate needs the device's hardware codecs,
// which don't exist here: this composer writes the source video unchanged to the destination on a
// worker thread, reporting progress, then onCompleted, onFailed (the source can't be read or the
// destination written) or onCanceled (cancel() before the copy ended).
package com.marvhong.videoeffect.mediacodec.composer;

import com.marvhong.videoeffect.mediacodec.VideoFormatMimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Mp4Composer {
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String mSrcPath;
    private final String mDestPath;
    private int mWidth;
    private int mHeight;
    private VideoFormatMimeType mMimeType = VideoFormatMimeType.AVC;
    private int mBitrate;
    private Listener mListener;
    private volatile boolean mCanceled;

    public Mp4Composer(String srcPath, String destPath) {
        mSrcPath = srcPath;
        mDestPath = destPath;
    }

    /**
     * Width, height, codec and bitrate are only stored, and compose never reads them. The output
     * keeps the source's resolution and encoding, whereas the real Mp4Composer encodes to these
     * settings.
     */
    public Mp4Composer size(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    public Mp4Composer videoFormatMimeType(VideoFormatMimeType mimeType) {
        mMimeType = mimeType;
        return this;
    }

    public Mp4Composer videoBitrate(int bitrate) {
        mBitrate = bitrate;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        mListener = listener;
        return this;
    }

    public Mp4Composer start() {
        new Thread(this::compose, "Mp4Composer").start();
        return this;
    }

    public void cancel() {
        mCanceled = true;
    }

    private void compose() {
        File src = new File(mSrcPath);
        long total = Math.max(1, src.length());
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(mDestPath)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                if (mCanceled) {
                    break;
                }
                out.write(buffer, 0, n);
                done += n;
                if (mListener != null) {
                    mListener.onProgress(done / (double) total);
                }
            }
        } catch (IOException e) {
            if (mListener != null) {
                mListener.onFailed(e);
            }
            return;
        }
        if (mListener == null) {
            return;
        }
        if (mCanceled) {
            new File(mDestPath).delete();
            mListener.onCanceled();
        } else {
            mListener.onCompleted();
        }
    }
}
