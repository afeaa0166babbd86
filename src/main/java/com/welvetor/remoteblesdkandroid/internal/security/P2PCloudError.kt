/*
 * Reasons a cloud P2P authentication can fail, reported through the cloud delegate.
 */
package com.welvetor.remoteblesdkandroid.internal.security

enum class P2PCloudError {
    NO_INTERNET_CONNECTION_AVAILABLE,
    MISSING_REMOTE_SERIAL_NUMBER,
    SERVER_ERROR,
    UNKNOWN
}
