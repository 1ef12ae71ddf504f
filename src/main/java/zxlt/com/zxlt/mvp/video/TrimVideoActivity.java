/*
 * Screen for cutting a clip out of a local video: two SeekBars in milliseconds pick start and end,
 * the VideoView previews from the start point, and finishing hands the range to cut() on a worker
 * thread. cut() copies the compressed audio and video samples unchanged into a new MP4 with
 * MediaExtractor and MediaMuxer, so no decoding happens. The new file is reported as a single
 * LocalMedia both through EventBus and as the activity result.
 */
package zxlt.com.zxlt.mvp.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;

/**
 * 视频剪辑：用两个滑块选起止时间（最长 30 秒），不重新编码，直接把这段音视频样本写成新的 mp4。
 * 结果以 PictureSelector 的格式返回（RESULT_OK），同时发 EventCropVideoComplete 给预览页。
 */
public class TrimVideoActivity extends BaseActivityNew {

    /**
     * Longest clip that keepRange allows, in milliseconds.
     */
    private static final long MAX_CLIP_MS = 30 * 1000;

    private VideoView mVideoView;
    private SeekBar mSbStart;
    private SeekBar mSbEnd;
    private TextView mTvRange;
    private String mVideoPath;
    private LocalMedia myMedia;
    private int mWidth;
    private int mHeight;
    private int mRotation;
    /**
     * Duration in milliseconds; width, height and rotation are read from metadata so the result
     * and the muxer can reuse them.
     */
    private long mDuration;

