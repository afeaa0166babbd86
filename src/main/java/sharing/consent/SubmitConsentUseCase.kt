/*
 * Submits a sleep-data sharing consent for a clinic and doctor. handleEvent casts its input to
 * ShareSleepDataParams and calls submitConsent, which sends a new share when there is no consent
 * and otherwise picks completion, approval, a new share or an error from the consent's state.
 */
package sharing.consent

import app.ble.RemoteHelpers
import app.inject.ZalnoRexRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.user.CannotSendZalnoRexException

class SubmitConsentUseCase(val zalnoRexRepository: ZalnoRexRepository) : RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Any? {
        val params = input as ShareSleepDataParams
        return submitConsent(params)
    }

    suspend fun submitConsent(params: ShareSleepDataParams): Result<*, *> {
        val consent = params.zalnoRex
        if (consent == null) {
            return zalnoRexRepository.shareSleepData(params.clinicId, params.doctorId)
        }
        // Without a consent-specific result, a new share request is sent instead
        return when {
            consent.isCanceled() -> zalnoRexRepository.completeZalnoRex(consent)
            consent.isPending() -> zalnoRexRepository.approveZalnoRex(consent.id)
            consent.shouldInvokeSendZalnoRex() -> zalnoRexRepository.shareSleepData(params.clinicId, params.doctorId)
            else -> Err(CannotSendZalnoRexException())
        } ?: zalnoRexRepository.shareSleepData(params.clinicId, params.doctorId)
    }
}
