/*
 * Mirrors the focus state of confirmPasswordField into its binding. Gaining focus schedules
 * DeferredActionRunnable kind 3 after 100 ms; losing focus sends the UI state's current error set
 * to the view model for handling.
 */
package app.createaccount

import android.view.View
import app.di.DeferredActionRunnable
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel

class PasswordFocusListener(val fragment: CreateAnAccountFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean)
    {
        fragment.binding.confirmPasswordField.hasFocus = hasFocus
        if (hasFocus)
        {
            val view = fragment.binding.confirmPasswordField
            view.postDelayed(DeferredActionRunnable(fragment, view, 3), 100L)
        }
        else
        {
            val viewModel = fragment.viewModel

            // Passes the same shared set that validatePassword fills in place.
            viewModel.handleValidationErrors(viewModel.uiState.errors)
        }
    }
}
