// Stand-in for SVGAPlayer-Android's SVGAParser: it loads an animation file from a URL on a
// background thread and hands it over on the main thread. The file is not decoded (no SVGA
// renderer here); an unreachable or empty file is an error.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final SVGAParser shared = new SVGAParser();

        public SVGAParser shareParser() {
            return shared;
        }
    }

    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Nothing to set up: this stand-in keeps no file cache. */
    public void init(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        IO.execute(() -> {
            long size = 0;
            try (InputStream in = url.openStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) size += n;
            } catch (Exception e) {
                size = 0;
            }
            boolean loaded = size > 0;
            main.post(() -> {
                if (loaded) callback.onComplete(new SVGAVideoEntity());
                else callback.onError();
            });
        });
    }
}
