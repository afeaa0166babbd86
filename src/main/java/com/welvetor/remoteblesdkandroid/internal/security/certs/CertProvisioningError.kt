/*
 * Causes passed to CertCloudDelegate.onProvisioningFailure when cert provisioning fails.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

enum class CertProvisioningError {
    NO_INTERNET_CONNECTION_AVAILABLE,
    SERVER_ERROR,
    UNKNOWN
}
