/*
 * Plays a local video given by the "path" extra in a full-screen, immersive VideoView with
 * standard media controls. When the player is prepared, the view is resized to fit inside mFlVideo
 * without distorting the picture. When playback ends, a play button appears that restarts it.
 * Playback pauses in onPause and stops in onDestroy, and the back view finishes the activity.
 */
package com.evtaza.connectworld.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evtaza.connectworld.R;
import com.evtaza.connectworld.base.BaseCallActivity;

public class VideoPreviewActivity extends BaseCallActivity  implements View.OnClickListener {

    private String mVideoPath;
    VideoView mVideoView;
    FrameLayout mFlVideo;
    ImageView mIvPlay;
    ImageView backView;
    private String mVideoThumb;
    private MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        mVideoPath = getIntent().getStringExtra("path");
        mVideoView = findViewById(R.id.videoView);
        mFlVideo = findViewById(R.id.fl);
        mIvPlay = findViewById(R.id.iv_play);
        backView = findViewById(R.id.backView);
        mediaController = new MediaController(this);
        backView.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);
        initView();
    }

    /**
     * The listeners are attached before videoStart; VideoView keeps the start request and begins
     * playback once preparation completes.
     */
    protected void initView() {
        mVideoView.setMediaController(mediaController);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                // The controller is anchored only once the player is prepared.
                mediaController.setAnchorView(mVideoView);

                // Fit the video inside the container while keeping its aspect ratio
                ViewGroup.LayoutParams videoViewParams = mVideoView.getLayoutParams();
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                float videoProportion = (float) videoWidth / (float) videoHeight;
                int screenWidth = mFlVideo.getWidth();
                int screenHeight = mFlVideo.getHeight();
                float screenProportion = (float) screenWidth / (float) screenHeight;

                // A 1920×1080 video (ratio about 1.78) in a 1080×1920 container (about 0.56) is
                // relatively wider, so it gets width 1080 and height 1080/1.78, about 607. A
                // relatively taller video instead takes the full height.
                if (videoProportion > screenProportion) {
                    videoViewParams.width = screenWidth;
                    videoViewParams.height = (int) ((float) screenWidth / videoProportion);
                } else {
                    videoViewParams.width = (int) (videoProportion * (float) screenHeight);
                    videoViewParams.height = screenHeight;
                }
                mVideoView.setLayoutParams(videoViewParams);
                Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
            }
        });
        // When playback ends, the play button reappears so the user can restart the video.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mIvPlay.setVisibility(View.VISIBLE);
            }
        });
        videoStart();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backView) {
            finish();
        } else if (id == R.id.iv_play) {
            // The play button is hidden before playback restarts.
            mIvPlay.setVisibility(View.GONE);
            videoStart();
        }
    }

    public void videoStart() {
        mVideoView.start();
    }

    public void videoPause() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    public void videoDestroy() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // API 19 and above get sticky immersive mode, which hides both the navigation and status
        // bars; older versions only hide the status bar. This is reapplied on every onStart.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground and is not resumed
        // automatically.
        videoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback after the base class has been destroyed.
        videoDestroy();
    }

}
