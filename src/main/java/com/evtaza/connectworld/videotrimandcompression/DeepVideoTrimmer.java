/*
 * Lets the user pick a part of a video and trims it. The VideoView in videoLoader plays the video;
 * until it is prepared, duration stays 0 and every control returns early. The range bar reports
 * fractions, which are turned into startMs and endMs, while the handlerTop seek bar scrubs inside
 * that range. Playback is followed by a 100 ms tick on the main handler that stops at endMs.
 * Trimming copies the range to a cache file on a new thread through TrimVideoUtils.trim.
 */
package com.evtaza.connectworld.videotrimandcompression;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.evtaza.connectworld.databinding.ViewTimeLineBinding;
import com.evtaza.connectworld.videotrimandcompression.interfaces.OnTrimVideoListener;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * The trimming view (view_time_line): plays the video, shows its frames under a range bar that
 * picks the start and end, and on send writes the chosen part to a new file in the cache
 * directory off the UI thread, reporting to the OnTrimVideoListener.
 */
public class DeepVideoTrimmer extends FrameLayout {
    private static final String TAG = "DeepVideoTrimmer";
    // The shortest part that can be picked, in ms.
    private static final int MIN_RANGE_MS = 1000;

    private final ViewTimeLineBinding binding;
    /**
     * Bound to the main looper, so the tick and the re-enabling of the send button run on the UI
     * thread even when posted from the trim thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTrimVideoListener listener;
    private Uri src;
    // All in ms; duration stays 0 until the video is prepared.
    private int duration, startMs, endMs;

    // While playing: shows the position and stops at the end of the range.
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            int position = binding.videoLoader.getCurrentPosition();
            // On reaching the range end, playback pauses and rewinds to startMs, and the tick is
            // not posted again.
            if (position >= endMs) {
                pause();
                binding.videoLoader.seekTo(startMs);
                position = startMs;
            } else {
                handler.postDelayed(this, 100);
            }
            showPosition(position);
        }
    };

    public DeepVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTimeLineBinding.inflate(LayoutInflater.from(context), this, true);
        binding.videoLoader.setOnPreparedListener(this::onVideoPrepared);
        // Fires only when playback reaches the real end of the file, that is when endMs equals
        // duration, and it rewinds to the start of the range.
        binding.videoLoader.setOnCompletionListener(mp -> {
            pause();
            binding.videoLoader.seekTo(startMs);
            showPosition(startMs);
        });
        binding.layoutSurfaceView.setOnClickListener(v -> {
            if (binding.videoLoader.isPlaying()) pause();
            else play();
        });
        binding.timeLineBar.setOnRangeSeekBarListener(this::onRangeChanged);
        binding.handlerTop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showPosition's own setProgress calls also arrive here with fromUser false;
                // skipping them keeps those calls from seeking the video again.
                if (!fromUser || duration == 0) return;
                // Scrubbing stays inside the range; with startMs 2000, endMs 8000 and progress
                // 9500, it seeks to 8000.
                int position = Math.max(startMs, Math.min(progress, endMs));
                binding.videoLoader.seekTo(position);
                showPosition(position);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.sendVideo.setOnClickListener(v -> trim());
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri uri) {
        src = uri;
        // The uri's path is read as a file path; File.length returns 0 when no file exists there.
        binding.textSize.setText(Formatter.formatShortFileSize(getContext(), new File(uri.getPath()).length()));
        // Preparing is asynchronous, and the range is set up later in onVideoPrepared.
        binding.videoLoader.setVideoURI(uri);
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // The VideoView prepares again after its surface comes back; the range stays.
        if (duration > 0) {
            binding.videoLoader.seekTo(startMs);
            return;
        }
        duration = binding.videoLoader.getDuration();
        endMs = duration;
        binding.handlerTop.setMax(duration);
        // The smallest gap between thumbs as a fraction: a 4000 ms video gives 0.25, and any video
        // under 1000 ms gives 1, so the whole video must be picked.
        binding.timeLineBar.setMinGap(Math.min(1f, MIN_RANGE_MS / (float) duration));
        binding.timeLineView.setVideo(src);
        showSelection();
        showPosition(0);
    }

    private void onRangeChanged(float start, float end, int thumb) {
        if (duration == 0) return;
        pause();
        // With duration 60000 and start 0.25, startMs is 15000.
        startMs = (int) (start * duration);
        endMs = (int) (end * duration);
        // The video shows the frame under the moved thumb.
        int position = thumb == 0 ? startMs : endMs;
        binding.videoLoader.seekTo(position);
        // timeVideoView takes fractions of the whole video, not ms.
        binding.timeVideoView.setRange(start, end);
        showPosition(position);
        showSelection();
    }

    private void play() {
        if (duration == 0) return;
        int position = binding.videoLoader.getCurrentPosition();
        // Outside the range, including after the tick stopped at endMs, playback starts again from
        // startMs.
        if (position < startMs || position >= endMs) binding.videoLoader.seekTo(startMs);
        binding.videoLoader.start();
        binding.iconVideoPlay.setVisibility(GONE);
        handler.post(progressTick);
    }

    private void pause() {
        // The pending tick is removed first so it cannot resume tracking after the pause.
        handler.removeCallbacks(progressTick);
        binding.videoLoader.pause();
        binding.iconVideoPlay.setVisibility(VISIBLE);
    }

    private void showPosition(int position) {
        binding.handlerTop.setProgress(position);
        binding.timeVideoView.setProgress(position / (float) duration);
        binding.textTime.setText(time(position));
    }

    private void showSelection() {
        binding.textTimeSelection.setText(time(startMs) + " - " + time(endMs));
    }

    private void trim() {
        if (duration == 0 || listener == null) return;
        pause();
        // Disabled until the worker finishes, so a second tap cannot start another trim.
        binding.sendVideo.setEnabled(false);
        listener.trimStarted();
        Context context = getContext();
        Uri source = src;
        // The fields are copied to locals so the worker keeps the range chosen at the time of the
        // tap, even if the user moves the thumbs afterwards.
        long start = startMs, end = endMs;
        File out = new File(context.getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            boolean done = false;
            try {
                TrimVideoUtils.trim(context, source, out, start, end);
                done = true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "trim failed", e);
                // On failure, any partly written output file is deleted.
                out.delete();
            }
            // Only the button update is posted to the main thread; the listener calls below run on
            // the worker thread.
            handler.post(() -> binding.sendVideo.setEnabled(true));
            if (done) listener.getResult(Uri.fromFile(out));
            else listener.cancelAction();
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(progressTick);
        super.onDetachedFromWindow();
    }

    private static String time(int ms) {
        // For example, 125400 ms gives "02:05". Minutes do not wrap at 60, so 3725000 ms gives
        // "62:05".
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
