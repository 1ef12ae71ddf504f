/*
 * Plays a local video with JiaoZi's standard controls. Each time a video starts, it sets the
 * full-screen orientation from the value given to setVideoOrientation, which is 1 until it is set.
 */
package zxlt.com.zxlt.mvp.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * JiaoZi's standard player for videos being published or previewed; full screen turns to the
 * video's orientation (0 landscape, 1 portrait).
 */
public class LocalVideoPlayer extends JzvdStd {
    private int mVideoOrientation = 1;

    public LocalVideoPlayer(Context context) {
        super(context);
    }

    public LocalVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoOrientation(int videoOrientation) {
        mVideoOrientation = videoOrientation;
    }

    @Override
    public void startVideo() {
        // FULLSCREEN_ORIENTATION is static on Jzvd and shared by every player, so it is set just
        // before each start; a player started later replaces it.
        Jzvd.FULLSCREEN_ORIENTATION = mVideoOrientation;
        super.startVideo();
    }
}
