/*
 * Base for playback listeners: a public finished flag plus callbacks for finishing and for
 * playing-state changes.
 */
package app.ui;

public abstract class PlaybackListenerBase {
    public boolean finished;

    public abstract void onFinished();
    public abstract void onPlayingChanged(final boolean isPlaying);

    public PlaybackListenerBase() {
    }
}
