/*
 * Groups the clinician API, network connectivity helper and Moshi JSON instance for shared use.
 */
package app.clinician3

import app.remote.ClinicianApi
import app.ui.NetworkConnectivityHelper
import com.squareup.moshi.Moshi

class ClinicianSettingsStore(
    val clinicianService: ClinicianApi,
    val deviceSettingsManager: NetworkConnectivityHelper,
    val moshi: Moshi,
)
