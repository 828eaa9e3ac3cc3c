// Stand-in for ExoPlayer's BaseMediaSource: the media item and the data source it is read from.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BaseMediaSource implements MediaSource {
    private final DataSource.Factory dataSourceFactory;
    private final MediaItem mediaItem;

    protected BaseMediaSource(DataSource.Factory dataSourceFactory, MediaItem mediaItem) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /** Reads the media item's data whole into the sink; returns the number of bytes read. */
    protected long read(OutputStream sink) throws IOException {
        DataSource source = dataSourceFactory.createDataSource();
        long total = 0;
        try {
            source.open(new DataSpec(mediaItem.uri));
            byte[] buffer = new byte[8192];
            for (int read; (read = source.read(buffer, 0, buffer.length)) != -1; ) {
                sink.write(buffer, 0, read);
                total += read;
            }
        } finally {
            source.close();
        }
        return total;
    }
}
