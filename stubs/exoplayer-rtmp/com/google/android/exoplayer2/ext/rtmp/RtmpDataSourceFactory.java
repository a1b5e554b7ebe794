// Stand-in for ExoPlayer's RTMP extension (com.google.android.exoplayer:extension-rtmp, not served
// here). There is no RTMP client, so every source fails to open with an IOException, which the
// player reports through its error callback.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    @Override
    public DataSource createDataSource() {
        return new BaseDataSource(true) {
            @Override
            public long open(DataSpec dataSpec) throws IOException {
                transferInitializing(dataSpec);
                throw new IOException("RTMP is not available here: " + dataSpec.uri);
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                throw new IOException("RTMP source is not open");
            }

            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public void close() {
            }
        };
    }
}
