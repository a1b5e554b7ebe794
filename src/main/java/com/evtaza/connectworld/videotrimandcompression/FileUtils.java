package com.evtaza.connectworld.videotrimandcompression;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * A readable file path for a picked or captured video. A file uri gives its path; a content
     * uri gives the media store's DATA column when that file can be read, otherwise (documents,
     * other providers, scoped storage) a copy in the cache directory. Null when nothing can be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            int column = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(MediaStore.MediaColumns.DATA) : -1;
            if (column >= 0) path = cursor.getString(column);
        } catch (RuntimeException e) {
            Log.w(TAG, "no DATA column for " + uri, e);
        }
        if (path != null && new File(path).canRead()) return path;
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot read " + uri, e);
            copy.delete();
            return null;
        }
    }
}
