// Stand-in for ExoPlayer's constants (Google's Maven repository is not to be had here).
package com.google.android.exoplayer2;

public final class C {
    public static final int LENGTH_UNSET = -1;
}
