package com.evtaza.connectworld.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to files so they can be compressed and uploaded like picked images.
 */
public class BitmapUtils {

    /**
     * Saves the bitmap as a JPEG in the app's cache folder and returns the file's path, or null
     * when it cannot be written.
     */
    public static String saveImage(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