    /**
     * 从视频预览页打开，结果通过 EventCropVideoComplete 回到预览页。
     */
    public static void startActivity(Context context, String videoPath, String watermarkPath) {
        Intent intent = new Intent(context, TrimVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_trim_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mVideoPath = getIntent().getStringExtra("videoPath");
        // myMedia is read only as a fallback source for the duration when the metadata cannot be
        // read.
        myMedia = getIntent().getParcelableExtra("myMedia");
        mVideoView = findViewById(R.id.video_view_trim_video_activity);
        mSbStart = findViewById(R.id.sb_start_trim_video_activity);
        mSbEnd = findViewById(R.id.sb_end_trim_video_activity);
        mTvRange = findViewById(R.id.tv_range_trim_video_activity);
        findViewById(R.id.tv_cancel_trim_video_activity).setOnClickListener(v -> finish());
        findViewById(R.id.tv_finish_trim_video_activity).setOnClickListener(v -> trim());

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            mDuration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            mRotation = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            // setDataSource failures and unparsable numbers both end here; only the duration is
            // recovered, and width, height and rotation keep whatever was set before the failure.
            mDuration = myMedia != null ? myMedia.getDuration() : 0;
        } finally {
            try {
                // release() is declared to throw IOException; the metadata is already read, so it
                // is ignored.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        // 滑块以毫秒为单位，结束点默认在 30 秒（或视频结尾）
        mSbStart.setMax((int) mDuration);
        // Both bars share the full duration as maximum; the int cast limits a clip to about 24
        // days, far beyond any video.
        mSbEnd.setMax((int) mDuration);
        mSbStart.setProgress(0);
        mSbEnd.setProgress((int) Math.min(mDuration, MAX_CLIP_MS));
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags adjust the other bar and seek; the setProgress calls inside
                // keepRange come back with fromUser false and merely refresh the label, which
                // prevents endless recursion.
                if (fromUser) {
                    keepRange(seekBar == mSbStart);
                    mVideoView.seekTo(mSbStart.getProgress());
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        mSbStart.setOnSeekBarChangeListener(listener);
        mSbEnd.setOnSeekBarChangeListener(listener);
        showRange();
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
    }

    /**
     * Missing metadata counts as 0, while a non-numeric value throws NumberFormatException into
     * the catch above.
     */
    private static long parse(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    /**
     * 拖动一端时，另一端跟着移动，保证 起点 <= 终点 且片段不超过 30 秒。
     */
    private void keepRange(boolean startMoved) {
        // Example: start dragged to 40000 with end at 20000 moves end to 40000; start at 40000
        // with end at 80000 exceeds 30000, so end moves to 70000.
        int start = mSbStart.getProgress();
        int end = mSbEnd.getProgress();
        if (startMoved) {
            if (end < start) {
                mSbEnd.setProgress(start);
            } else if (end - start > MAX_CLIP_MS) {
                mSbEnd.setProgress((int) (start + MAX_CLIP_MS));
            }
        } else {
            if (end < start) {
                mSbStart.setProgress(end);
            } else if (end - start > MAX_CLIP_MS) {
                mSbStart.setProgress((int) (end - MAX_CLIP_MS));
            }
        }
    }

    private void showRange() {
        // Start 1500 and end 4000 display "1.5s - 4.0s（2.5秒）".
        mTvRange.setText(String.format("%.1fs - %.1fs（%.1f秒）", mSbStart.getProgress() / 1000f,
                mSbEnd.getProgress() / 1000f, (mSbEnd.getProgress() - mSbStart.getProgress()) / 1000f));
    }

    private void trim() {
        long start = mSbStart.getProgress();
        long end = mSbEnd.getProgress();
        // Clips shorter than one second are refused before any work starts.
        if (end - start < 1000) {
            ToastUtils.showShort("剪辑的视频不能短于1秒");
            return;
        }
        mVideoView.pause();
        showProgress("视频处理中...");
        // The timestamp in the name keeps each trim in a separate file inside the app's movies
        // folder.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        String destPath = new File(dir, "trimmedVideo_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // Muxing blocks on file I/O, so it runs off the UI thread and every UI update is posted
        // back with runOnUiThread.
        new Thread(() -> {
            try {
                // Progress values are milliseconds; multiplying by 1000 gives the microseconds
                // MediaExtractor uses.
                cut(mVideoPath, destPath, start * 1000, end * 1000, mRotation);
                runOnUiThread(() -> {
                    dismissProgress();
                    onTrimmed(destPath, end - start);
                });
            } catch (IOException | RuntimeException e) {
                runOnUiThread(() -> {
                    dismissProgress();
                    ToastUtils.showShort("视频处理失败，请重试或者选择其他视频");
                });
            }
        }).start();
    }

    private void onTrimmed(String path, long duration) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType("video/mp4");
        // The duration is the selected length in milliseconds, taken from the bars.
        media.setDuration(duration);
        media.setWidth(mWidth);
        media.setHeight(mHeight);
        media.setSize(new File(path).length());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // The EventBus post and the activity result carry the same one-item list, built in
        // PictureSelector's result format.
        EventBus.getDefault().post(new EventCropVideoComplete(list));
        setResult(RESULT_OK, PictureSelector.putIntentResult(list));
        finish();
    }

    /**
     * 把 [startUs, endUs] 之间的音视频样本原样写入新的 mp4，时间戳从 0 开始。
     * 起点对齐到之前最近的关键帧，所以实际片段可能略早开始。
     */
    static void cut(String src, String dest, long startUs, long endUs, int rotation) throws IOException {
        // Any exception, including runtime errors from the muxer, propagates to trim(), which
        // shows the failure toast; the finally block releases extractor and muxer on every path.
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dest, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // trackMap links each source track to its muxer track, with -1 for tracks that are
            // neither audio nor video; samples from those are skipped.
            int[] trackMap = new int[trackCount];
            // The copy buffer is at least 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any
            // selected track declares, so a single sample always fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            // The orientation hint has to be set before start(), or the muxer rejects it.
            muxer.setOrientationHint(rotation);
            muxer.start();
            // Seeking to the previous sync sample keeps the first video frame decodable; a 5 s
            // start with a key frame at 4.2 s begins at 4.2 s.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                long sampleUs = extractor.getSampleTime();
                // A negative size means no samples are left; the first sample past endUs also ends
                // the copy.
                if (info.size < 0 || sampleUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = sampleUs;
                }
                // Timestamps shift so the first copied sample sits at 0: with firstUs 4200000, a
                // sample at 6000000 is written at 1800000, and an earlier-stamped sample from
                // another track clamps to 0.
                info.presentationTimeUs = Math.max(0, sampleUs - firstUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                // Samples come interleaved from all selected tracks, so each one is routed through
                // trackMap.
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // stop() finalises the MP4; it runs only after a complete copy, since any exception
            // skips it.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping playback before super.onDestroy() frees the VideoView's player while the view
        // is still attached.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
