// Stand-in for ExoPlayer's ProgressiveMediaSource: media read whole from one data source.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.OutputStream;

public final class ProgressiveMediaSource extends BaseMediaSource {

    private ProgressiveMediaSource(DataSource.Factory dataSourceFactory, MediaItem mediaItem) {
        super(dataSourceFactory, mediaItem);
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(dataSourceFactory, mediaItem);
        }
    }

    @Override
    public long load() throws IOException {
        // Every byte is read and thrown away, while ExoPlayer's progressive source extracts the
        // samples and buffers them for playback.
        return read(OutputStream.nullOutputStream());
    }
}
