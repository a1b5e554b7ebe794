package com.evtaza.connectworld.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Media source factories for the feed players. Remote media is read through one disk cache shared
 * by the whole process, so a video watched once plays again without downloading.
 */
public class ExoplayerUtils {

    private static final long CACHE_SIZE = 100L * 1024 * 1024;

    // A cache folder may be opened by one SimpleCache only, so it is created once per process.
    private static SimpleCache simpleCache;

    /**
     * 1 for media on a server (http or https), 0 for a local file or content uri.
     */
    public static int fileLocationType(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) ? 1 : 0;
    }

    public ProgressiveMediaSource.Factory getCachedMediaSourceFactory(Context context, CacheDataSource.EventListener listener) {
        CacheDataSource.Factory factory = new CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setEventListener(listener);
        return new ProgressiveMediaSource.Factory(factory);
    }

    public ProgressiveMediaSource.Factory getDefaultMediaSourceFactory(Context context) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context));
    }

    public static void showAlertDialog(int titleRes, int messageRes, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static synchronized SimpleCache getCache(Context context) {
        if (simpleCache == null) {
            Context app = context.getApplicationContext();
            simpleCache = new SimpleCache(new File(app.getCacheDir(), "media"),
                    new LeastRecentlyUsedCacheEvictor(CACHE_SIZE), new ExoDatabaseProvider(app));
        }
        return simpleCache;
    }
}
