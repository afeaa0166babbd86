/*
 * Keeps one SleepSummaryUiItem for the summary screen, published once at construction and then
 * changed in place. bindSummary must run first: it stores the day item as sleepRecord and derives
 * the badge, range bar, arrows, section modes and amplitude entries from it. Until then,
 * loadSummary, onResume and onRemoteStateChanged find no record and load nothing. Reloads run
 * loadDailySleep and loadSleepEvents in viewModelScope for the record's end date. Remote callbacks
 * rewrite the Inspire use section's message and edge mode, and resetState clears the timeline
 * drawer's error and progress.
 */
package com.galrario.features.sleep.cyroren.sleepSummary

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.base.SyncRemoteAction
import app.chart.Config
import app.chart.data.ErrorMessage
import app.chart.data.HeaderUiItem
import app.chart.data.ScreenListener
import app.chart.data.SingleLineUiItem
import app.di.factory.LoadSleepSessionsUseCase
import app.di.factory.SleepSummaryLoader
import app.evaluation.ui.ChartMarker
import app.evaluation.ui.ChartMetric
import app.evaluation.ui.Indicator
import app.evaluation.ui.RangeUiItem
import app.list.SuccessResult
import app.message.EdgeMode
import app.message.PortalListener
import app.message.ui.MessageUiItem
import app.navigation.StartActivityNavigation
import app.rating.BadgeUiItem
import app.sleep.cyroren.AlertType
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.sleep.cyroren.CyrorenSleepSummaryUiItem
import app.sleep2.GetSleepEvents
import app.sleep3.AmplitudeLevelUiItem
import app.sleep3.delayedSleepLoad
import app.sleep3.loadDailySleep
import app.sleep3.loadSleepEvents
import app.sleep3.SleepSummaryUiItem
import app.util.DateTimeUtils
import app.cyroren.sdk.DeviceSetupPage
import com.galrario.R
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.features.base.BaseViewModel
import com.welvetor.remoteblesdkandroid.OperationError
import java.math.RoundingMode
import java.time.LocalTime
import kotlinx.coroutines.launch
import sleep2.FieldPreviewData

