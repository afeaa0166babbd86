/*
 * Response detail holding one Boolean, remoteRemembersPreviousBond, compared by value as a data
 * class.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

data class ConfirmPreviousBondStateResponse(
    val remoteRemembersPreviousBond: Boolean
) : IBResponseDetails()
