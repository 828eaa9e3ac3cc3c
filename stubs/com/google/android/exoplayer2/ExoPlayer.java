// Stand-in for ExoPlayer (a media player, not rebuilt here): it keeps its media source, surface
// and play state, and on prepare() reads the whole source, then is ready. It decodes and shows
// nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public class ExoPlayer implements Player {
    private MediaSource mediaSource;
    private SurfaceView surfaceView;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    public static final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void prepare() {
        try {
            mediaSource.load();
            playbackState = STATE_READY;
        } catch (IOException e) {
            playbackState = STATE_IDLE;
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void release() {
        mediaSource = null;
        surfaceView = null;
        playbackState = STATE_IDLE;
    }
}
