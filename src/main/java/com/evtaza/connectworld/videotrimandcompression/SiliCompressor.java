/*
 * Plain stand-in for the SiliCompressor video compressor. Compressing means transcoding (a
 * MediaCodec decoder/encoder chain), and no served package does that here, so compressVideo hands
 * back a playable copy of the video, unchanged in size, in the destination directory.
 */
package com.evtaza.connectworld.videotrimandcompression;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;

public class SiliCompressor {
    private static final SiliCompressor INSTANCE = new SiliCompressor();

    public static SiliCompressor with(Context context) {
        return INSTANCE;
    }

    /**
     * Returns the path of the new file in destinationDir, or the source path when it cannot be
     * copied. URISyntaxException belongs to the signature its caller catches.
     */
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        File out = new File(destinationDir, "VID_" + System.currentTimeMillis() + ".mp4");
        try (FileChannel in = new FileInputStream(videoFilePath).getChannel(); FileChannel to = new FileOutputStream(out).getChannel()) {
            for (long done = 0, size = in.size(); done < size; ) done += in.transferTo(done, size - done, to);
            return out.getPath();
        } catch (IOException e) {
            Log.e("SiliCompressor", "copy failed, keeping " + videoFilePath, e);
            out.delete();
            return videoFilePath;
        }
    }
}
