package com.galrario.features.signInFlow

import app.account.coroutine.CreateEmptyUserAction
import app.account.coroutine.MeasurementFormatter
import app.account.coroutine.UpdateUserProfileFieldAction
import app.account.coroutine.UserLoader
import com.galrario.features.base.BaseViewModel

/**
 * Holds no state of its own; SignInActivity uses it for resourceProvider and shareContentEvent.
 * The account actions are the ones its factory hands in.
 */
class SignInViewModel(
    val signUpUserAction: UserLoader,
    val createEmptyUserAction: CreateEmptyUserAction,
    val createNewUserProfileFieldsAction: MeasurementFormatter,
    val updateUserProfileFieldAction: UpdateUserProfileFieldAction,
) : BaseViewModel() {

}
