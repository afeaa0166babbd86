package dependencies

import app.inject.UserEventLocalSource
import app.network.errors.HttpError
import app.remote.InspireApi2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.net.HttpURLConnection
import timber.log.Timber

class DownloadUserEventsAction(
  val inspireService: InspireApi2,
  val userEventRepository: UserEventLocalSource
) {
  /**
   * Blocking call, so it must run off the main thread. Every failure, including exceptions, comes
   * back as Err rather than being thrown.
   */
  fun fetchUserEvents(): Result<Boolean, Exception> {
    return try {
      // Make the synchronous call to the Inspire service
      val response = inspireService.getUserEvents().execute()

      // A null response is treated as HTTP 500.
      val httpCode = response?.code() ?: HttpURLConnection.HTTP_INTERNAL_ERROR

      val body = if (response?.isSuccessful == true) response.body() else null
      val errorBody = if (response?.isSuccessful == true) null else response?.errorBody()
      response?.message()
      response?.isSuccessful

      // Check if the response is successful
      if (httpCode in 200..299) {
        // A 2xx reply with no body saves nothing and still returns Ok(true).
        body?.let { userEvents ->
          // Save the received user events to the local repository
          userEventRepository.saveUserEvents(userEvents)
        }
        Ok(true)
      } else {
        // Handle unsuccessful response
        val errorBodyString = errorBody?.string() ?: ""
        val error = HttpError(httpCode, errorBodyString)
        Err(error)
      }
    } catch (e: Exception) {
      // Handle and log any exceptions
      Timber.e(e)
      Err(e)
    }
  }
}
