package com.galrario.data.remote.models.sleep

/**
 * Null fields become empty strings, so the result never holds null for these. The null fills
 * stateValue, the parameter between state and zipCode.
 */
fun CyrorenShippingAddressResponse.mapToParcelable(): SelsaViaShippingData =
    SelsaViaShippingData(
        firstName = this.firstName.orEmpty(),
        lastName = this.lastName.orEmpty(),
        email = this.email.orEmpty(),
        addressLine1 = this.address1.orEmpty(),
        addressLine2 = this.address2.orEmpty(),
        city = this.city.orEmpty(),
        state = this.state.orEmpty(),
        stateValue = null,
        zipCode = this.zip.orEmpty(),
        country = this.country.orEmpty(),
    )
