/*
 * Declares the Retrofit endpoints for account sign-up, email and phone validation, password reset,
 * service agreements and client version checks. Retrofit generates the implementation, and each
 * method describes a single HTTP request. A method returning Call builds a request that the caller
 * must execute or enqueue. A suspend method sends its request when awaited and returns the raw
 * Response. Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package app.remote

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementResponse
import com.galrario.data.remote.models.user.PatchUserJourneyRequest
import com.galrario.data.remote.models.user.UserRequest
import com.galrario.data.remote.models.user.UserResponse
import com.galrario.data.remote.models.user.signIn.ForgotPasswordEmailValidationRequest
import com.galrario.data.remote.models.user.signIn.ForgotPasswordRequest
import com.galrario.data.remote.models.user.signIn.SignInTokenResponse
import com.galrario.data.remote.models.user.signUp.CreateAccountRequest
import com.galrario.data.remote.models.user.signUp.SignUpConfigurationResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface AccountApi {

    /**
     * The Authorization value is sent exactly as given, so the caller must supply the complete
     * header text including any scheme; with a Unit body type only the status code carries the
     * outcome.
     */
    @GET("v1/Accounts/status")
    fun checkAccountStatus(@Header("Authorization") authHeader: String): Call<Unit>

    @POST("v1/Accounts/forgot-password")
    fun requestPasswordReset(@Body request: ForgotPasswordRequest): Call<Unit>

    @GET("v1/Accounts/configuration")
    fun getSignUpConfiguration(): Call<SignUpConfigurationResponse>

    /**
     * Same endpoint as validateEmailCall below. The suspend form returns the Response without
     * throwing on an HTTP error status, so callers must check isSuccessful before reading the
     * body.
     */
    @POST("v1/Accounts/validate-email")
    suspend fun validateEmail(@Body email: String): Response<ResponseBody>

    /**
     * The id is substituted into the path and URL-encoded by Retrofit, while the validation code
     * travels as the body through the configured converter.
     */
    @PUT("v1/Accounts/validate-email/{id}")
    fun updateEmailValidation(@Path("id") id: String, @Body emailValidationCode: String): Call<ResponseBody>

    @POST("v1/Accounts/validate-email")
    fun validateEmailCall(@Body email: String): Call<ResponseBody>

    @GET("v1/Accounts/configuration")
    suspend fun fetchSignUpConfiguration(): Response<SignUpConfigurationResponse>

    @POST("v1/Accounts/validate-phone")
    fun validatePhone(@Body phoneNumber: String): Call<ResponseBody>

    @PUT("v1/Accounts/validate-phone/{id}")
    fun updatePhoneValidation(@Path("id") id: String, @Body phoneNumberValidationCode: String): Call<ResponseBody>

    @GET("v1/service-agreements/{country}/latest")
    fun getServiceAgreementsByCountry(@Path("country") country: String): Call<List<ServiceAgreementResponse>>

    @POST("v1/Accounts")
    fun createAccount(@Body createUserAccountRequest: CreateAccountRequest): Call<SignInTokenResponse>

    @POST("v1/Accounts/validate-password")
    suspend fun validatePassword(@Body password: String): Response<ResponseBody>

    /**
     * Same PATCH on the user resource as the header-less calls in InspireApi2, but here the caller
     * passes the Authorization value explicitly.
     */
    @PATCH("v1/Users/me")
    fun updateUserJourneyWithAuth(@Header("Authorization") authHeader: String, @Body patchUserJourneyRequest: PatchUserJourneyRequest): Call<UserResponse>

    @PUT("v1/Users/me")
    fun replaceUserWithAuth(@Header("Authorization") authHeader: String, @Body userRequest: UserRequest): Call<UserResponse>

    @POST("v1/Accounts/revoke-refresh-token")
    suspend fun revokeRefreshToken(@Header("Authorization") authHeader: String): Response<ResponseBody>

    @GET("v1/service-agreements/{country}/latest")
    suspend fun fetchServiceAgreementsByCountry(@Path("country") country: String): Response<List<ServiceAgreementResponse>>

    @POST("v1/Accounts/forgot-password/validate-email")
    fun validateForgotPasswordEmail(@Body email: String): Call<ResponseBody>

    @PUT("v1/Accounts/forgot-password/validate-phone/{id}")
    fun submitForgotPasswordPhoneValidation(
        @Path("id") phoneNumberId: String,
        @Body phoneNumberValidationCode: String
    ): Call<ResponseBody>

    /**
     * The version string fills the path placeholder after URL-encoding, and the response body is
     * converted directly into a Boolean.
     */
    @GET("v1/client-version-support/{version}")
    fun checkClientVersionSupported(@Path("version") appVersion: String): Call<Boolean>

    /**
     * Unlike the phone variant above, which sends the code as a plain string, this call sends a
     * ForgotPasswordEmailValidationRequest object as the body.
     */
    @PUT("v1/Accounts/forgot-password/validate-email/{id}")
    fun submitForgotPasswordEmailValidation(
        @Path("id") emailValidationId: String,
        @Body emailValidationCode: ForgotPasswordEmailValidationRequest
    ): Call<ResponseBody>

    // Fetches an arbitrary URL, which may lie outside the base URL
    @GET
    fun fetchUrl(@Url fileUrl: String): Call<ResponseBody>
}
