/*
 * Holds the observable fields for one sleep log row. Observers registered during construction
 * recompute the image, title and subtitle whenever velteNiaState or canEdit changes. Callers write
 * those two inputs and bind to the derived fields.
 */
package app.veltenia.ui

import androidx.databinding.ObservableField
import app.sleep.SleepState
import app.util.ObservableBindings
import com.galrario.R

/**
 * Row state for one sleep log entry; title, subtitle and image are derived from velteNiaState and
 * canEdit and kept current by observers.
 */
data class VelteNiaUiItem(
    @JvmField
    var sleepSurveyId: String? = null,
    val velteNiaState: ObservableField<SleepState> = ObservableField(SleepState.Unknown),
    val canEdit: ObservableField<Boolean> = ObservableField(true),
    val titleRes: ObservableField<Int> = ObservableField(R.string.sleep_process_wake_up),
    val subtitleRes: ObservableField<Int>? = ObservableField(0),
    val imageRes: ObservableField<Int> = ObservableField(R.drawable.ic_sleep_status_list_none)
) {

    init {
        // Edit permission affects only the subtitle, so a change to canEdit leaves the title and
        // image as they are.
        ObservableBindings.observeField(canEdit) { updateSubtitle(this) }

        // A state change refreshes all three derived fields: the subtitle through the shared
        // helper, and the image and title through the mappings below.
        ObservableBindings.observeField(velteNiaState) {
            updateSubtitle(this)
            imageRes.set(
                when (velteNiaState.get()) {
                    SleepState.WellRested -> R.drawable.ic_sleep_status_list_current
                    SleepState.Ok -> R.drawable.ic_sleep_status_list_awake
                    SleepState.Tired -> R.drawable.ic_sleep_status_list_asleep
                    else -> R.drawable.ic_sleep_status_list_none
                }
            )
            titleRes.set(
                when (velteNiaState.get()) {
                    SleepState.WellRested -> R.string.sleep_now
                    SleepState.Ok -> R.string.sleep_process_awake
                    SleepState.Tired -> R.string.sleep_process_asleep
                    else -> R.string.sleep_process_wake_up
                }
            )
        }
    }

    companion object {
        /**
         * Does nothing when subtitleRes is null. A null canEdit counts as not editable. For
         * example, Tired with canEdit false gives missed_survey, and Tired with canEdit true gives
         * sleep_process_wake_up. Unknown with canEdit true gives 0, and any state not listed also
         * gives 0.
         */
        fun updateSubtitle(item: VelteNiaUiItem) {
            item.subtitleRes
                .takeIf { it != null }
                ?.let {
                    val canEdit = item.canEdit.get() == true
                    it.set(
                        when (item.velteNiaState.get()) {
                            SleepState.Unknown -> 0.takeIf { canEdit } ?: R.string.missed_survey
                            SleepState.Tired,
                            SleepState.Ok,
                            SleepState.WellRested -> R.string.sleep_process_wake_up.takeIf { canEdit } ?: R.string.missed_survey
                            else -> 0
                        }
                    )
                }
        }
    }
}
