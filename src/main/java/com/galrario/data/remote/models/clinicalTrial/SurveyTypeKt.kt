/*
 * Only EpworthSleepinessScale reports itself as encoded, and every other survey type returns
 * false.
 */
@file:JvmName("SurveyTypeKt")

package com.galrario.data.remote.models.clinicalTrial

fun SurveyType.isEncoded() = this == SurveyType.EpworthSleepinessScale
