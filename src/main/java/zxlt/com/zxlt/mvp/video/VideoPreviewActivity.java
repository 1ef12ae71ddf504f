/*
 * Previews a picked video and turns it into a result for the screen that started it. start packs
 * the media, the video path and the watermark path into the intent, and initData reads them back
 * and offers either trimming in TrimVideoActivity or compressing here. The lifecycle methods keep
 * the VideoView playing, stopped and resumed at the saved position. Compression runs through
 * Mp4Composer and ends by setting RESULT_OK with a one-item media list. A trim finished elsewhere
 * comes back as an EventCropVideoComplete on the bus and ends the same way.
 */
package zxlt.com.zxlt.mvp.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import zxlt.com.zxlt.mvp.uitls.pictureselector.LocalMediaUtils;
import com.marvhong.videoeffect.mediacodec.VideoFormatMimeType;
import com.marvhong.videoeffect.mediacodec.composer.Mp4Composer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zxlt.com.zxlt.R;
import zxlt.com.zxlt.mvp.base.activity.BaseActivityNew;
import zxlt.com.zxlt.mvp.video.utils.VideoUtil;
import zxlt.com.zxlt.mvp.video.view.NormalProgressDialog;

public class VideoPreviewActivity extends BaseActivityNew implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {
    private static final String TAG = "zzj";
    private VideoView mVideoView;
    private String video_path = "";
    private ImageView iv_play;
    /**
     * Playback position in milliseconds saved by onPause; -1 means there is nothing to restore.
     */
    private int mPositionWhenPaused = -1;
    private ImageView picture_left_back;
    private static Context mContext;
    private RelativeLayout pic_rl_bottom;
    private TextView pic_tv_remind, pic_tv_clip;
    private LocalMedia myMedia;
    private String watermarkPath;
    /**
     * Kept as a field so onDestroy and the completion and failure callbacks can cancel the job.
     */
    private Mp4Composer mp4Composer;

    /**
     * 启动视频播放界面
     */
    public static void start(Activity context, LocalMedia localMedia, String trimmedVideoPath, String watermarkPath, int requestCode) {
        // These extra keys must match the ones initData reads. The caller gets the outcome in
        // onActivityResult under requestCode once onResult has set RESULT_OK.
        mContext = context;
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("myMedia", localMedia);
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtras(mBundle);
        intent.putExtra("video_path", trimmedVideoPath);
        intent.putExtra("watermark", watermarkPath);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        myMedia = intent.getParcelableExtra("myMedia");
        video_path = intent.getStringExtra("video_path");
        watermarkPath = intent.getStringExtra("watermark");
        picture_left_back = (ImageView) findViewById(R.id.picture_left_back);
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setBackgroundColor(Color.BLACK);
        iv_play = findViewById(R.id.iv_play);
        pic_rl_bottom = findViewById(R.id.pic_rl_bottom);
        pic_tv_remind = findViewById(R.id.pic_tv_remind);
        pic_tv_clip = findViewById(R.id.pic_tv_clip);

        pic_rl_bottom.setVisibility(View.VISIBLE);
        // Durations above 30500 force a trim, so both labels lead to TrimVideoActivity. In that
        // case the left label holds the notice, and onClick ignores taps on it because it only
        // reacts when that text is 剪辑. At or below 30500 the left label offers an optional trim
        // and the right label, 完成, starts compression.
        if (myMedia.getDuration() > 30500L) {
            //大于最大时间，需要裁剪
            pic_tv_remind.setText("只能发布30秒内的视频，需进行剪辑");
            pic_tv_clip.setText("剪辑");
        } else {
            pic_tv_remind.setText("剪辑");
            pic_tv_clip.setText("完成");
        }
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        picture_left_back.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        pic_tv_remind.setOnClickListener(this);
        pic_tv_clip.setOnClickListener(this);


    }


    /**
     * The path is set again on every start because onPause calls stopPlayback, which releases the
     * player. onResume runs after onStart, so its seek lands on the freshly opened video.
     */
    @Override
    public void onStart() {
        // Play Video
        mVideoView.setVideoPath(video_path);
        mVideoView.start();
        super.onStart();
    }


