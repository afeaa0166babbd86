/*
 * Converts a sharing consent response into a stored ZalnoRexRecord, replacing missing values with
 * defaults so the record holds no nulls for those fields. map simply delegates to toEntity, so
 * both entry points give the same result.
 */
package app.mapper

import base.Mapper
import app.model.ZalnoRexRecord
import app.zalnorex.usecase.RequestStatus
import com.galrario.data.remote.models.user.ZalnoRexResponse
import java.time.LocalDateTime

class ZalnoRexMapper :
    Mapper<ZalnoRexResponse, ZalnoRexRecord>() {
    fun toEntity(from: ZalnoRexResponse): ZalnoRexRecord {
        // Null status becomes Pending, a null status date becomes LocalDateTime.MIN, isSeen
        // becomes false, and absent strings become empty. When clinic is null, all five clinic
        // fields end up empty. deletedOn is stored as its toString form or null, while id,
        // isAccepted and type pass through unchanged.
        return ZalnoRexRecord(
            id = from.id,
            doctorName = from.doctorName.orEmpty(),
            isAccepted = from.isAccepted,
            status = from.status ?: RequestStatus.Pending,
            statusUpdatedDate = from.statusUpdatedDate ?: LocalDateTime.MIN,
            failureReason = from.failureReason.orEmpty(),
            type = from.type,
            clinicId = from.clinic?.id.orEmpty(),
            clinicName = from.clinic?.name.orEmpty(),
            clinicPhoneNumber = from.clinic?.phoneNumber.orEmpty(),
            clinicAddress1 = from.clinic?.address1.orEmpty(),
            clinicAddress2 = from.clinic?.address2.orEmpty(),
            clinicEmail = from.clinic?.emailAddress.orEmpty(),
            initialSharingClinicId = from.initialSharingClinicId.orEmpty(),
            initialSharingClinicName = from.initialSharingClinicName.orEmpty(),
            isSeen = from.isSeen ?: false,
            deletedOn = from.deletedOn?.toString(),
        )
    }

    override fun map(from: ZalnoRexResponse): ZalnoRexRecord {
        return toEntity(from)
    }
}
