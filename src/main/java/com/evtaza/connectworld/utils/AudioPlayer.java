package com.evtaza.connectworld.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one looping sound at a time, such as the ringing of a call.
 */
public class AudioPlayer {

    private static MediaPlayer mediaPlayer;

    /**
     * Stops any sound still playing, then loops the raw resource until stopAudio.
     */
    public static void playAudio(Context context, int rawResId) {
        stopAudio();
        mediaPlayer = MediaPlayer.create(context, rawResId);
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    public static boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
