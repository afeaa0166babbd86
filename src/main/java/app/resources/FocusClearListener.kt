/*
 * Clears focus from a search input when the list it listens to is touched, casting receiver to the
 * screen type chosen by kind. Kinds 1 and 2 and the fallback also hide the keyboard. Kind 0
 * instead calls onLogout on the ResourcesFragment before clearing its input field. Nothing happens
 * while the input is not focused.
 */
package app.resources

import android.view.MotionEvent
import android.view.View
import app.chart.FeatureFlags.Companion.ViewScope.hideKeyboard
import app.databinding.FindADoctorBindingBase
import app.databinding.SearchScreenBinding
import app.databinding.ToolbarListBinding2
import com.galrario.features.dranoNor.MyDranoNorActivity
import com.galrario.features.faq.FaqActivity
import com.galrario.features.findDoctor.FindADoctorActivity

/**
 * Clears the focused search field when the touched view belongs to one of the search screens.
 */
class FocusClearListener(val receiver: Any, val kind: Int) : View.OnTouchListener {

    /**
     * These are the kind values a caller passes; any other value falls through to the
     * FindADoctorActivity branch.
     */
    companion object {

        private const val MORE_LESS = 0

        /**MyDranoNor activity*/
        private const val MY_DRANONOR_ACTIVITY = 1


        private const val FAQ_ACTIVITY = 2
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {

            MORE_LESS -> {
                // The cast throws ClassCastException if receiver is not a ResourcesFragment, so
                // kind and receiver must be passed as a matching pair.
                val resourcesFragment = receiver as ResourcesFragment
                if (resourcesFragment.binding.inputField.isFocused) {
                    resourcesFragment.onLogout()
                    resourcesFragment.binding.inputField.clearFocus()
                }
            }

            MY_DRANONOR_ACTIVITY -> {
                val myDranoNorActivity = receiver as MyDranoNorActivity
                if ((myDranoNorActivity.binding as ToolbarListBinding2).searchInput.isFocused) {
                    (myDranoNorActivity.binding as ToolbarListBinding2).searchInput.clearFocus()
                    myDranoNorActivity.hideKeyboard()

                }
            }

            FAQ_ACTIVITY -> {
                val activityFAQ = receiver as FaqActivity
                if ((activityFAQ.binding as SearchScreenBinding).searchInput.isFocused) {
                    (activityFAQ.binding as SearchScreenBinding).searchInput.clearFocus()
                    activityFAQ.hideKeyboard()
                }
            }
            else -> {
                // This branch is reached for every kind other than 0, 1 and 2; for example, kind 5
                // casts receiver to FindADoctorActivity.
                val findADoctorActivity = receiver as FindADoctorActivity
                if ((findADoctorActivity.binding as FindADoctorBindingBase).searchEditText.isFocused) {
                    findADoctorActivity.hideKeyboard()
                    (findADoctorActivity.binding as FindADoctorBindingBase).searchEditText.clearFocus()
                }
            }
        }



        // Returning false leaves the touch unconsumed, so the view still scrolls and handles it
        // normally.
        return false
    }
}
