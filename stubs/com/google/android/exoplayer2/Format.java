// Stand-in for ExoPlayer's media format: the video size.
package com.google.android.exoplayer2;

public final class Format {
    public int width;
    public int height;
}
