/*
 * Carries an id with optional acceptance and seen flags for one record.
 */
package app.profile2

import app.zalnorex.usecase.RequestStatus

class ZalnoRexUpdate(
    val id: String,
    val isAccepted: Boolean?,
    val isSeen: Boolean?
) {
    val status: RequestStatus? = null
    val acceptedOverride: Boolean? = null
}