class SleepSummaryViewModel(
    val getSleepEventsAction: GetSleepEvents,
    val getCyrorenDataForDayAction: SleepSummaryLoader,
    val getCyrorenDemoDataAction: LoadSleepSessionsUseCase) : BaseViewModel(), PortalListener, FieldPreviewData, ScreenListener {
    val state = SleepSummaryUiItem()
    /**
     * Set only in onCleared; onResume reloads events and summary only once this is true.
     */
    var cleared = false

    init {
        val result = SuccessResult(state)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    override fun refresh() {
        // Shows the try-again progress, then retries by the route the last drawer error calls for.
        // After a NoInternet error the delayed load runs through launchWithNetworkCheck; otherwise
        // the summary is simply reloaded.
        state.sleepTimelineDrawerUiItem.progressTryAgainVisibility.set(true)
        if (state.sleepTimelineDrawerUiItem.drawerError.get() == ErrorMessage.NoInternet) {
            launchWithNetworkCheck { delayedSleepLoad(this@SleepSummaryViewModel) }
        } else {
            loadSummary()
        }
    }

    override fun setCallback(callback: HeaderUiItem?) {
        // With a null callback the title falls back to action_mystats and the action to "Expand".
        // The two are joined through the expand/collapse template before tracking.
        val title = stringResolver.getString(callback?.title ?: R.string.action_mystats)
        val action = if (callback?.isExpanded?.get() == true) "Collapse" else "Expand"
        trackEvent("Interaction", "Section Press", stringResolver.getFormattedString(R.string.template_interaction_expand_collapse, action, title), null)
    }

    override fun showResult(action: AlertType?) {
        if (action != null) {
            // Labels and actions key off the AlertType ordinal: 2 opens device settings, 3 is only
            // recorded, 4 and 5 start an upload, and any other value is recorded with an empty
            // label.
            val label = when (action.ordinal) {
                2 -> "Cyroren settings"
                3 -> "Connect Cyroren mat"
                4, 5 -> "Upload data"
                else -> ""
            }
            trackEvent("Interaction", "Button Press", label, null)
            when (action.ordinal) {
                2 -> navigate(StartActivityNavigation(DeviceSetupPage.Settings, null))
                4, 5 -> {
                    if (Config.FeatureFlags.demoMode) {
                        // In demo mode the record is marked as uploading, which keeps bindSummary
                        // from overwriting the Inspire section, and the day is reloaded for the
                        // record's end date.
                        state.sleepRecord?.let {
                            it.tendency.set(AlertType.INSPIRE_DATA_UPLOADING)
                            viewModelScope.launch { loadDailySleep(this@SleepSummaryViewModel, it.endDate) }
                        }
                    } else if (hasPairedRemote()) {
                        // Confirming syncs the remote now; cancelling clears the drawer error and
                        // hides both progress indicators.
                        showConfirmation(SyncRemoteAction) { resetState(this, null) }
                    } else {
                        showUnpaired()
                    }
                }
            }
        }
    }

    override fun onClose() {}

    override fun onRemoteStateChanged(syncing: Boolean) {
        // Clears the Inspire section message and picks the edge mode from the mat: BOTH without
        // one, TOP with one. It then reloads events and summary when a bound record has an end
        // date.
        state.inspireUseSectionUiItem.get()?.let { cyroren ->
            cyroren.messageUiItem.set(MessageUiItem())
            when {
                state.hasCyrorenMat().not() -> cyroren.type.set(EdgeMode.BOTH)
                else -> cyroren.type.set(EdgeMode.TOP)
            }
        }
        state.sleepRecord?.endDate?.let {
            viewModelScope.launch { loadSleepEvents(this@SleepSummaryViewModel) }
            loadSummary()
        }
    }

    override fun onSyncChanged(pending: Boolean) {
        // Only a change to pending runs updateUploadStatus; a false value is ignored.
        pending.takeIf { it }?.let { updateUploadStatus() }
    }

    override fun onErrorReceived(isRemote: Boolean, failureReason: OperationError) {
        super.onErrorReceived(isRemote, failureReason)
        // Only remote errors change the section. They give it the same NO_DATA "uh uh" message
        // with a sync button that bindSummary shows for NEW_INSPIRE_DATA_UNAVAILABLE.
        if (isRemote) state.inspireUseSectionUiItem.get()?.apply {
            type.set(EdgeMode.NO_DATA)
            messageUiItem.set(MessageUiItem().apply { title.set(R.string.uh_uh); description.set(R.string.ensure_inspire_device_is_paired_and_synced); button.set(R.string.sync_inspire_device) })
        }
    }

    override fun onResume() {
        super.onResume()
        if (cleared) state.sleepRecord?.endDate?.let {
            viewModelScope.launch { loadSleepEvents(this@SleepSummaryViewModel) }
            loadSummary()
        }
    }

    override fun onRefreshRequested() { state.sleepTimelineDrawerUiItem.progressVisibility.set(true); loadSummary() }

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    override fun attachListener(item: SingleLineUiItem) {}

    fun bindSummary(cyroren: CyrorenSleepDateUiItem?) {
        // A null item leaves the state as it was published at construction.
        cyroren ?: return
        with(state) {
            sleepChartData.set(
                when {
                    // Active Cyroren data takes its badge from the summary colour, 0 when absent;
                    // otherwise the stored score rating, falling back to BadgeUiItem(4).
                    cyroren.isCyrorenActive() -> BadgeUiItem(
                        cyroren.summary.get()
                            ?.sleepSummary?.get()
                            ?.color?.value ?: 0
                    )

                    else -> cyroren.scoreRating.get() ?: BadgeUiItem(4)
                }
            )
            // sleepRecord must be assigned before updateUploadStatus, which reads it from state. A
            // missing bedtime becomes midnight.
            sleepRecord = cyroren
            sleepTargetTime.set(cyroren.bedtime ?: LocalTime.of(0, 0))
            if (!hasCyrorenMat() && hasPairedRemote()) updateUploadStatus()
            // Metrics are added in a fixed order: InspireUse with an Inspire remote, SleepTime
            // when the record has a start time, and Goal always last.
            val chartMetrics: MutableList<ChartMetric> = mutableListOf()
            if (hasInspireRemote()) chartMetrics.add(ChartMetric.InspireUse)
            if (sleepRecord?.hasStartTime() == true) chartMetrics.add(ChartMetric.SleepTime)
            chartMetrics.add(ChartMetric.Goal)
            // The hours from computeSleepHours are the bar's value and also the upper limit for
            // both arrows.
            val range = cyroren.computeSleepHours()
            val indicators: MutableList<Indicator> = mutableListOf()
            // The primary arrow sits at ten times the sleep score, capped at the sleep hours and
            // truncated to Int. With 7.5 hours, a score of 6.5 gives 65, while a score of 8 or no
            // score gives 75.
            if (hasInspireRemote()) indicators += Indicator(ChartMarker.PrimaryArrow, (10 * (sleepRecord?.sleepScore?.takeIf { score -> (sleepRecord?.computeSleepHours() ?: 6f) >= score } ?: (sleepRecord?.computeSleepHours() ?: 6f))).toInt())
            sleepRecord?.takeIf { it.hasStartTime() }?.let {
                // The secondary arrow applies the same rule to the start time converted by
                // DateTimeUtils.toDecimalHours. A value above the sleep hours is replaced by them,
                // then multiplied by ten and truncated.
                indicators += Indicator(ChartMarker.SecondaryArrow, (10 * (sleepRecord?.getStartTime()?.let { time -> DateTimeUtils.toDecimalHours(time) }?.toFloat()?.takeIf { from -> (sleepRecord?.computeSleepHours() ?: 6f) >= from } ?: (sleepRecord?.computeSleepHours() ?: 6f))).toInt())
            }
            // The great-sleep bounds come from the summary only for active Cyroren data.
            // Otherwise, or when the bounds are absent, the bar uses 67 to 100.
            sleepDetailsBarUiItem.set(
                RangeUiItem(
                    range,
                    cyroren.summary.get()?.greatSleepRange?.get()?.takeIf { cyroren.isCyrorenActive() }?.min ?: 67,
                    cyroren.summary.get()?.greatSleepRange?.get()?.takeIf { cyroren.isCyrorenActive() }?.max ?: 100,
                    indicators,
                    chartMetrics
                )
            )
            // While an upload is marked, the Inspire section keeps the uploading message set by
            // showResult or updateUploadStatus.
            if (sleepRecord?.tendency?.get() != AlertType.INSPIRE_DATA_UPLOADING) {
                inspireUseSectionUiItem.get()?.apply {
                    if (sleepRecord?.tendency?.get() == AlertType.NEW_INSPIRE_DATA_UNAVAILABLE) {
                        type.set(EdgeMode.NO_DATA)
                        messageUiItem.set(MessageUiItem().apply { title.set(R.string.uh_uh); description.set(R.string.ensure_inspire_device_is_paired_and_synced); button.set(R.string.sync_inspire_device) })
                    } else {
                        // Visibility follows the Inspire remote, and the message is cleared so no
                        // earlier error or upload notice remains.
                        shouldSectionBeVisible.set(hasInspireRemote())
                        messageUiItem.set(MessageUiItem())
                        when {
                            !hasCyrorenMat() -> type.set(EdgeMode.BOTH)
                            else -> type.set(EdgeMode.TOP)
                        }
                    }
                }
            }
            val hasMat = hasCyrorenMat()
            val hasStartTime = sleepRecord?.hasStartTime() == true
            // Cyroren text needs both a mat and a sleep start time.
            val hasDate = hasMat && hasStartTime
            isCyrorenTextVisible.set(hasDate)
            // The sleep time section shows only with a mat. Without a start time it switches to
            // NO_DATA, with the no-consistency-data message and an OK button.
            sleepTimeSectionUiItem.get()?.apply {
                shouldSectionBeVisible.set(hasMat)
                if (!hasStartTime) {
                    type.set(EdgeMode.NO_DATA)
                    messageUiItem.set(MessageUiItem().apply { title.set(R.string.uh_oh_heading); description.set(R.string.no_sleep_consistency_data); button.set(R.string.ok_text) })
                } else {
                    type.set(EdgeMode.BOTH)
                    messageUiItem.set(MessageUiItem())
                }
            }
            // Each amplitude is cut, not rounded, to three decimals through its string form, so
            // 0.12345 becomes 0.123. A missing source gives 0 for every value. The entry goes to
            // the front of the list, and each call adds one more.
            amplitudeLevelDrawerUiItem.items.add(0, AmplitudeLevelUiItem((cyroren.sleepDataSource?.amplitude ?: 0f).toString().toBigDecimal().setScale(3, RoundingMode.DOWN).toFloat(), cyroren.sleepDataSource?.level ?: 0, cyroren.sleepDataSource?.lamps ?: 0, (cyroren.secondarySleepSource?.amplitude ?: 0f).toString().toBigDecimal().setScale(3, RoundingMode.DOWN).toFloat(), cyroren.secondarySleepSource?.level ?: 0, cyroren.secondarySleepSource?.lamps ?: 0))
            // The drawer is hidden for active Cyroren data or zero wear minutes and is never
            // shown again here.
            if (cyroren.isCyrorenActive() || cyroren.wearMinutes == 0) shouldAmplitudeLevelDrawerBeVisible.set(false)
        }
    }

    fun loadSummary() {
        // Reloads the summary of the shown record's day; with no record nothing is loaded.
        viewModelScope.launch { state.sleepRecord?.endDate?.let { loadDailySleep(this@SleepSummaryViewModel, it) } }
    }

    fun resetState(message: ErrorMessage?) = resetState(this, message)

    fun updateUploadStatus() {
        // The uploading message is shown only when a device is connected (a paired remote or the
        // record's mat) and the record has no device sync.
        if (hasPairedRemote() || state.hasCyrorenMat()) state.sleepRecord?.takeIf { !it.hasDeviceSync }?.let {
            // The message texts and button come from AlertType.INSPIRE_DATA_UPLOADING, the same
            // value bindSummary checks before leaving the section alone.
            state.inspireUseSectionUiItem.get()?.apply {
                messageUiItem.set(MessageUiItem().apply { title.set(AlertType.INSPIRE_DATA_UPLOADING.titleId); description.set(AlertType.INSPIRE_DATA_UPLOADING.messageId); button.set(AlertType.INSPIRE_DATA_UPLOADING.actionId) })
                type.set(EdgeMode.NO_DATA)
            }
        }
    }

    companion object {
        @JvmStatic
        fun resetState(ref: SleepSummaryViewModel, message: ErrorMessage?) {
            // The stored message decides the next refresh. NoInternet makes refresh take the
            // network-checked delayed load, while null or any other error makes it reload the
            // summary.
            ref.state.sleepTimelineDrawerUiItem.apply {
                drawerError.set(message)
                progressVisibility.set(false)
                progressTryAgainVisibility.set(false)
            }
        }
    }
}
