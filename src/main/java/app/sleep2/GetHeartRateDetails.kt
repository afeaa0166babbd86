/*
 * Fetches heart-rate details from the remote source held by the injected holder and turns its
 * nullable result into a non-null Result. handleEvent casts the untyped event to HeartRateRequest
 * and delegates to getHeartRateDetails.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.heartRate.HeartRateDetailsResponse
import com.galrario.data.remote.models.heartRate.HeartRateRequest

class GetHeartRateDetails(
    private val cyrorenRepository: CyrorenRemoteHolder
) : RemoteHelpers() {

    override suspend fun handleEvent(event: Any?): Result<HeartRateDetailsResponse, Exception> {
        val request = event as HeartRateRequest

        return getHeartRateDetails(request)
    }

    suspend fun getHeartRateDetails(request: HeartRateRequest
    ): Result<HeartRateDetailsResponse, Exception> {
        val result = cyrorenRepository.remoteSource.getHeartRateDetailsTask(request) as Result<HeartRateDetailsResponse?, Exception>
        // component1 is the success value or null. A null body is treated as a failure.
        val bindableObject = result.component1()

        return if (bindableObject != null) {
            Ok(bindableObject)
        } else {
            // A null body without an error still yields Err, carrying a bare Exception.
            Err(result.component2() ?: Exception())
        }
    }
}
