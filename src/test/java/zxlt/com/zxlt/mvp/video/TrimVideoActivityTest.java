/*
 * Opens TrimVideoActivity the way a publish screen would hand over a 60-second video. It checks
 * the starting 30-second range, the refusal of a clip shorter than a second, and that cancelling
 * returns nothing.
 */
package zxlt.com.zxlt.mvp.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.SeekBar;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import zxlt.com.zxlt.AppTestBase;
import zxlt.com.zxlt.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zxlt.com.zxlt.LaunchKit.lastToast;

/**
 * Robolectric decodes no video: the file's metadata (a 60 s clip) is given through ShadowMediaMetadataRetriever,
 * and the cut itself (MediaExtractor/MediaMuxer) is not run here.
 */
public class TrimVideoActivityTest extends AppTestBase {

    /** As NewPublishActivity starts it for an overlong video: {videoPath, myMedia}. */
    private TrimVideoActivity open() throws Exception {
        // A 16-byte file is enough: it only has to exist at the path, since its duration comes
        // from the metadata registered below.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[16]);
        }
        // The duration is given in milliseconds: 60000 for the 60-second clip.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        LocalMedia media = new LocalMedia();
        media.setPath(video.getAbsolutePath());
        media.setDuration(60000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrimVideoActivity.class)
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("myMedia", media);
        return Robolectric.buildActivity(TrimVideoActivity.class, intent).setup().get();
    }

    @Test
    public void opensWithTheFirst30SecondsChosen() throws Exception {
        TrimVideoActivity activity = open();
        // The end bar's maximum is the duration in milliseconds, and the range label starts at 0.0
        // s to 30.0 s.
        assertEquals(60000, ((SeekBar) activity.findViewById(R.id.sb_end_trim_video_activity)).getMax());
        assertEquals("0.0s - 30.0s（30.0秒）",
                ((TextView) activity.findViewById(R.id.tv_range_trim_video_activity)).getText().toString());
    }

    @Test
    public void aClipShorterThanASecondIsRefused() throws Exception {
        TrimVideoActivity activity = open();
        ((SeekBar) activity.findViewById(R.id.sb_end_trim_video_activity)).setProgress(500);
        activity.findViewById(R.id.tv_finish_trim_video_activity).performClick();
        waitFor(() -> "剪辑的视频不能短于1秒".equals(lastToast()));
        // The refusal keeps the activity open so another range can be chosen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelReturnsNothing() throws Exception {
        TrimVideoActivity activity = open();
        activity.findViewById(R.id.tv_cancel_trim_video_activity).performClick();
        assertTrue(activity.isFinishing());
        // Cancelling finishes the activity with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
