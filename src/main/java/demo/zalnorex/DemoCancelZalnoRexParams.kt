/*
 * Clinic and doctor ids plus an optional consent, cast from handler input.
 */
package demo.zalnorex

import com.galrario.data.remote.models.user.ZalnoRexResponse

internal data class DemoCancelZalnoRexParams(
    val clinicId: String,
    val doctorId: String,
    val zalnoRexResponse: ZalnoRexResponse?
)
