package app.ui

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet

/**
 * One object serves three callbacks. What primary and secondary are cast to depends on which
 * interface method is called.
 */
class DeferredCall(val primary: Any?, val secondary: Any?, val intArg: Int)
    : ListenerSet.Event<Any?>, PlayerMessage.Target, SynchronizationGuard.CriticalSection<Any?> {

    override fun invoke(listener: Any?) {
        DefaultAnalyticsCollector.L(
            primary as AnalyticsListener.EventTime,
            secondary as MediaItem,
            intArg,
            listener as AnalyticsListener
        )
    }

    /**
     * Runs inside the guard's critical section and returns Uploader.f's result.
     */
    override fun execute(): Any? {
        return Uploader.f(primary as Uploader, secondary as TransportContext, intArg)
    }

    /**
     * Notifies each listener once, when playback reaches intArg percent. The finished flag stops
     * repeat calls.
     */
    override fun handleMessage(messageType: Int, message: Any?) {
        val simple = (secondary as SimpleExoPlayer)
        (primary as VideoPlayerHolder).progressListeners.forEach { listener ->
            if ((simple.currentPosition * 100.0 / simple.duration) >= intArg && listener.finished.not()) {
                listener.finished = true
                listener.onFinished()
            }
        }
    }
}
