package app.module

import app.apisync.ApiSyncOperationRecord
import app.remote.InspireApi2
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.ServiceAgreementRequest
import java.time.ZoneId
import java.time.ZonedDateTime
import timber.log.Timber

class ServiceAgreementSyncAction(
    private val inspireService: InspireApi2
) : ResultMapper {

    override fun map(input: ApiSyncOperationRecord): Result<Boolean, Int> {
        // additionalData holds the accepted agreement's id; with no id nothing is sent and the
        // operation counts as done.
        val serviceAgreementId = input.additionalData ?: return Ok(true)
        return try {
            // The agreement id is sent with the current UTC time as acceptance time.
            val result = inspireService.acceptServiceAgreement(
                ServiceAgreementRequest(
                    serviceAgreementId,
                    DateTimeUtils.toIsoOffsetString(
                        zdt = ZonedDateTime.now(ZoneId.of("UTC")),
                    )
                )
            ).execute()
            if (result.isSuccessful) {
                Timber.d("Worker Successfully submitted accepted ToS")
                Ok(true)
            } else {
                // A 400 is treated as success so the operation is not retried.
                if (result.code() == 400) {
                    Ok(true)
                } else {
                    Err(result.code())
                }
            }
        } catch (ex: Exception) {
            // Network or other exceptions map to code 0.
            Err(0)
        }
    }
}
