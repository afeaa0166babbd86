/*
 * Two switch states, each carrying its integer code: OPEN is 0 and CLOSE is 1.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal enum class ResistorSwitchState(val value: Int) {
    OPEN(0),
    CLOSE(1)
}
