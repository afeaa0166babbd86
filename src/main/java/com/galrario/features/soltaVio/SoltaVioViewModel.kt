/*
 * Turns connection signal statuses into SignalItem rows and posts the screen state built by
 * FeatureFlags.buildSoltaVio through resultLiveData. As a lifecycle observer of SoltaVioActivity,
 * its onResume posts an empty state and restarts the SoltaVioLauncher coroutine. buildIssueState
 * maps one SignalStatus to a row, and applySignalStatus posts a full list and tracks status
 * changes. Tracking skips repeated messages via lastStatusMessage. While the activity is not
 * resumed, a change is parked in pendingStatus for the activity to flush on its own resume.
 */
package com.galrario.features.soltaVio

import android.content.res.Resources
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.bluetooth.ConnectionStateMonitor
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.chart.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.connection.SignalStatus
import app.connection.SignalUnavailable
import app.soltavio.SignalItem
import app.soltavio.SoltaVioLauncher
import app.list.SuccessResult

class SoltaVioViewModel internal constructor(
    internal val soltaVioRepository: ConnectionStateMonitor,
    private val resources: Resources
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * The last list given to applySignalStatus, null included.
     */
    var signalStates: List<SignalItem>? = null
    /**
     * Starts as null, so a first status message that is also null is not tracked.
     */
    private var lastStatusMessage: String? = null
    /**
     * Set by the activity in onResume; decides whether a status change is tracked now or parked.
     */
    var isActivityResumed = false
    /**
     * Holds the newest change seen while not resumed; a later change overwrites an earlier one.
     */
    var pendingStatus: String? = null
    /**
     * Kept so onResume can cancel the running collection before starting another.
     */
    private var signalJob: Job? = null

    override fun onResume(owner: LifecycleOwner) {
        // An empty list with the default header is posted first, so the screen has a state before
        // any status arrives.
        resultLiveData.postValue(
                SuccessResult(
                        FeatureFlags.buildSoltaVio(
                                listOf(),
                                resources,
                                resources.getString(R.string.solta_vio_view_model)
                        )
                )
        )

        // Cancel any running signal collection and start a new one.
        signalJob?.cancel()
        // Without the cancel above, each resume would add another collection running in parallel
        // in viewModelScope.
        signalJob = viewModelScope.launch {
            SoltaVioLauncher(this@SoltaVioViewModel).invoke(this)
        }
    }

    fun buildIssueState(it: SignalStatus): SignalItem {
        // Available signals use the type's title text, unavailable ones its message text.
        val titleRes = if (it.available) {
            it.signalType.titleResId
        } else {
            it.signalType.messageResId
        }
        // getText keeps any styling of the fix text; both fix texts are null when issueFix is
        // null.
        val helpWith = it.issueFix?.let { step -> resources.getText(step.textRes) }
        val actionText = it.issueFix?.actionText?.let { res -> resources.getString(res) }
        val title = resources.getString(titleRes)
        // A subtitle exists only for unavailable signals, and even then is null when the fix has
        // no subtitleRes.
        val subtitle : String? = if (it.available) {
            null
        } else {
            when (val state = it.state) {
                is SignalUnavailable -> {
                    state.issueFix.subtitleRes?.let {
                        resources.getString(it)
                    }
                }
                // An unavailable status carrying the available state is treated as inconsistent
                // and throws.
                else -> {
                    throw IllegalStateException("There is no issue fix when state is SignalAvailable.")
                }
            }
        }

        // Unavailable rows start expanded, the subtitle travels as eventName, and
        // additionalFixDirective is always null from here.
        return SignalItem(
                type = it.signalType,
                signalAvailable = it.available,
                itemExpanded = it.available.not(),
                title = title,
                fixDirective = helpWith,
                additionalFixDirective = null,
                eventName = subtitle,
                fixButtonText = actionText
        )
    }

    fun applySignalStatus(
            status: List<SignalItem>?,
    ) {
        // The list is stored even when null; a null list then posts nothing and tracks nothing.
        signalStates = status
        status?.let {
            // The header uses the second string only when FeatureFlags.allSignalsAvailable returns
            // true for the list.
            resultLiveData.postValue(
                    SuccessResult(
                            FeatureFlags.buildSoltaVio(
                                    it,
                                    resources,
                                    if (FeatureFlags.allSignalsAvailable(it))
                                        resources.getString(R.string.solta_vio_view_model_2)
                                    else
                                        resources.getString(R.string.solta_vio_view_model)
                            )
                    )
            )
            val statusMessage = FeatureFlags.firstUnavailableEventName(it)
            // If two updates in a row give the same message, the second is skipped.
            // lastStatusMessage is updated even when tracking is deferred, so a parked message is
            // not tracked a second time.
            if (statusMessage != lastStatusMessage) {
                lastStatusMessage = statusMessage
                if (isActivityResumed) {
                    trackEvent(
                            "Information",
                            "Signal Status",
                            statusMessage,
                            null
                    )
                } else {
                    // While the screen is not resumed, a newer change replaces the one already
                    // parked.
                    pendingStatus = statusMessage
                }
            }
        }
    }
}
