/*
 * Turns a ZalnoRexEntity back into a stored ZalnoRexRecord, mirroring UserEntityMapper.
 */
package app.mapper

import base.Mapper
import app.model.ZalnoRexRecord
import app.profile2.ZalnoRexEntity

/**
 * Copies a sharing consent entity back into the stored record; all fields match by name.
 */
class UserModelMapper : Mapper<ZalnoRexEntity, ZalnoRexRecord>() {
    override fun map(from: ZalnoRexEntity): ZalnoRexRecord {
        // Every field passes straight across with no defaults, so the record receives exactly the
        // entity's values. A field added to both types must be copied here and in
        // UserEntityMapper, or it is silently lost when data goes one way and comes back.
        return ZalnoRexRecord(
            id = from.id,
            clinicName = from.clinicName,
            clinicId = from.clinicId,
            clinicPhoneNumber = from.clinicPhoneNumber,
            clinicAddress1 = from.clinicAddress1,
            clinicAddress2 = from.clinicAddress2,
            clinicEmail = from.clinicEmail,
            doctorName = from.doctorName,
            isAccepted = from.isAccepted,
            status = from.status,
            statusUpdatedDate = from.statusUpdatedDate,
            failureReason = from.failureReason,
            type = from.type,
            initialSharingClinicId = from.initialSharingClinicId,
            initialSharingClinicName = from.initialSharingClinicName,
            isSeen = from.isSeen,
            deletedOn = from.deletedOn
        )
    }
}
