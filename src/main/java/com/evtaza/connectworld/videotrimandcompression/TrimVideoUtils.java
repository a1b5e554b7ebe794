/*
 * trim opens the source with MediaExtractor, registers each audio and video track with a
 * MediaMuxer writing MP4 to dst, and seeks to the start. It then copies samples in the extractor's
 * interleaved order, dropping each track once it passes the end time, and shifts the timestamps so
 * the output begins at zero. The extractor and muxer are released in finally whether or not the
 * copy worked, and any exception reaches the caller.
 */
package com.evtaza.connectworld.videotrimandcompression;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Copies the audio and video samples of a video between two times into a new MP4, without
 * re-encoding. The copy starts at the key frame at or before the start time, so it may begin a
 * little early.
 */
final class TrimVideoUtils {

    private TrimVideoUtils() {
    }

    static void trim(Context context, Uri src, File dst, long startMs, long endMs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, src, null);
            muxer = new MediaMuxer(dst.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps a source track index to its muxer track index. Skipped tracks keep 0 here, but
            // they are never selected, so their samples are never read.
            int[] trackMap = new int[extractor.getTrackCount()];
            // The buffer must hold the largest sample: 1 MiB at least, raised to the biggest
            // KEY_MAX_INPUT_SIZE of any copied track.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackMap.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) continue;
                extractor.selectTrack(i);
                trackMap[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                // The rotation is carried over as the muxer's orientation hint, which has to be
                // set before muxer.start.
                if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION))
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long endUs = endMs * 1000, firstUs = -1;
            // The seek comes after the tracks are selected, so it applies to all of them.
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Every addTrack has to happen before start.
            muxer.start();
            // readSampleData returns a negative size once no selected track has samples left,
            // which ends the loop.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                int track = extractor.getSampleTrackIndex();
                long timeUs = extractor.getSampleTime();
                if (timeUs > endUs) {
                    // This track is done; the others may still have samples before the end.
                    extractor.unselectTrack(track);
                    continue;
                }
                // firstUs is the time of the first copied sample of any track. For example, with
                // startMs 5000 and a key frame at 4.2 s, firstUs is 4,200,000 and a sample at
                // 4,233,000 is written at 33,000.
                if (firstUs < 0) firstUs = timeUs;
                info.offset = 0;
                // A sample of another track stamped a little before firstUs is clamped to 0 rather
                // than written with a negative time.
                info.presentationTimeUs = Math.max(0, timeUs - firstUs);
                // The extractor's sync flag becomes the muxer's key frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(trackMap[track], buffer, info);
                extractor.advance();
            }
            // If anything above throws, stop is skipped and only the releases in finally run.
            muxer.stop();
        } finally {
            extractor.release();
            // muxer is still null when setDataSource or the MediaMuxer constructor threw.
            if (muxer != null) muxer.release();
        }
    }
}
