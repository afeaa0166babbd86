@file:JvmName("SelsaViaJourneyRequestKt")

package com.galrario.data.remote.models.sleep

/**
 * Arguments are positional, so the order must match SelsaViaStepData's constructor
 * parameters.
 */
fun SelsaViaJourneyRequest.mapToParcelableData(): SelsaViaStepData {
    return SelsaViaStepData(
        hasWatchedVideo,
        hasWifi,
        hasExistingAccount,
        alternateEmail,
        step, hasOptedOut
    )
}
