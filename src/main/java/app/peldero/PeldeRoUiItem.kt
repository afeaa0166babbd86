/*
 * Observable, serializable UI model for the guided tour screen. It holds six constructor values
 * plus fields for loading, error, retry, TOS, drawer, sleep card, user name, device status and
 * sleep history. Today's session is derived from the history field. On creation it registers a
 * UiActionLambda on the step field. Equality, hash and string form use only the constructor
 * values, so items with different field states can compare equal.
 */
package app.peldero

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.chart.data.DrawerUiItem
import app.io.serial.DetailModel
import app.list.ObservableModel
import sleep.FeelingSectionUiData
import sleep.SleepUseCardUiItem
import app.sleep.cyroren.WeekSleepState
import app.sleepgoal.SleepGoalState
import app.util.ObservableBindings
import app.viewmodels.UiActionLambda
import com.galrario.features.myDevices.CyrorenMatStatus
import com.lanletix.tooltipdialog.CyrorenData
import java.io.Serializable

class PeldeRoUiItem (
  val step : ObservableField<PeldeRoStepType>,
  var peldeRoStepUiItem: PeldeRoStepItem,
  var feelingSection: FeelingSectionUiData,
  val sleepGoalUiItem: SleepGoalState,
  val drawerUiItem: DrawerUiItem,
  val sleepCardItem: SleepUseCardUiItem?
) : ObservableModel(), Serializable {

    val userNameField = ObservableField("")
    val loadingField = ObservableField<Boolean>(true)
    var cyrorenData = CyrorenData()
    // The initial state is passed as a dependency, so the field's value starts out null.
    val sleepHistoryField = ObservableField<WeekSleepState>(*arrayOf<Observable>(WeekSleepState()))
    var deviceStatus = DetailModel(status = CyrorenMatStatus.AvailableForOrder)
    /**
     * Takes sleepHistoryField as a dependency, so changes to the history notify its observers.
     * Property initializers run in order, so it must stay below sleepHistoryField.
     */
    val todaySleepField = TodaySleepSessionField(this, sleepHistoryField)
    val isTosVisibleField = ObservableField(false)
    val isLoadingField = ObservableField(true)
    val isErrorField = ObservableField(false)
    val isRetryField = ObservableField(false)
    val isDrawerOpenField = ObservableField(false)
    var userName: String = ""
    /**
     * Whether the SleepCard should be visible.
     */
    val isSleepCardVisibleField = ObservableField(true)

  init {
    ObservableBindings.observeField(step, UiActionLambda(this, 11))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PeldeRoUiItem) return false
    if (this.step != other.step) return false
    // PeldeRoStepItem does not override equals, so this check passes only for the same instance.
    if (this.peldeRoStepUiItem != other.peldeRoStepUiItem) return false
    if (this.feelingSection != other.feelingSection) return false
    if (this.sleepGoalUiItem != other.sleepGoalUiItem) return false
    if (this.drawerUiItem != other.drawerUiItem) return false
    if (this.sleepCardItem != other.sleepCardItem) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the same six values that equals compares, with a multiplier of 31 and 0 for a null
    // sleep card, which keeps hashCode consistent with equals.
    var code = step.hashCode()
    code = 31*code + peldeRoStepUiItem.hashCode()
    code = 31*code + feelingSection.hashCode()
    code = 31*code + sleepGoalUiItem.hashCode()
    code = 31*code + drawerUiItem.hashCode()
    code = 31*code + (sleepCardItem?.hashCode() ?: 0)
    return code
  }

  override fun toString(): String {
    return "PeldeRoUiItem(step=$step, peldeRoStepUiItem=$peldeRoStepUiItem, feelingSection=$feelingSection, sleepGoalUiItem=$sleepGoalUiItem, drawerUiItem=$drawerUiItem, sleepCardItem=$sleepCardItem)"
  }
}
