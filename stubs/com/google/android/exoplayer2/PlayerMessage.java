// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a plain video player stand-in:
// a message is kept until the player's position reaches it, which a stand-in that plays nothing never does.
package com.google.android.exoplayer2;

import android.os.Looper;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object message);
    }

    private final Target target;
    private long positionMs = C.TIME_UNSET;
    private boolean deleteAfterDelivery = true;
    private Looper looper;
    private boolean sent;

    PlayerMessage(Target target) {
        this.target = target;
    }

    public Target getTarget() {
        return target;
    }

    public PlayerMessage setPosition(long positionMs) {
        this.positionMs = positionMs;
        return this;
    }

    public long getPositionMs() {
        return positionMs;
    }

    public PlayerMessage setDeleteAfterDelivery(boolean deleteAfterDelivery) {
        this.deleteAfterDelivery = deleteAfterDelivery;
        return this;
    }

    public PlayerMessage setLooper(Looper looper) {
        this.looper = looper;
        return this;
    }

    public PlayerMessage send() {
        sent = true;
        return this;
    }
}
