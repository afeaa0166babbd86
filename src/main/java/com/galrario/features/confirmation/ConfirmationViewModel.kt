/*
 * Handles the back action by tracking a "Go back" button press, then navigating with
 * SimpleNavigation(4).
 */
package com.galrario.features.confirmation

import app.navigation.SimpleNavigation
import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class ConfirmationViewModel @Inject constructor() : BaseViewModel() {

    fun onGoBack() {
        trackEvent("Interaction", "Button Press", "Go back", null)
        navigate(SimpleNavigation(4))
    }
}
