/*
 * Carries an order's contact and shipping address as an immutable Parcelable value, keeping the
 * state both as text and as an optional UsState.
 */
package com.galrario.data.remote.models.sleep

import app.ui.UsState
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class SelsaViaShippingData(
    val firstName: String,
    val lastName: String,
    val email: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val stateValue: UsState?,
    val zipCode: String,
    val country: String
) : Parcelable
