package com.galrario.data.remote.models.sleep

/**
 * cyrorenProfileId is dropped in this mapping; only the journey state fields are carried over.
 */
fun SelsaViaJourneyResponse.mapToParcelableData(): SelsaViaStepData =
    SelsaViaStepData(
        hasWatchedVideo = hasWatchedVideo,
        hasWifi = hasWifi,
        hasExistingAccount = hasExistingAccount,
        alternateEmail = alternateEmail,
        step = step,
        hasOptedOut = hasOptedOut,
    )
