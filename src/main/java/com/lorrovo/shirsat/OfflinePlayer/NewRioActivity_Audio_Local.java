/*
 * Reuses the whole offline playback flow of its parent and changes only the layout that onCreate
 * inflates.
 */
package com.lorrovo.shirsat.OfflinePlayer;

import com.lorrovo.shirsat.R;

/**
 * The offline audio player: the video player with the audio surface.
 */
public class NewRioActivity_Audio_Local extends NewRioActivity_Local {

    @Override
    protected int layout() {
        return R.layout.new_rio_activity_audio_local;
    }
}
