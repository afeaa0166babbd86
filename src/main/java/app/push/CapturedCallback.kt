package app.push

import android.nfc.Tag
import app.util2.Helpers
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valletor.yubikit.android.transport.nfc.NfcConfiguration
import com.valletor.yubikit.android.transport.nfc.NfcDispatcher
import com.valletor.yubikit.android.transport.nfc.NfcYubiKeyManager
import com.valletor.yubikit.core.util.Callback
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * One object can serve any of four callback interfaces. What each capture holds depends on which
 * interface method is called, and each method casts the captures to the types it expects.
 */
class CapturedCallback(
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?
) :
    ListenerSet.Event<Any?>,
    NfcDispatcher.OnTagHandler,
    OnCompleteListener<String>,
    SynchronizationGuard.CriticalSection<Any?> {

    override fun invoke(obj: Any?) {
        val eventTime = this.capture0 as AnalyticsListener.EventTime
        val trackGroups = this.capture1 as TrackGroupArray
        val trackSelections = this.capture2 as TrackSelectionArray

        DefaultAnalyticsCollector.f0(eventTime, trackGroups, trackSelections, obj as AnalyticsListener)
    }

    /**
     * The captures here are the scheduler, the transport context and the event.
     */
    override fun execute(): Any? {
        val transportContext = this.capture1 as TransportContext
        val event = this.capture2 as EventInternal

        return DefaultScheduler.a(this.capture0 as DefaultScheduler, transportContext, event)
    }

    /**
     * The captures here are the callback, the NFC configuration and the executor.
     */
    override fun onTag(tag: Tag) {
        NfcYubiKeyManager.a(
            this.capture0 as Callback<Any?>,
            this.capture1 as NfcConfiguration,
            this.capture2 as ExecutorService,tag)
    }

    /**
     * The captures here are the future in capture1 and the error flag in capture2.
     */
    override fun onComplete(task: Task<String>) {
        // Get new FCM registrationToken
        if(task.isSuccessful){
            task.result?.let {
                token ->
                val future = this.capture1 as CompletableFuture<String>
                future.complete(token)
            }?: run {
                val gotFCMError = this.capture2 as Ref.BooleanRef
                gotFCMError.element = true
                val future = this.capture1 as CompletableFuture<String>
                future.complete("")
            }
        } else {
            // On failure the future is still completed with "" so a caller blocked on get() does
            // not wait forever.
            val gotFCMError = this.capture2 as Ref.BooleanRef
            gotFCMError.element = true
            val future = this.capture1 as CompletableFuture<String>
            future.complete("")
            Timber.w(Helpers.concatException("Fetching FCM registration token failed ",
                task.exception))
        }
    }
}
