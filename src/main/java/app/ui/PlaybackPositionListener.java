/*
 * Player listener that passes playing-state changes to the owner's progress listeners and
 * schedules a position-based player message. When the player has ended, it first clears each
 * listener's finished flag. While playing, it queues a DeferredCall at stepPercent percent of the
 * duration, delivered on the main looper.
 */
package app.ui;

import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaybackPositionListener implements Player.Listener {

    public final VideoPlayerHolder owner;
    public final int stepPercent;

    public PlaybackPositionListener(VideoPlayerHolder owner, int stepPercent) {
        this.owner = owner;
        this.stepPercent = stepPercent;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        final VideoPlayerHolder owner = this.owner;
        final SimpleExoPlayer exoPlayer = owner.getPlayer();
        ArrayList<PlaybackListenerBase> listeners = owner.getProgressListeners();
        // Clears every finished flag when the player is in STATE_ENDED, before any listener hears
        // of the change.
        if (exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            Iterator<PlaybackListenerBase> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().finished = false;
            }
        }
        int size = listeners.size();
        // The body runs once when there is at least one listener, notifying all listeners and
        // sending one message.
        if (size > 0) {
            final SimpleExoPlayer exoPlayer2 = owner.getPlayer();
            if (exoPlayer2 != null) {
                // Listeners are told only while the position is short of the duration, so a change
                // reported at the very end reaches none of them.
                if (exoPlayer2.getCurrentPosition() < exoPlayer2.getDuration()) {
                    Iterator<PlaybackListenerBase> it = listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onPlayingChanged(isPlaying);
                    }
                }
                // Schedule a main-thread message at stepPercent percent of the duration.
                if (isPlaying) {
                    // Example: a 60000 ms duration gives percentStep 600.0, and a stepPercent of
                    // 25 places the message at 15000 ms, with the product truncated to long.
                    double percentStep = (double) exoPlayer2.getDuration() / 100.0F;
                    // Because the message is not deleted after delivery, it stays in place and can
                    // fire again whenever playback passes that position.
                    exoPlayer2.createMessage(new DeferredCall(owner, exoPlayer2, stepPercent))
                            .setPosition((long) (percentStep * stepPercent))
                            .setDeleteAfterDelivery(false)
                            .setLooper(Looper.getMainLooper())
                            .send();
                }
            }
        }
    }
}
