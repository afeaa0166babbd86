/*
 * Turns a height or weight picker result into a ProfileFieldClick for the setup activity. The
 * activity's height-weight dialog is closed both when a value is confirmed and when the picker is
 * reset.
 */
package account.setup

import app.callbacks2.ProfileFieldClick
import app.callbacks2.ValueListener
import app.profile.fields.ProfileField
import com.galrario.features.account.createAccount.CompleteAccountSetUpActivity

class MeasurementPickerCallback(
    private val activity: CompleteAccountSetUpActivity,
) : ValueListener {
    override fun update(measurement: Double, isWeight: Boolean, formattedValueByUnitPreference: String) {
        val clickedField: ProfileFieldClick =
            ProfileFieldClick(
                if (isWeight) {
                    ProfileField.Weight
                } else {
                    ProfileField.Height
                },
            )
        clickedField.measurement = measurement
        // The dialog is dismissed only after the click has been dispatched.
        activity.dispatchProfileFieldClick(clickedField)
        activity.heightWeightDialog.dismiss()
    }

    /**
     * A reset dispatches nothing; it only closes the dialog.
     */
    override fun reset() {
        activity.heightWeightDialog.dismiss()
    }
}
