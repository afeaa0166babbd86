/*
 * Converts a decoded UserResponse into a UserRecord, filling absent values with fixed defaults;
 * the JvmName sets the Java-facing class name to UserResponseKt.
 */
@file:JvmName("UserResponseKt")

package com.galrario.data.remote.models.user

import app.json.enums.Country
import app.model.UserRecord
import app.profile2.UnitSystem
import app.screen.InspireIntent
import app.chart.FeatureFlags

/**
 * The unitPreference parameter shadows the response's own unitPreference field, so only the
 * argument is used, falling back to UnitSystem.Imperial when it is null.
 */
fun UserResponse.mapToDbRecord(
  unitPreference: UnitSystem?,
): UserRecord {
  // Missing strings become "", numbers 0.0 and flags false, and image is always "". Nullable
  // fields such as sex, race and phoneNumber pass through unchanged. A missing agreement or
  // version gives acceptedAgreementVersion 0.0.
  return UserRecord(
    id = id ?: "",
    image = "",
    firstName = firstName ?: "",
    lastName = lastName ?: "",
    email = email ?: "",
    zipCode = zipCode ?: "",
    dateOfBirth = birthDate,
    sex = sexAtBirth,
    height = height ?: 0.0,
    weight = weight ?: 0.0,
    userJourney = userJourney ?: InspireIntent.None,
    unitPreference = unitPreference ?: UnitSystem.Imperial,
    acceptedAgreementVersion = userServiceAgreement?.version?.let { FeatureFlags.roundTo(it, 1) } ?: 0.0,
    acceptedAgreementId = userServiceAgreement?.id ?: "",
    hasInterconnect = hasInterconnect ?: false,
    isTherapyPatient = isTherapyPatient ?: false,
    countryOfResidence = countryOfResidence ?: Country.UnitedStates,
    activeIpgRemoteType = activeIpgRemoteType,
    phoneNumber = phoneNumber,
    preferredName = preferredName ?: "",
    genderIdentity = genderIdentity,
    race = race,
    ethnicity = ethnicity,
    enabledIntegrations = enabledIntegrations,
  )
}
