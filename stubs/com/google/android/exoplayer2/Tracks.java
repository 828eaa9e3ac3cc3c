// Stand-in for ExoPlayer's track groups (the stand-in player knows no tracks).
package com.google.android.exoplayer2;

public final class Tracks {
}
