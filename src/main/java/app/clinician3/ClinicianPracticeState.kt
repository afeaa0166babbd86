/*
 * Bundles the clinician API with the network connectivity helper.
 */
package app.clinician3

import app.remote.ClinicianApi
import app.ui.NetworkConnectivityHelper

class ClinicianPracticeState(
    val clinicianService: ClinicianApi,
    val deviceSettingsManager: NetworkConnectivityHelper,
    )
