// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain video player stand-in
// that keeps the player's state (prepared, play-when-ready, position) and tells its listeners; no
// media is loaded, decoded or drawn, and the position only moves by seekTo.
package com.google.android.exoplayer2;

import android.content.Context;
import android.view.SurfaceView;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only player state: play-when-ready, a position moved only by seekTo, and a playback state
 * reported to listeners. Unlike ExoPlayer, nothing plays and created messages are never delivered.
 */
public class SimpleExoPlayer implements Player {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<PlayerMessage> messages = new ArrayList<>();
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private SurfaceView surfaceView;

    SimpleExoPlayer() {}

    public static final class Builder {
        public Builder(Context context) {}

        public Builder setTrackSelector(TrackSelector trackSelector) {
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    public void prepare(MediaSource mediaSource) {
        positionMs = 0;
        // Goes straight to READY, whereas ExoPlayer first passes through BUFFERING while loading.
        setPlaybackState(STATE_READY);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        notifyIsPlaying(wasPlaying);
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getDuration() {
        // Always unknown here, unlike ExoPlayer, which reports the media's length once loaded.
        return C.TIME_UNSET;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    public void clearVideoSurface() {
        surfaceView = null;
    }

    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public PlayerMessage createMessage(PlayerMessage.Target target) {
        PlayerMessage message = new PlayerMessage(target);
        messages.add(message);
        return message;
    }

    @Override
    public void release() {
        messages.clear();
        surfaceView = null;
        setPlaybackState(STATE_IDLE);
        listeners.clear();
    }

    private void setPlaybackState(int state) {
        boolean wasPlaying = isPlaying();
        playbackState = state;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
        notifyIsPlaying(wasPlaying);
    }

    private void notifyIsPlaying(boolean wasPlaying) {
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }
}
