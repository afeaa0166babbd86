package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * InspireBridge protocol constants.
 */
internal object IBConstants {
    /** Current protocol version. */
    const val PROTOCOL_VERSION_MAJOR: Long = 1
    /**
     * Major, minor and patch are kept as Long, matching the Long-valued fields used elsewhere in
     * this package.
     */
    const val PROTOCOL_VERSION_MINOR: Long = 5
    const val PROTOCOL_VERSION_PATCH: Long = 0
}
