/*
 * An injectable view model for the registration screen; its loadData does nothing.
 */
package com.galrario.features.registration

import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class RegistrationViewModel @Inject constructor() : BaseViewModel() {
    override fun loadData() {}
}
