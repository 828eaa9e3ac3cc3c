// Stand-in for ExoPlayer's MediaSource: media the player prepares by loading it.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.io.IOException;

public interface MediaSource {

    MediaItem getMediaItem();

    /** Loads the media; returns the number of bytes read. */
    long load() throws IOException;
}
