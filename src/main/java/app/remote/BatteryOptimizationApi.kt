/*
 * Retrofit definition of a GET that fetches battery optimization info for one vendor.
 */
package app.remote

import com.galrario.data.remote.models.device.DeviceBatteryOptimizationResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface BatteryOptimizationApi {
    /**
     * The vendor string is placed into the path, so "acme" requests "acme.json" relative to the
     * base URL.
     */
    @GET("{vendor}.json")
    fun getBatteryOptimizationInfo(
        @Path("vendor") vendor: String
    ): Call<DeviceBatteryOptimizationResponse>
}
