/*
 * Passes a button's check changes to the activity, first setting the activity's hasCpap flag from
 * the button type fixed at construction.
 */
package app.initialquestion

import android.widget.CompoundButton
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity

class InitialQuestionCheckedListener(
    private val activity: InitialQuestionActivity,
    private val btnType: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        // 0 sets hasCpap, any other value clears it
        when (btnType) {
            // hasCpap is set before onCpapChecked runs, so the callback sees this button's flag.
            // Both branches pass the same arguments.
            0 -> {
                activity.hasCpap = true
                activity.onCpapChecked(buttonView, isChecked)

            }
            else -> {
                activity.hasCpap = false
                activity.onCpapChecked(buttonView, isChecked)

            }

        }
    }

}
