/*
 * One click listener for several views, where kind picks the action and fixes what host, item and
 * extra must be; a non-null value of the wrong type throws ClassCastException. Kind 0 calls
 * getStarted or finishes a SetupWizardView, kinds 1 and 2 select a sleep date, and kind 3 or any
 * other kind reports a survey choice to a CheckboxInteraction host.
 */
package app.ui.binding

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import app.callbacks2.CheckboxInteraction
import app.callbacks2.SimpleChoiceClick
import app.clinician.connection.SetupWizardView
import sleep.FeatureCallbacks
import sleep.SleepDateUiItem
import com.galrario.features.sleep.history.SleepHistoryViewModel
import app.sleep.cyroren.TooltipView
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.ui.item.SurveyChoiceUiItem
import com.galrario.features.rallaRex.patient.BaseRallaRexViewModel
import com.galrario.features.sleep.SleepViewModel
import java.time.LocalDate

class MultiClickListener(private val host: Any?, private val kind: Int,  private val item: Any?, private val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // A null host counts as true, so getStarted runs unless host is false.
                if (host as Boolean? != false) {
                    (item as BaseRallaRexViewModel?)?.getStarted()
                } else
                (extra as SetupWizardView?)?.finish()
            }
            1 -> {
                // Kind 1 passes the item's endDate to the history view model and the same item to
                // the tooltip.
                val dateUiItem = item as CyrorenSleepDateUiItem
                (host as SleepHistoryViewModel?)?.run {
                    this.onDateSelected(dateUiItem.endDate)
                }
                (extra as TooltipView?)?.onSelect(item)
            }
            2 -> {
                val dateUiItem = item as SleepDateUiItem
                (host as SleepHistoryViewModel?)?.run {
                    this.onDateSelected(dateUiItem.nextDate)
                }

                 (extra as FeatureCallbacks?)?.run {
                     // Extra must also be a SleepViewModel. After logging the press, dates after
                     // today and the date already in currentUpload are ignored; otherwise the
                     // expanded cached entry is collapsed, the entry with the same date expanded,
                     // and the item stored as currentUpload.
                     with (this as SleepViewModel) {
                         logEvent("Interaction",
                             "Button Press", dateUiItem.nextDate.toString(), null)
                     if (!dateUiItem.nextDate.isAfter(LocalDate.now())) {
                         // A null currentUpload gives a null date, never equal to nextDate, so the
                         // first pick goes through.
                         if (currentUpload?.nextDate != dateUiItem.nextDate) {
                             cachedSleepData.firstOrNull { it.isExpanded }.run {
                                 this?.isExpanded = false
                             }
                             cachedSleepData.firstOrNull {
                                 it.nextDate == dateUiItem.nextDate
                             }?.run {
                                 isExpanded = true
                             }
                             currentUpload = dateUiItem
                             hasSelectedDate = true
                         }
                     }
                 }
              }
            }
            3 -> {
                val choiceItem = item as SurveyChoiceUiItem
                val checkBox = extra as CheckBox
                host?.let {
                    // isChecked is read after CompoundButton has toggled on click, so it holds the
                    // new state.
                    val click = SimpleChoiceClick(choiceItem.id, checkBox.isChecked)
                    (it as CheckboxInteraction).onChoiceClicked(click)
                }
            }
            else -> {
                val choiceUIEntity = item as SurveyChoiceUiItem
                val radioButton = extra as RadioButton

                host?.let {
                    val click = SimpleChoiceClick(choiceUIEntity.id, radioButton.isChecked)
                    (it as CheckboxInteraction).onChoiceClicked(click)
                }
            }
        }
    }
}
