package app.util3;

import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

import ble.pairing.PairingTask;

/**
 * Timer task that, when run, posts the given ```action``` to the handler of its ```owner``` retry timer.
 */
public final class DelayedPostTask extends TimerTask {
    public final RetryTimer owner;
    public final Function0 action;

    @Override
    public void run() {
        // The action runs on the owner's handler thread, not the timer thread, wrapped as
        // PairingTask kind 1.
        this.owner.getHandler().post(new PairingTask(this.action, 1));
    }

    public DelayedPostTask(RetryTimer owner, Function0 function0) {
        this.owner = owner;
        this.action = function0;
    }
}
