// Stand-in for ExoPlayer (a media player, not rebuilt here): it keeps its media source, surface,
// position and play state. prepare() loads the source on a loader thread and reports the state,
// or the error, to its listeners on the main looper. It decodes and shows nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private SurfaceView surfaceView;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private ExoPlaybackException playerError;
    private long position;

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            // The selector is ignored, while ExoPlayer's builder uses it to choose the tracks
            // played.
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    /** The media source the player was last given. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void prepare() {
        final MediaSource source = mediaSource;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            try {
                source.load();
                mainHandler.post(() -> setState(STATE_READY));
            } catch (Exception e) {
                mainHandler.post(() -> {
                    playerError = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, e);
                    for (Player.Listener listener : new ArrayList<>(listeners)) listener.onPlayerError(playerError);
                    setState(STATE_IDLE);
                });
            }
        }).start();
    }

    private void setState(int state) {
        playbackState = state;
        for (Player.Listener listener : new ArrayList<>(listeners)) listener.onPlaybackStateChanged(state);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public ExoPlaybackException getPlayerError() {
        return playerError;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(long positionMs) {
        position = positionMs == C.TIME_UNSET ? 0 : positionMs;
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        // The item index is dropped, while ExoPlayer seeks to that item of its playlist.
        seekTo(positionMs);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        // Always unset, even once ready, while ExoPlayer gives the known duration in milliseconds.
        return C.TIME_UNSET;
    }

    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public boolean isCurrentMediaItemSeekable() {
        // Always false, while ExoPlayer reports true for media it can seek in.
        return false;
    }

    /** The video format, unknown to a player that decodes nothing. */
    public Format getVideoFormat() {
        return null;
    }

    public void release() {
        listeners.clear();
        mediaSource = null;
        surfaceView = null;
        playbackState = STATE_IDLE;
    }
}
