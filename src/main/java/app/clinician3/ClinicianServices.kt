/*
 * Pairs the clinician API with the network connectivity helper for callers.
 */
package app.clinician3

import app.remote.ClinicianApi
import app.ui.NetworkConnectivityHelper

class ClinicianServices(
    val clinicianService: ClinicianApi,
    val deviceSettingsManager: NetworkConnectivityHelper,
)
