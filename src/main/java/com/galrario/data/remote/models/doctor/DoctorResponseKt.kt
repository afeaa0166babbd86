/*
 * Maps a decoded DoctorResponse to the UI model, defaulting nulls to empty text, MediaType.Unknown
 * or false.
 */
@file:JvmName("DoctorResponseKt")

package com.galrario.data.remote.models.doctor

import app.careteam.details.DoctorUiItem
import app.model2.MediaType

/**
 * Visibility is checked against the raw value, before defaulting: an iconUrl of "" still yields
 * true, while null yields false.
 */
fun DoctorResponse.mapToUiItem(): DoctorUiItem = DoctorUiItem(
    id = id,
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    prefix = prefix ?: "",
    iconUrl = iconUrl ?: "",
    mimeType = mimeType ?: MediaType.Unknown,
    inCareTeam = inCareTeam ?: false,
    isFavorite = isFavorite ?: false,
    shouldProfilePictureBeVisible = iconUrl != null
)
