/*
 * Maps each patient-creation error constant to its string code through StringValue.
 */
package com.galrario.data.remote.models.clinician

import app.json.enums.StringValue

enum class CreateNewPatientErrors(
    override val value: String,
) : StringValue {
    Unknown(""),
    EmailInUse("PAS-E1"),
    DeIdentifiedIdInUse("PAS-DID1"),
}