    @Override
    public void onResume() {
        // Restores the position saved by onPause and resets the marker so that a later resume
        // without a pause does not jump back.
        if (mPositionWhenPaused >= 0) {
            mVideoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // Stop video when the activity is pause.
        mPositionWhenPaused = mVideoView.getCurrentPosition();
        mVideoView.stopPlayback();

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Closes any loading dialog left from compression and cancels an unfinished composer job
        // before the activity goes away.
        NormalProgressDialog.stopLoading();
        mVideoView = null;
        iv_play = null;
        if (mp4Composer != null) {
            mp4Composer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        return false;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.picture_left_back) {
            finish();
        } else if (id == R.id.iv_play) {
            mVideoView.start();
            iv_play.setVisibility(View.INVISIBLE);
        } else if (id == R.id.pic_tv_remind) {
            if ("剪辑".equals(pic_tv_remind.getText().toString().trim())) {
                Log.w(TAG, "左--剪辑");
                TrimVideoActivity.startActivity(this, video_path, watermarkPath);
            }
        } else if (id == R.id.pic_tv_clip) {
            String clipText = pic_tv_clip.getText().toString().trim();
            if ("剪辑".equals(clipText)) {
                Log.w(TAG, "右--剪辑");
                TrimVideoActivity.startActivity(this, video_path, watermarkPath);
            }
            // Compresses the original media file at myMedia's path, not video_path, using the
            // width, height and duration recorded in the LocalMedia.
            if ("完成".equals(clipText)) {
                Log.w(TAG, "右--完成");
                Log.i("yitu-------", "media.toString: " + myMedia.toString());
                //开始压缩视频
                compressVideoMediaCodec(myMedia.getPath(), myMedia.getWidth(), myMedia.getHeight(), myMedia.getDuration());
            }

        }
    }


    /**
     * Start time of the current compression, used only to log the elapsed whole seconds on
     * completion.
     */
    private long current;

    /**
     * Shows a loading dialog, pauses playback, works out the output size from the file's metadata,
     * and starts an asynchronous job that writes an AVC file at 1,000,000 bps to a new path from
     * VideoUtil. A zero srcDuration is replaced by the file's own duration metadata.
     */
    private void compressVideoMediaCodec(String srcPath, final int srcWidth, final int srcHeight, long srcDuration) {

        NormalProgressDialog.showLoading(this, "视频上传处理中...", false);
        videoPause();
        final int outWidth;
        final int outHeight;
        //获取视频的旋转角度、高、宽
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(srcPath);
        String mOriginalHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String mOriginalWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

        final long finalDuration;
        if (srcDuration == 0) {
            finalDuration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } else {
            finalDuration = srcDuration;
        }
        Log.i("yitu-------", "mOriginalWidth: " + mOriginalWidth);
        Log.i("yitu-------", "mOriginalHeight: " + mOriginalHeight);
        Log.i("yitu-------", "rotation: " + rotation);
        float originalWidthH = Float.valueOf(mOriginalWidth);
        float originalHeightH = Float.valueOf(mOriginalHeight);
        // 校正原始数据，宽/高
        if("90".equals(rotation)){
            if(originalWidthH>originalHeightH){ //宽高反向 转回正向
                outWidth = (int) originalHeightH;
                outHeight = (int) originalWidthH;
            }else {
                outWidth = srcWidth;
                outHeight = srcHeight;
            }
        }else if("270".equals(rotation)){
            if(originalWidthH>originalHeightH){
                outWidth = (int) originalHeightH;
                outHeight = (int) originalWidthH;
            }else {
                outWidth = srcWidth;
                outHeight = srcHeight;
            }
        }else {
            if(originalWidthH>originalHeightH){
                outWidth = (int) originalWidthH;
                outHeight = (int) originalHeightH;
            }else {
                outWidth = srcWidth;
                outHeight = srcHeight;
            }
        }


        final int outWidth2;
        final int outHeight2;
        // The longer side is capped at 960 and the other side is scaled with integer arithmetic to
        // keep the aspect ratio. Landscape 1920x1080 becomes 960 by 1080*960/1920 = 540, portrait
        // 1080x1920 becomes 540x960, and 640x480 stays unchanged.
        if (outWidth > outHeight) {
            //横屏模式
            if (outWidth > 960) {
                outWidth2 = 960;
                outHeight2 = outHeight * outWidth2 / outWidth;
            } else {
                outWidth2 = outWidth;
                outHeight2 = outHeight;
            }

        } else {
            //竖屏模式
            if (outHeight > 960) {
                outHeight2 = 960;
                outWidth2 = outWidth * outHeight2 / outHeight;
            } else {
                outWidth2 = outWidth;
                outHeight2 = outHeight;
            }
        }

        final String destPath = VideoUtil.getTrimmedVideoPath(this, "small_video/trimmedVideo", "trimmedVideo_");
        current = System.currentTimeMillis();
        mp4Composer = new Mp4Composer(srcPath, destPath)
                .size(outWidth2, outHeight2)    // 设置输出分辨率
                .videoFormatMimeType(VideoFormatMimeType.AVC)
                .videoBitrate(1 * 1000 * 1000)
                .listener(new Mp4Composer
                        .Listener() {       // 监听事件
                    @Override
                    public void onProgress(double progress) {
                        Log.d(TAG, "onProgress = " + progress);
                    }

                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "总用时: " + (System.currentTimeMillis() - current) / 1000);
                        // The composer's callbacks are handed to the UI thread before they touch
                        // the dialog, the result or finish.
                        runOnUiThread(() -> {
                            NormalProgressDialog.stopLoading();
                            Log.d(TAG, "onCompleted()");
                            // The result carries the compressed file's path together with the
                            // duration worked out above, not one measured from the output.
                            LocalMedia eventVideo = LocalMediaUtils.create(destPath, finalDuration, 0, "video/mp4");
                            List<LocalMedia> localMediaList = new ArrayList<>();
                            localMediaList.add(eventVideo);
                            onResult(localMediaList);
                            if (mp4Composer != null) {
                                mp4Composer.cancel();
                            }
                            finish();
                        });
                    }

                    @Override
                    public void onCanceled() {
                        // A cancel, including the one onDestroy issues, only closes the loading
                        // dialog and sets no result.
                        runOnUiThread(() -> NormalProgressDialog.stopLoading());
                    }

                    @Override
                    public void onFailed(final Exception e) {
                        Log.e(TAG, "onFailed() " + e.getMessage());
                        // After a failure the activity stays open with 完成 still shown, so the user
                        // can retry or go back.
                        runOnUiThread(() -> {
                            NormalProgressDialog.stopLoading();
                            ToastUtils.showShort("视频处理失败，请重试或者选择其他视频");
                            if (mp4Composer != null) {
                                mp4Composer.cancel();
                            }
                        });
                    }
                })
                .start();
    }


    /**
     * Receives the media list from a finished trim and returns it to the caller the way
     * compression does, through onResult and then finish. ThreadMode.MAIN keeps setResult and
     * finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCropVideoComplete(EventCropVideoComplete event) {
        onResult(event.getLocalMedia());
        finish();
    }


    /**
     * 成功回调
     */
    protected void onResult(List<LocalMedia> selectList) {
        // PictureSelector.putIntentResult wraps the list in an Intent, and setting that Intent
        // with RESULT_OK is what the caller's onActivityResult reads.
        Intent intent = PictureSelector.putIntentResult(selectList);
        setResult(RESULT_OK, intent);
    }


    private void videoPause() {
        // Skips the pause once onDestroy has cleared mVideoView, and also when nothing is playing.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // When playback ends the play button reappears, and tapping it restarts the video and
        // hides the button again. The null check covers a completion that arrives after onDestroy
        // cleared the field.
        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // The view starts with a black background so the empty surface is hidden. Once the first
        // frame renders, the background is made transparent so the video shows through, and
        // returning true marks that info event as handled.
        mp.setOnInfoListener((mp1, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mVideoView.setBackgroundColor(0x00000000);
                return true;
            }
            return false;
        });

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.picture_activity_video_play_copy;
    }

    /**
     * 是否使用eventbus
     */
    @Override
    public boolean useEventBus() {
        // Returns true so the onCropVideoComplete subscriber receives events.
        return true;
    }
}
