/*
 * Maps a ZalnoRexResponse to a CareTeamUiItem and substitutes defaults wherever the response lacks
 * data.
 */
package com.galrario.data.remote.models.user

import app.careteam.CareTeamUiItem
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus

/**
 * A null clinic or clinic field becomes an empty string, a null status becomes
 * RequestStatus.Unknown, and a null type becomes InitiationSource.UserInitiated. Any non-null
 * deletedOn marks the item deleted.
 */
@Suppress("ComplexMethod")
fun ZalnoRexResponse.mapToCareTeamUiItem(): CareTeamUiItem =
    CareTeamUiItem(
        id = clinic?.id ?: "",
        name = clinic?.name ?: "",
        address1 = clinic?.address1 ?: "",
        address2 = clinic?.address2 ?: "",
        city = clinic?.city ?: "",
        state = clinic?.state ?: "",
        zip = clinic?.zip ?: "",
        emailAddress = clinic?.emailAddress ?: "",
        phoneNumber = clinic?.phoneNumber ?: "",
        zalnoRexStatus = status ?: RequestStatus.Unknown,
        zalnoRexType = type ?: InitiationSource.UserInitiated,
        isDeleted = deletedOn != null,
        doctorId = clinic?.doctorId ?: "",
        zalnoRexId = id,
    )
