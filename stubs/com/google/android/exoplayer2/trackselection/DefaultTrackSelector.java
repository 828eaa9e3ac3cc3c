// Stand-in for ExoPlayer's track selector (the stand-in player selects no tracks).
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

public class DefaultTrackSelector {

    public DefaultTrackSelector(Context context) {
    }
}
