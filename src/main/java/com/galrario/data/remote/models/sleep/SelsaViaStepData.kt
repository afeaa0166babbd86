package com.galrario.data.remote.models.sleep

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import navigation.OnboardingStep

/**
 * Every field is a nullable var with a default, so an empty instance starts at the WatchVideo step
 * and is updated in place as the flow advances.
 */
@Parcelize
data class SelsaViaStepData(
    /**
     * Has the user watched the video?
     */
    var hasWatchedVideo: Boolean? = null,
    /**
     * Did the user say yes to having WiFi?
     */
    var hasWifi: Boolean? = null,
    /**
     * Does the user have an existing account?
     */
    var hasExistingAccount: Boolean? = false,
    /**
     * An alternate email associated with the user account, if they have one.
     */
    var alternateEmail: String? = null,
    /**
     * The current step of the order flow.
     */
    var step: OnboardingStep? = OnboardingStep.WatchVideo,
    /**
     * Did the user opt out?
     */
    var hasOptedOut: Boolean? = false,
    /**
     * The shipping data (if any) for the order
     */
    var shippingData: SelsaViaShippingData? = null,
    /**
     * Is there an invalid shipping address on the order?
     */
    var hasInvalidShippingAddress: Boolean? = false,
) : Parcelable
