/*
 * Holds the clinician API and connectivity helper given at construction.
 */
package app.clinician3

import app.remote.ClinicianApi
import app.ui.NetworkConnectivityHelper

class ClinicianSettingsHolder(
    val clinicianService: ClinicianApi,
    val deviceSettingsManager: NetworkConnectivityHelper
)
