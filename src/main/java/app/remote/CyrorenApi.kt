/*
 * Declares the Retrofit endpoints for the Cyroren account, access token and recovery code, mat
 * orders and their journey, mat association and upload dates, and the date-range sleep, snoring,
 * heart-rate and consistency reports. Every method is a suspend function returning Response, so a
 * non-2xx status arrives as a Response for the caller to inspect rather than as a thrown
 * HttpException, while network failures still throw. Endpoints where only the status matters
 * return Response<Unit>.
 */
package app.remote

import com.galrario.data.remote.models.heartRate.HeartRateDetailsResponse
import com.galrario.data.remote.models.sleep.LatestSelsaViaResponse
import com.galrario.data.remote.models.sleep.SleepEventResponse
import com.galrario.data.remote.models.sleep.CyrorenAccessTokenResponse
import com.galrario.data.remote.models.sleep.CyrorenAccountRequest
import com.galrario.data.remote.models.sleep.CyrorenMatAssociationStatusResponse
import com.galrario.data.remote.models.sleep.CyrorenMatUploadDatesResponse
import com.galrario.data.remote.models.sleep.SelsaViaJourneyRequest
import com.galrario.data.remote.models.sleep.SelsaViaJourneyResponse
import com.galrario.data.remote.models.sleep.SelsaViaRequest
import com.galrario.data.remote.models.sleep.CyrorenRecoveryCodeResponse
import com.galrario.data.remote.models.sleep.CyrorenSleepConsistencyResponse
import com.galrario.data.remote.models.snoring.SnoringDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Stops Kotlin from writing wildcard generics into the Java signatures Retrofit reads by
 * reflection, including the Continuation parameter each suspend function compiles to.
 */
@JvmSuppressWildcards
interface CyrorenApi {

	@POST("v1/cyroren/account")
	suspend fun postAccount(@Body request: CyrorenAccountRequest): Response<Unit>

	/**
	 * Unlike the rest, this path sits under v1/sleep-sessions; startDate and endDate go as raw
	 * query text, as in the three report calls below.
	 */
	@GET("v1/sleep-sessions/sleep-events")
	suspend fun getSleepEvents(@Query("startDate") startDate: String, @Query("endDate") endDate: String): Response<List<SleepEventResponse>>

	@GET("v1/cyroren/recovery-code")
	suspend fun getRecoveryCode(): Response<CyrorenRecoveryCodeResponse>

	@GET("v1/cyroren/access-token")
	suspend fun getAccessToken(): Response<CyrorenAccessTokenResponse>

	@POST("v1/cyroren/mat/order")
	suspend fun postMatOrder(@Body request: SelsaViaRequest): Response<Unit>

	@GET("v1/cyroren/mat/orders/latest")
	suspend fun getLatestMatOrder(): Response<LatestSelsaViaResponse>

	@GET("v1/cyroren/mat/order-journey")
	suspend fun getOrderJourney(): Response<SelsaViaJourneyResponse>

	/**
	 * Same path as the GET above; PUT sends the whole journey request as the body.
	 */
	@PUT("v1/cyroren/mat/order-journey")
	suspend fun updateOrderJourney(@Body request: SelsaViaJourneyRequest): Response<Unit>

	@GET("v1/cyroren/mat/association-status")
	suspend fun getMatAssociationStatus(): Response<CyrorenMatAssociationStatusResponse>

	@GET("v1/cyroren/mat/upload-dates")
	suspend fun getMatUploadDates(): Response<CyrorenMatUploadDatesResponse>

	@GET("v1/cyroren/sleep-consistency")
	suspend fun getSleepConsistency(@Query("startDate") startDate: String, @Query("endDate") endDate: String): Response<CyrorenSleepConsistencyResponse>

	@GET("v1/cyroren/snoring")
	suspend fun getSnoring(@Query("startDate") startDate: String, @Query("endDate") endDate: String): Response<SnoringDetailsResponse>

	@GET("v1/cyroren/heart-rate")
	suspend fun getHeartRate(@Query("startDate") startDate: String, @Query("endDate") endDate: String): Response<HeartRateDetailsResponse>
}
