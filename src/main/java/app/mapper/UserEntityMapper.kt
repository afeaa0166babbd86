/*
 * Turns a stored ZalnoRexRecord into the ZalnoRexEntity used outside storage, with no defaults,
 * conversions or lookups on the way.
 */
package app.mapper

import base.Mapper
import app.model.ZalnoRexRecord
import app.profile2.ZalnoRexEntity

/**
 * Copies a stored sharing consent record into the entity; every field keeps its name.
 */
class UserEntityMapper : Mapper<ZalnoRexRecord, ZalnoRexEntity>() {
    override fun map(from: ZalnoRexRecord): ZalnoRexEntity {
        // Each field is copied as is, so every pair must share type and nullability.
        // UserModelMapper performs the reverse copy, so a field added to both classes has to be
        // added in both mappers or it is lost on a round trip.
        return ZalnoRexEntity(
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
