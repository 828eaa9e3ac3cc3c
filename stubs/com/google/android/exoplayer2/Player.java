// Stand-in for ExoPlayer's Player: its playback states and listener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    @interface State {
    }

    /**
     * Empty here, unlike ExoPlayer's PositionInfo, which carries media-item index and positions.
     */
    final class PositionInfo {
    }

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }
}
