/*
 * Mutable record with public fields: progress, item and playState. They default to 0, 0 and false,
 * and toString is provided for logging.
 */
package zxlt.com.zxlt.mvp.entity;

/**
 * 视频播放和暂停
 */

public class PlayBean {
    public int progress;
    public int item;
    public boolean playState;

    @Override
    public String toString() {
        return "PlayBean{" +
                "progress=" + progress +
                ", item=" + item +
                ", playState=" + playState +
                '}';
    }
}
