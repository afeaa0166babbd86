/*
 * Names the two data types, each with its numeric bit value.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * InspireBridge data type.
 */
enum class IBDataType(val bitValue: Int) {
    PASSTHROUGH(0),
    LOCAL(1)
}
