/*
 * Gives access to the device's location: whether the GPS provider is enabled, and the last known
 * fix from the fused location client. The client is created lazily, either by a runnable handed to
 * the networkIO executor at construction or on demand in getLastLocation. The null check in
 * initFusedLocationClient keeps a later call from replacing an existing client.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await

class LocationProvider(
    application: Context,
    appExecutors: AppExecutors,
    permissionsHelper: PermissionsHelper,
) {

    val context: Context = application
    private val permissionsHelper: PermissionsHelper = permissionsHelper
    var fusedLocationClient: FusedLocationProviderClient? = null

    private fun initFusedLocationClient() {
        if (fusedLocationClient == null)
            fusedLocationClient =
                LocationServices.getFusedLocationProviderClient(context)
    }

    private val executeRunnable = Runnable {
        initFusedLocationClient()
    }

    fun isGpsEnabled(): Boolean {
        return (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    /**
     * The device's last known location, or null without the location permission or a known fix.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLastLocation(): Location? {
        if (!permissionsHelper.hasLocationPermission()) return null
        initFusedLocationClient()
        // await suspends until the lastLocation task completes; a task that has no fix yields
        // null.
        return fusedLocationClient?.lastLocation?.await()
    }

    init {
        appExecutors.networkIO.execute(executeRunnable)
    }

}
