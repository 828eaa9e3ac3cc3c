// Stand-in for ExoPlayer's HLS media source: loading it reads the stream's playlist, which must
// be an HLS playlist.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class HlsMediaSource extends BaseMediaSource {

    private HlsMediaSource(DataSource.Factory dataSourceFactory, MediaItem mediaItem) {
        super(dataSourceFactory, mediaItem);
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
    public long load() throws IOException {
        ByteArrayOutputStream playlist = new ByteArrayOutputStream();
        // Only the playlist is fetched, while ExoPlayer's HLS source goes on to load the media
        // segments it lists.
        read(playlist);
        if (!playlist.toString(StandardCharsets.UTF_8.name()).startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + getMediaItem().uri);
        }
        return playlist.size();
    }
}
