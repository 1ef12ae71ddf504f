/*
 * Plays one bundled sound effect through a single process-wide SoundPool: init lazily creates the
 * singleton, whose constructor loads the raw "like" clip, and play triggers sample id 1. init must
 * run before play, and SoundPool loads asynchronously, so a play issued right after init may be
 * silent.
 */
package zxlt.com.zxlt.mvp.uitls;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import zxlt.com.zxlt.R;

public class SoundPlayUtils {
    private static volatile SoundPlayUtils soundPlayUtils;
    private static SoundPool mSoundPlayer = new SoundPool(10,
            AudioManager.STREAM_SYSTEM, 5);

    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            synchronized (SoundPlayUtils.class) {
                if (soundPlayUtils == null) {
                    soundPlayUtils = new SoundPlayUtils(context);
                }
            }
        }
        return soundPlayUtils;
    }

    private SoundPlayUtils(Context context) {
        mSoundPlayer.load(context, R.raw.like, 1);
    }

    public void play() {
        // Arguments are sample id 1, left and right volume 1, priority 0, no loop and normal
        // playback rate 1.
        mSoundPlayer.play(1, 1, 1, 0, 0, 1);
    }
}
