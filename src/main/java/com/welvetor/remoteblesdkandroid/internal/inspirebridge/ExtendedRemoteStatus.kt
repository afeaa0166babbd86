/*
 * Data holder for therapy timing values, some in seconds and one in minutes. The start delay, the
 * pause delay and the therapy time each come with their own validity flag.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

data class ExtendedRemoteStatus(
    val therapyOnTransitionSecondsRemaining: Long,
    val therapyOffTransitionSecondsRemaining: Long,
    val startDelaySeconds: Long,
    val isStartDelayValid: Boolean,
    val pauseDelaySeconds: Long,
    val isPauseDelayValid: Boolean,
    val therapyTimeMinutes: Long,
    val isTherapyTimeValid: Boolean
) : IBResponseDetails()
