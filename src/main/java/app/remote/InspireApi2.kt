/*
 * Declares the Retrofit endpoints for the signed-in user's profile, articles, doctors and clinics,
 * sharing consents, sleep sessions, goals and surveys, devices, service agreements, clinical
 * trials, achievements and events. No method here takes an Authorization parameter, so requests
 * carry only the headers that the underlying HTTP client adds. Many endpoints are declared twice,
 * once returning a Call that the caller executes or enqueues and once as a suspend function
 * returning the raw Response. A change to a path or body type must therefore be made in both
 * forms. Query parameters declared nullable are left out of the URL when they are null.
 */
package app.remote

import com.galrario.data.remote.models.achievement.AchievementResponse
import com.galrario.data.remote.models.achievement.PersonalBestResponse
import com.galrario.data.remote.models.achievement.RequirementProgressResponse
import com.galrario.data.remote.models.achievement.UpdateAchievementRequest
import com.galrario.data.remote.models.article.ArticleResponse
import com.galrario.data.remote.models.article.ArticlesFilterRequest
import com.galrario.data.remote.models.asset.AssetResponse
import com.galrario.data.remote.models.clinic.ClinicResponse
import com.galrario.data.remote.models.clinicalTrial.ClinicalTrialResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyConfigurationResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyResultsRequest
import com.galrario.data.remote.models.devices.RegisterDeviceRequest
import com.galrario.data.remote.models.devices.RegisterDeviceResponse
import com.galrario.data.remote.models.doctor.CareTeamDetailsResponse
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.doctor.FindADoctorResponse
import com.galrario.data.remote.models.guestUser.GuestUserJourneyRequest
import com.galrario.data.remote.models.guestUser.GuestUserRequest
import com.galrario.data.remote.models.section.SectionResponse
import com.galrario.data.remote.models.section.SleepGoalRequest
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementResponse
import com.galrario.data.remote.models.sleep.LocalNotificationResponse
import com.galrario.data.remote.models.sleep.PatchLocalNotificationRequest
import com.galrario.data.remote.models.sleep.SleepSessionResponse
import com.galrario.data.remote.models.sleep.SleepSessionUtilizationResponse
import com.galrario.data.remote.models.sleep.SleepSurveyRequest
import com.galrario.data.remote.models.sleep.SleepSurveyResponse
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.data.remote.models.sleepGoal.SleepGoalResponse
import com.galrario.data.remote.models.user.AvailableIntegrationsResponse
import com.galrario.data.remote.models.user.PatchUserJourneyRequest
import com.galrario.data.remote.models.user.PatchUserRequest
import com.galrario.data.remote.models.user.ServiceAgreementRequest
import com.galrario.data.remote.models.user.ShareSleepDataRequest
import com.galrario.data.remote.models.user.ZalnoRexRequest
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.data.remote.models.user.UpdateActiveRemoteTypeRequest
import com.galrario.data.remote.models.user.UserActivityRequest
import com.galrario.data.remote.models.user.UserRequest
import com.galrario.data.remote.models.user.UserResponse
import com.galrario.data.remote.models.user.UserServiceAgreementResponse
import com.galrario.data.remote.models.user.event.UserEventRequest
import com.galrario.data.remote.models.user.event.UserEventResponse
import com.galrario.data.remote.models.user.signIn.ChangePasswordRequest
import com.galrario.domain.repositories.doctors.FavoriteDoctorRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InspireApi2 {

    /**
     * Shares its path and body with updateUserJourneyCall below, so the two declarations must be
     * kept in step.
     */
    @PATCH("v1/Users/me")
    suspend fun updateUserJourney(@Body patchUserJourneyRequest: PatchUserJourneyRequest): Response<UserResponse>

    @PATCH("v1/Users/me")
    fun updateUserJourneyCall(@Body patchUserJourneyRequest: PatchUserJourneyRequest): Call<UserResponse>

    @GET("v1/Assets/{id}")
    suspend fun getAsset(@Path("id") assetId: String): Response<AssetResponse>

    @GET("v1/Articles/{id}")
    fun getArticleCall(@Path("id") articleId: String): Call<ArticleResponse>

    @GET("v1/Articles/{id}")
    suspend fun getArticle(@Path("id") articleId: String): Response<ArticleResponse>

    @POST("v1/Articles/filter")
    fun filterArticles(@Body articleFilterRequest: ArticlesFilterRequest): Call<List<ArticleResponse>>

    /**
     * The five sortQuery pairs are fixed in the path and sent in this order, asking for a
     * multi-key sort by distance first, then sharing ability, clinic name, first name and last
     * name.
     */
    @GET("v1/Users/me/doctors?sortQuery=OrderByDistance:asc&sortQuery=CanShareWith:desc&sortQuery=ClinicName:asc&sortQuery=FirstName:asc&sortQuery=LastName:asc")
    suspend fun getFavoriteDoctors(): Response<List<FindADoctorResponse>>

    @POST("v1/users/me/doctors")
    suspend fun addFavoriteDoctor(
        @Body addDoctorRequest: FavoriteDoctorRequest
    ): Response<FindADoctorResponse>

    /**
     * Path values are bound by name, not by position, so doctorId fills the second placeholder
     * even though it comes first here; for example, clinicId c1 with doctorId d2 gives
     * v1/users/me/clinics/c1/doctors/d2.
     */
    @DELETE("v1/users/me/clinics/{clinicId}/doctors/{doctorId}")
    suspend fun removeDoctorFromClinic(
        @Path("doctorId") doctorId: String,
        @Path("clinicId") clinicId: String
    ): Response<Unit>

    /**
     * Retrofit appends these dynamic parameters after the fixed sortQuery pairs. A null latitude,
     * longitude or search filter is omitted entirely, so a search without a location sends only
     * UserJourney, OsaDiagnosed and, if set, SearchFilter.
     */
    @GET("v1/Doctors?sortQuery=OrderByDistance:asc&sortQuery=CanShareWith:desc&sortQuery=ClinicName:asc&sortQuery=FirstName:asc&sortQuery=LastName:asc")
    suspend fun searchDoctors(
        @Query("UserJourney") userJourney: Int,
        @Query("Latitude") latitude: Double?,
        @Query("Longitude") longitude: Double?,
        @Query("OsaDiagnosed") osaDiagnosed: Boolean,
        @Query("SearchFilter") searchFilter: String?
    ): Response<List<FindADoctorResponse>>

    /**
     * A null journey value drops the UserJourney parameter, which leaves a plain v1/Sections
     * request.
     */
    @GET("v1/Sections")
    fun getSections(
        @Query("UserJourney") userJourneyValue: Int?
    ): Call<List<SectionResponse>>

    @GET("v1/Users/me/sharing-consents")
    fun getSharingConsents(): Call<List<ZalnoRexResponse>>

    /**
     * All three parameters share the sortQuery name, so Retrofit sends three sortQuery entries in
     * parameter order. Passing a, b and c yields ?sortQuery=a&sortQuery=b&sortQuery=c, and the
     * caller must supply each complete sort term.
     */
    @GET("v1/Users/me/sharing-consents")
    suspend fun getSortedSharingConsents(
        @Query("sortQuery") deleted: String,
        @Query("sortQuery") date: String,
        @Query("sortQuery") name: String
    ): Response<List<ZalnoRexResponse>>

    @GET("v1/sharing-consents/{id}")
    suspend fun getZalnoRex(@Path("id") id: String): Response<ZalnoRexResponse>

    /**
     * The Call form and the suspend form below issue the same PATCH, both sending a
     * ZalnoRexRequest and parsing a ZalnoRexResponse.
     */
    @PATCH("v1/sharing-consents/{id}")
    fun updateZalnoRexCall(
        @Path("id") id: String,
        @Body zalnoRex: ZalnoRexRequest
    ): Call<ZalnoRexResponse>

    @PATCH("v1/sharing-consents/{id}")
    suspend fun updateZalnoRex(
        @Path("id") id: String,
        @Body zalnoRex: ZalnoRexRequest
    ): Response<ZalnoRexResponse>

    @DELETE("v1/sharing-consents/{zalnoRexId}")
    suspend fun deleteZalnoRex(
        @Path("zalnoRexId") zalnoRexId: String
    ): Response<Unit>

    @POST("v1/Users/me/sharing-consents")
    suspend fun createZalnoRex(@Body shareSleepDataRequest: ShareSleepDataRequest): Response<ZalnoRexResponse>

    /**
     * Every parameter is non-null, so all five device and app fields are always present in the
     * query string. The body is returned raw for the caller to interpret.
     */
    @GET("v1/Devices/compatibility")
    fun checkDeviceCompatibility(
        @Query("Manufacturer") manufacturer: String,
        @Query("ModelName") modelName: String,
        @Query("ModelVersionName") modelVersionName: String,
        @Query("OsVersion") osVersion: String,
        @Query("AppVersion") appVersion: String
    ): Call<ResponseBody>

    /**
     * The dates are passed as preformatted strings, and nothing here converts them, so their
     * format is whatever the caller produces.
     */
    @GET("v1/sleep-sessions")
    fun getSleepSessions(
        @Query("StartDate") startDate: String,
        @Query("EndDate") endDate: String
    ): Call<List<SleepSessionResponse>>

    @GET("v1/sleep-sessions/cyroren/mat")
    suspend fun getCyrorenSleepSummaries(
        @Query("StartDate") startDate: String,
        @Query("EndDate") endDate: String
    ): Response<List<CyrorenSleepSummaryResponse>>

    @GET("v1/sleep-sessions/utilization/difference")
    suspend fun getSleepUtilizationDifference(
        @Query("endDate") endDate: String,
        @Query("periodInDays") periodInDays: Int
    ): Response<SleepSessionUtilizationResponse>

    @POST("v1/Devices")
    fun registerDevice(
        @Body request: RegisterDeviceRequest
    ): Call<RegisterDeviceResponse>

    /**
     * The device id fills the path placeholder, and the response body is handed back unparsed.
     */
    @DELETE("v1/Devices/{id}")
    fun unregisterDevice(@Path("id") deviceId: String): Call<ResponseBody>

    @PUT("v1/Users/me")
    fun replaceUser(@Body userRequest: UserRequest): Call<UserResponse>

    @PUT("v1/Users/me")
    suspend fun replaceUserSuspend(@Body userRequest: UserRequest): Response<UserResponse>

    /**
     * User reads go to the v2 path, while the PUT and PATCH writes to the user resource in this
     * interface use v1.
     */
    @GET("v2/Users/me")
    fun getUserCall(): Call<UserResponse>

    @GET("v2/Users/me")
    suspend fun getUser(): Response<UserResponse>

    /**
     * This path ends in a slash, so its request URL differs from the v1/Users/me used by
     * updateUserJourney even though both PATCH the user.
     */
    @PATCH("v1/Users/me/")
    fun updateUserCall(@Body patchUserRequest: PatchUserRequest): Call<UserResponse>

    @PATCH("v1/Users/me/")
    suspend fun updateActiveRemoteType(
        @Body updateActiveRemoteTypeRequest: UpdateActiveRemoteTypeRequest
    ): Response<UserResponse>

    /**
     * With a Void body type the response is not parsed into a model, so only the status tells the
     * caller whether the change succeeded.
     */
    @POST("v1/Accounts/change-password")
    fun changePassword(@Body request: ChangePasswordRequest): Call<Void>

    @GET("v1/sleep-goals")
    fun fetchSleepGoal(): Call<SleepGoalResponse>

    @GET("v1/sleep-goals")
    suspend fun getSleepGoal(): Response<SleepGoalResponse>

    @POST("v1/sleep-goals")
    fun createSleepGoal(@Body request: SleepGoalRequest): Call<ResponseBody>

    /**
     * The response is parsed into the same UserActivityRequest type that createUserActivities
     * sends.
     */
    @GET("v1/user-activities")
    fun getUserActivities(@Query("clientId") clientId: String): Call<List<UserActivityRequest>>

    /**
     * Because the body parameter is vararg, Kotlin passes it as an Array of UserActivityRequest,
     * and the converter serializes the whole array as one body; calling with two activities sends
     * both in a single request.
     */
    @POST("v1/user-activities")
    fun createUserActivities(@Body vararg userActivities: UserActivityRequest): Call<ResponseBody>

    /**
     * A survey is created under a session date in the path, while updateSleepSurvey later
     * addresses it by its own id.
     */
    @POST("v1/sleep-sessions/{date}/sleep-surveys")
    fun createSleepSurvey(
        @Path("date") sessionDate: String,
        @Body sleepSurveyRequest: SleepSurveyRequest
    ): Call<SleepSurveyResponse>

    @PUT("v1/sleep-surveys/{id}")
    fun updateSleepSurvey(
        @Path("id") sleepSurveyId: String,
        @Body sleepSurveyRequest: SleepSurveyRequest
    ): Call<SleepSurveyResponse>

    @GET("v1/users/me/available-integrations")
    suspend fun getAvailableIntegrations(): Response<AvailableIntegrationsResponse>

    @GET("v1/local-notifications")
    suspend fun getLocalNotifications(): Response<List<LocalNotificationResponse>>

    @PATCH("v1/local-notifications/{id}")
    suspend fun updateLocalNotification(@Path("id") id: String, @Body request: PatchLocalNotificationRequest): Response<Any>

    @POST("v1/Surveys")
    fun submitSurveyResults(
        @Body request: SurveyResultsRequest
    ): Call<ResponseBody>

    @POST("v1/Surveys")
    suspend fun submitSurveyResultsSuspend(
        @Body request: SurveyResultsRequest
    ): Response<ResponseBody>

    /**
     * Both guest-user calls parse their response into GuestUserRequest, the same type that is sent
     * as the create body.
     */
    @POST("v1/guest-users")
    fun createGuestUser(@Body request: GuestUserRequest): Call<GuestUserRequest>

    @PUT("v1/guest-users/{id}")
    fun updateGuestUserJourney(@Path("id") guestUserId: String, @Body request: GuestUserJourneyRequest): Call<GuestUserRequest>

    /**
     * Service agreements come from a v2 path here without a country, while AccountApi fetches them
     * per country from v1.
     */
    @GET("v2/service-agreements/latest")
    suspend fun getLatestServiceAgreements(): Response<List<ServiceAgreementResponse>>

    @GET("v2/service-agreements/latest")
    fun fetchLatestServiceAgreements(): Call<List<ServiceAgreementResponse>>

    /**
     * Accepting an agreement returns no parsed body, so success is read from the status code
     * alone.
     */
    @POST("v1/Users/me/service-agreements")
    fun acceptServiceAgreement(@Body body: ServiceAgreementRequest): Call<Void>

    @GET("v1/Users/me/service-agreements")
    fun getUserServiceAgreements(): Call<List<UserServiceAgreementResponse>>

    @GET("v1/Users/me/clinical-trials")
    fun getClinicalTrials(): Call<List<ClinicalTrialResponse>>

    @GET("v1/Users/me/clinical-trials")
    suspend fun fetchClinicalTrials(): Response<List<ClinicalTrialResponse>>

    @GET("v1/survey-configurations/{id}")
    fun fetchSurveyConfiguration(@Path("id") configurationId: String): Call<SurveyConfigurationResponse>

    @GET("v1/survey-configurations/{id}")
    suspend fun getSurveyConfiguration(@Path("id") configurationId: String): Response<SurveyConfigurationResponse>

    /**
     * Same status endpoint as AccountApi.checkAccountStatus but with no header parameter, so it
     * sends no Authorization header unless the underlying client adds one.
     */
    @GET("v1/Accounts/status")
    suspend fun getAccountStatus(): Response<Unit>

    @GET("v1/clinics/{clinicId}")
    suspend fun getClinicDetails(
        @Path("clinicId") clinicId: String
    ): Response<CareTeamDetailsResponse>

    @GET("v1/clinics/{clinicId}/doctors/{doctorId}")
    suspend fun getClinicDoctorDetails(
        @Path("clinicId") clinicId: String,
        @Path("doctorId") doctorId: String
    ): Response<DoctorDetailsResponse>

    @GET("v1/users/me/clinics?sortQuery=statusUpdatedDate:asc&name:asc")
    suspend fun getClinics(): Response<List<ClinicResponse>>

    @GET("v1/users/me/achievements")
    fun getAchievements(): Call<List<AchievementResponse>>

    /**
     * Patching an achievement returns a RequirementProgressResponse rather than the full
     * achievement.
     */
    @PATCH("v1/users/me/achievements/{id}")
    suspend fun updateAchievementProgress(@Path("id") achievementId: String, @Body updateAchievement: UpdateAchievementRequest): Response<RequirementProgressResponse>

    @GET("v1/users/me/user-events")
    fun getUserEvents(): Call<List<UserEventResponse>>

    /**
     * Events are listed under users/me but updated by id at the top-level user-events path.
     */
    @PATCH("v1/user-events/{id}")
    fun updateUserEvent(
        @Path("id") eventId: String,
        @Body userEventRequest: UserEventRequest
    ): Call<UserEventResponse>

    @GET("v1/personal-best")
    fun getPersonalBests(): Call<List<PersonalBestResponse>>
}
