// Stand-in for ExoPlayer's playback error of a kind; a source error carries the source's exception.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public final int type;

    ExoPlaybackException(int type, Exception cause) {
        super(cause.getMessage(), cause);
        this.type = type;
    }

    public Exception getSourceException() {
        // No TYPE_SOURCE check here, unlike ExoPlayer's version.
        return (Exception) getCause();
    }
}
