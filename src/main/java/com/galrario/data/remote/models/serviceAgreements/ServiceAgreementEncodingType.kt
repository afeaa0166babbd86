/*
 * Encodings for agreement text, each exposing an integer through IntValue; Unknown uses -1.
 */
package com.galrario.data.remote.models.serviceAgreements

import app.json.enums.IntValue

enum class ServiceAgreementEncodingType(override val value: Int): IntValue {
    Base64(0),
    Unknown(-1)
}
