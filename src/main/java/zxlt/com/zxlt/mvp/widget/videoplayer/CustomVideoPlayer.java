/*
 * Extends JzvdStd with a persistent mute toggle, a trimmed rounded look on small screens, and
 * looped fullscreen playback. The volume button and onStatePrepared both read the "isVoiceOpen"
 * preference through SPUtils and push it to the media interface held by JZMediaManager: a stored
 * true gives volume 0 and false gives full volume. The static display type switches between
 * crop-fill in small views and adapter mode in fullscreen. The static fullscreen orientation is
 * taken from setVideoOrientation whenever a video starts.
 */
package zxlt.com.zxlt.mvp.widget.videoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SPUtils;

import zxlt.com.zxlt.R;

public class CustomVideoPlayer extends JzvdStd {
    private ImageView voiceOpen;
    private boolean isVoiceOpen = true;


    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The layout from getLayoutId must contain iv_volume, since both setUp methods and the
        // click handler use this view.
        voiceOpen = findViewById(R.id.iv_volume);
        voiceOpen.setSelected(SPUtils.getInstance().getBoolean("isVoiceOpen"));
        voiceOpen.setOnClickListener(v -> {
            // Flips the stored flag and applies the matching volume at once if a media interface
            // exists; otherwise onStatePrepared applies it later.
            if (!SPUtils.getInstance().getBoolean("isVoiceOpen")) {
                SPUtils.getInstance().put("isVoiceOpen", true);
                if (JZMediaManager.instance().jzMediaInterface != null) {
                    JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
                }

            } else {
                SPUtils.getInstance().put("isVoiceOpen", false);
                if (JZMediaManager.instance().jzMediaInterface != null) {
                    JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
                }

            }
            // Re-reads the flag so the button's selected state matches what was stored.
            voiceOpen.setSelected(SPUtils.getInstance().getBoolean("isVoiceOpen"));
        });

    }


    @Override
    public void setUp(String url, String title, int screen) {
        // The media interface is installed before the base setUp, so this player uses
        // JZMediaIjkplayer.
        this.setMediaInterface(new JZMediaIjkplayer());
        super.setUp(url, title, screen);
        // This flag is static, so setting it here affects every player instance.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // Only the normal and list screens are trimmed; fullscreen keeps its controls.
        if (currentScreen == SCREEN_WINDOW_NORMAL || currentScreen == SCREEN_WINDOW_LIST) {
            titleTextView.setVisibility(View.INVISIBLE);
            voiceOpen.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
            currentTimeTextView.setVisibility(INVISIBLE);
            totalTimeTextView.setVisibility(INVISIBLE);
            // Outline clipping with a 10 px corner radius applies only above API 21.
            if (android.os.Build.VERSION.SDK_INT > 21) {
                setOutlineProvider(new JzViewOutlineProvider(10));
                setClipToOutline(true);
            }
            // The display type is static, so each small-screen setup resets it to crop-fill after
            // fullscreen switched it to adapter.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        if (currentScreen == SCREEN_WINDOW_NORMAL || currentScreen == SCREEN_WINDOW_LIST) {
            titleTextView.setVisibility(View.INVISIBLE);
            voiceOpen.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
            currentTimeTextView.setVisibility(INVISIBLE);
            totalTimeTextView.setVisibility(INVISIBLE);
            if (android.os.Build.VERSION.SDK_INT > 21) {
                setOutlineProvider(new JzViewOutlineProvider(10));
                setClipToOutline(true);
            }
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        }
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        // Applies the stored choice each time a video becomes prepared: false gives volume 1, true
        // gives 0.
        if (SPUtils.getInstance().getBoolean("isVoiceOpen") == false) {
            if (JZMediaManager.instance().jzMediaInterface != null) {
                JZMediaManager.instance().jzMediaInterface.setVolume(1, 1);
            }

        } else {
            if (JZMediaManager.instance().jzMediaInterface != null) {
                JZMediaManager.instance().jzMediaInterface.setVolume(0, 0);
            }

        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_video_player_custom;
    }

    private int screenOrientation;

    @Override
    public void startVideo() {
        // screenOrientation stays 0 until setVideoOrientation is called, so that call must come
        // before startVideo to take effect.
        Jzvd.FULLSCREEN_ORIENTATION = screenOrientation;
        // In fullscreen the start steps run here in order: texture view, transient audio focus,
        // the keep-screen-on flag, data source and list position on the shared manager, then
        // preparing.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            Log.d(TAG, "startVideo [" + this.hashCode() + "] ");
            initTextureView();
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            JZMediaManager.setDataSource(jzDataSource);
            JZMediaManager.instance().positionInList = positionInList;
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // Fullscreen uses the adapter display type; playOnThisJzvd switches back to crop-fill when
        // playback returns to this view.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
    }


    @Override
    public void playOnThisJzvd() {
        super.playOnThisJzvd();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);

    }

    @Override
    public void onAutoCompletion() {
        // Completion in fullscreen calls startVideo again, so fullscreen playback loops; other
        // screens keep the base behaviour.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            startVideo();//重新开始播放
        } else {
            super.onAutoCompletion();
        }
    }

    public void setVideoOrientation(int videoOrientation) {
        this.screenOrientation = videoOrientation;
    }
}
