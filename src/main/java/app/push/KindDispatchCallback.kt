package app.push

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * The meaning of kind depends on which interface method is called. In each method it picks the
 * helper to call and how the two captures are cast.
 */
class KindDispatchCallback(
    private val capture0: Any?,
    private val capture1: Any?,
    private val kind: Int
) :
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    OnFailureListener,
    DefaultTrackSelector.TrackInfo.Factory<Nothing> {

    /**
     * Kind 1 passes capture1 as an iterable of persisted events. Any other kind passes it as a map
     * of String to Int.
     */
    override fun execute(): Any? = when (kind) {
        1 -> Uploader.e(
            this.capture0 as Uploader,
            this.capture1 as Iterable<PersistedEvent?>?
        )

        else -> Uploader.h(
            this.capture0 as Uploader,
            this.capture1 as Map<String?, Int?>?
        )
    }


    /**
     * Kinds 3, 4 and 6 through 11 each pick a different payload type for capture1. Every other
     * value, including unlisted ones, is treated as a VideoSize.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            3 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val audioAttributes = this.capture1 as AudioAttributes?

                DefaultAnalyticsCollector.B(eventTime, audioAttributes, obj as AnalyticsListener)
            }
            4 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val playbackParameters = this.capture1 as PlaybackParameters?

                DefaultAnalyticsCollector.q0(eventTime,
                    playbackParameters,
                    obj as AnalyticsListener)
            }
            6 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val tracksInfo = this.capture1 as TracksInfo?

                DefaultAnalyticsCollector.i0(eventTime,
                    tracksInfo,
                    obj as AnalyticsListener)
            }
            7 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val commands = this.capture1 as Player.Commands?

                DefaultAnalyticsCollector.S(eventTime,
                    commands,
                    obj as AnalyticsListener)
            }
            8 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val parameters = this.capture1 as TrackSelectionParameters?

                DefaultAnalyticsCollector.n(eventTime,
                    parameters,
                    obj as AnalyticsListener)
            }
            9 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val list = this.capture1 as List<*>?

                DefaultAnalyticsCollector.t(eventTime,
                    list,
                    obj as AnalyticsListener)
            }
            10 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val deviceInfo = this.capture1 as DeviceInfo?

                DefaultAnalyticsCollector.G(eventTime,
                    deviceInfo,
                    obj as AnalyticsListener)
            }
            11 -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val metadata = this.capture1 as Metadata?

                DefaultAnalyticsCollector.d0(eventTime,
                    metadata,
                    obj as AnalyticsListener)
            }
            else -> {
                val eventTime = this.capture0 as AnalyticsListener.EventTime
                val videoSize = this.capture1 as VideoSize?

                DefaultAnalyticsCollector.N(eventTime,
                    videoSize,
                    obj as AnalyticsListener)
            }
        }
    }

    /**
     * Ignores kind. capture0 is the collector and capture1 is the player.
     */
    override fun invoke(obj: Any?, set: FlagSet?) {
        val player = this.capture1 as Player?
        DefaultAnalyticsCollector.T(this.capture0 as DefaultAnalyticsCollector?,
            player,
            obj as AnalyticsListener, set)
    }

    /**
     * Only kind 13 reads capture1 as an IntArray. Every other kind reads it as a String.
     */
    override fun create(
        rendererIndex: Int,
        trackGroup: TrackGroup?,
        formatSupports: IntArray?,
    ): List<Nothing> =
        (if (kind != 13) { DefaultTrackSelector.d(
                this.capture0 as DefaultTrackSelector.Parameters?,
                this.capture1 as String?,
                rendererIndex,
                trackGroup,
                formatSupports) }
            else DefaultTrackSelector.a(
                this.capture0 as DefaultTrackSelector.Parameters,
                this.capture1 as IntArray,
                rendererIndex,
                trackGroup,
                formatSupports)) as List<Nothing>

    /**
     * Here capture0 is the error flag and capture1 is the token future. Completing the future with
     * "" releases a blocked get().
     */
    override fun onFailure(exception: Exception) {
        val gotFCMError = this.capture0 as Ref.BooleanRef
        gotFCMError.element = true
        val future = capture1 as CompletableFuture<String>
        future.complete("")
        Timber.w("Fetching FCM registration token failed " + (exception.message ?: ""))
    }
}
