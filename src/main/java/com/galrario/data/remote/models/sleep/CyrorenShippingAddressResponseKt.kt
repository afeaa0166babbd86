package com.galrario.data.remote.models.sleep

/**
 * Null fields become empty strings, so the result never holds null for these. The positional null
 * fills the parameter between state and zip.
 */
fun CyrorenShippingAddressResponse.mapToParcelable(): SelsaViaShippingData =
    SelsaViaShippingData(
        firstName = this.firstName.orEmpty(),
        lastName = this.lastName.orEmpty(),
        email = this.email.orEmpty(),
        address1 = this.address1.orEmpty(),
        address2 = this.address2.orEmpty(),
        city = this.city.orEmpty(),
        state = this.state.orEmpty(),
        null,
        zip = this.zip.orEmpty(),
        country = this.country.orEmpty(),
    )
