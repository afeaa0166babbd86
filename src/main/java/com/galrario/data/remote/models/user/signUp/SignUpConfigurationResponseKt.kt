/*
 * Builds the app's sign-up configuration from the parsed response, replacing each null with a
 * default.
 */
@file:JvmName("SignUpConfigurationResponseKt")

package com.galrario.data.remote.models.user.signUp

import app.profile2.SignUpConfigurationEntity
import app.util.StringUtils

fun SignUpConfigurationResponse.mapToSignUpConfigurationEntity(): SignUpConfigurationEntity {
    return SignUpConfigurationEntity(
        emailRegex = emailRegex?.let { StringUtils.base64Decode(it)?.toRegex() } ?: "".toRegex(),
        passwordRequirements = passwordRequirments ?: "",
        passwordRegex = passwordRegex?.let { StringUtils.base64Decode(it)?.toRegex() } ?: "".toRegex(),
        countries = countries?.map { it.mapToCountryEntity() } ?: listOf()
    )
}
