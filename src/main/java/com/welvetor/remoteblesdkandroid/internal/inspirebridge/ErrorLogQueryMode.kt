/*
 * Two query modes with integer values 0 and 1: read the next entry, or restart from the beginning.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

enum class ErrorLogQueryMode(val value: Int) {
    READ_NEXT_ENTRY(0x0),
    RESTART_FROM_BEGINNING(0x1),
}
