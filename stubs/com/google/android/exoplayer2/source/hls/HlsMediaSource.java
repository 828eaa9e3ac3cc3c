// Stand-in for ExoPlayer's HLS media source: loading it reads the stream's playlist, which must
// be an HLS playlist.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class HlsMediaSource implements MediaSource {
    private final DataSource.Factory dataSourceFactory;
    private final MediaItem mediaItem;

    private HlsMediaSource(DataSource.Factory dataSourceFactory, MediaItem mediaItem) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaItem = mediaItem;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(dataSourceFactory, mediaItem);
        }
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public long load() throws IOException {
        DataSource source = dataSourceFactory.createDataSource();
        ByteArrayOutputStream playlist = new ByteArrayOutputStream();
        try {
            source.open(new DataSpec(mediaItem.uri));
            byte[] buffer = new byte[8192];
            for (int read; (read = source.read(buffer, 0, buffer.length)) != -1; ) {
                playlist.write(buffer, 0, read);
            }
        } finally {
            source.close();
        }
        if (!playlist.toString(StandardCharsets.UTF_8.name()).startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + mediaItem.uri);
        }
        return playlist.size();
    }
}
