/*
 * Turns a country parsed from the sign-up response into the app's CountryEntity.
 */
@file:JvmName("CountryResponseKt")

package com.galrario.data.remote.models.user.signUp

import app.profile2.CountryEntity

fun CountryResponse.mapToCountryEntity(): CountryEntity {
    // Every field is copied as it is, with no checks or defaults.
    return CountryEntity(
        id = this.id,
        name = this.name,
        alphaTwoLetterCode = this.alphaTwoLetterCode,
        displayOrder = this.displayOrder
    )
}
