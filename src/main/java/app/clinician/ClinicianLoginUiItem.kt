/*
 * Observable list model holding the URL that the clinician login screen loads.
 */
package app.clinician

import app.list.ObservableModel

data class ClinicianLoginUiItem(
    val authenticationUrl: String
) : ObservableModel()
