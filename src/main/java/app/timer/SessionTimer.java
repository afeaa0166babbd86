/*
 * Builds a fifteen-minute DemoCountdownTimer linked back to this instance, but starts it only when
 * FeatureFlags reports demo mode.
 */
package app.timer;

import app.chart.FeatureFlags;

import java.util.concurrent.TimeUnit;

public final class SessionTimer {
    /**
     * Fifteen minutes converted to milliseconds, which is 900000.
     */
    public static final long timeoutMillis = TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES);
    public TimerListener listener;
    public final DemoCountdownTimer worker;

    public SessionTimer() {
        DemoCountdownTimer demoCountdownTimer = new DemoCountdownTimer(this, timeoutMillis);
        if (FeatureFlags.Companion.getDemoMode()) {
            demoCountdownTimer.start();
        }
        this.worker = demoCountdownTimer;
    }
}
