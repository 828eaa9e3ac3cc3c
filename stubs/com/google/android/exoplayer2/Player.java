// Stand-in for ExoPlayer's Player: its playback states.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
}
