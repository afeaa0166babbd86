/*
 * Hosts the country-of-residence screen, binding CountryOfResidenceBinding to
 * CountryOfResidenceViewModel through the base activity's callbacks. onViewReady hides the submit
 * button behind a progress bar. onResult restores both views, binds the view model and fills the
 * account field from the loaded AppSettings. showError resets the field and then shows an error
 * only for an empty-country validation failure.
 */
package com.galrario.features.countryOfResidence

import android.view.View
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.config2.AppSettings
import app.databinding.CountryOfResidenceBinding
import app.list.ObservableModel
import app.list.UiError
import app.signup2.SignUpError
import app.signup2.ValidationException
import com.galrario.R
import kotlin.reflect.KClass

class CountryOfResidenceActivity : BaseActivity() {

    override val layoutResId: Int
        get() = R.layout.activity_country_of_residence

    override val viewModelClass: KClass<out BaseViewModel>
        get() = CountryOfResidenceViewModel::class

    override val screenName: String
        get() = "country_of_residence"

    /**
     * Empty override, so a system back press does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun showError(error: UiError) {
        with(binding as CountryOfResidenceBinding) {
            // The field is marked valid first, so an earlier error is cleared even when this error
            // holds no EmptyCountryOfResidence entry.
            accountField.setIsValid(true)
            val exception = error.throwable
            if (exception is ValidationException) {
                exception.errors.firstOrNull { it == SignUpError.EmptyCountryOfResidence }?.let {
                    accountField.showFieldError(it as SignUpError, false)
                }
            }
        }
    }

    override fun onViewReady() {
        with(binding as CountryOfResidenceBinding) {
            submitButton.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
    }

    override fun onResult(result: ObservableModel) {
        val appSettings = result as AppSettings
        with(binding as CountryOfResidenceBinding) {
            submitButton.visibility = View.VISIBLE
            progressBar.visibility = View.INVISIBLE
            accountField.setIsValid(true)
            // The view model is bound before the account field's content is set from
            // appSettings.displayName.
            setViewModel(this@CountryOfResidenceActivity.viewModel as CountryOfResidenceViewModel)
            accountField.content = appSettings.displayName
        }
    }
}
