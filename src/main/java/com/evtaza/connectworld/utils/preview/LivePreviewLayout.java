package com.evtaza.connectworld.utils.preview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evtaza.connectworld.databinding.LivePreviewLayoutBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Small muted window playing a user's live stream (rtmp or http), such as the host's live in a
 * chat. The player exists from setSource until the view leaves the window.
 */
public class LivePreviewLayout extends FrameLayout {

    private LivePreviewLayoutBinding binding;
    private SimpleExoPlayer player;
    private String source;

    public LivePreviewLayout(Context context) {
        super(context);
        init();
    }

    public LivePreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivePreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = LivePreviewLayoutBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.playerView.setUseController(false);
    }

    /**
     * Plays the stream at url, muted and looping; the same url again keeps the running playback. A
     * null or empty url stops it.
     */
    public void setSource(String url) {
        if (TextUtils.isEmpty(url)) {
            source = null;
            release();
            return;
        }
        if (url.equals(source) && player != null) {
            return;
        }
        source = url;
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVolume(0f);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            binding.playerView.setPlayer(player);
        }
        // The default data source reads http, files and, when the rtmp extension is present, rtmp.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(getContext()))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Playback given up on detach resumes when the view comes back.
        if (source != null && player == null) {
            String url = source;
            source = null;
            setSource(url);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    private void release() {
        if (player != null) {
            binding.playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
