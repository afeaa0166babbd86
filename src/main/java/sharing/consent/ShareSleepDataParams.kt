/*
 * Input for SubmitConsentUseCase: an optional existing consent plus clinic and doctor ids.
 */
package sharing.consent

import com.galrario.data.remote.models.user.ZalnoRexResponse

data class ShareSleepDataParams(
    val zalnoRex: ZalnoRexResponse?,
    val clinicId: String,
    val doctorId: String
)
