package zxlt.com.zxlt.mvp.widget.videoplayer;

import cn.jzvd.JZMediaSystem;

/**
 * The media engine that CustomVideoPlayer plays through. No ijkplayer build is served, so it plays
 * with Android's MediaPlayer through JiaoZi's own JZMediaSystem engine.
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
