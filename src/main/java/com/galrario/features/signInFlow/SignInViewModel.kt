package com.galrario.features.signInFlow

import com.galrario.features.base.BaseViewModel

/**
 * Holds no state of its own; SignInActivity uses it for resourceProvider and shareContentEvent.
 */
class SignInViewModel : BaseViewModel() {

}
