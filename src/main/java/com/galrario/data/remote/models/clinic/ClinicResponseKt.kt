/*
 * Converts a ClinicResponse into a CareTeamUiItem, turning each null field into an empty string;
 * doctorId is not carried over.
 */
@file:JvmName("ClinicResponseKt")

package com.galrario.data.remote.models.clinic

import app.careteam.CareTeamUiItem

fun ClinicResponse.mapToUiItem() = CareTeamUiItem(
    id = id.orEmpty(),
    name = name.orEmpty(),
    address1 = address1.orEmpty(),
    address2 = address2.orEmpty(),
    city = city.orEmpty(),
    state = state.orEmpty(),
    zip = zip.orEmpty(),
    emailAddress = emailAddress.orEmpty(),
    phoneNumber = phoneNumber.orEmpty()
)
