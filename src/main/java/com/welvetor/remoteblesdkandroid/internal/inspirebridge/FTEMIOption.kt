/*
 * Two options with integer values 0 and 1: NORMAL and IGNORE_EMI.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

enum class FTEMIOption(val value: Int) {
    NORMAL(0x0),
    IGNORE_EMI(0x1),
}
