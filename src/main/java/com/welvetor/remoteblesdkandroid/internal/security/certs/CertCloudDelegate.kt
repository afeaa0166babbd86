package com.welvetor.remoteblesdkandroid.internal.security.certs

/**
 * A CertCloudDelegate is alerted when the CertCloud finishes provisioning certs
 */
interface CertCloudDelegate {
    /**
     * Receives the credentials the cloud issued for this SDK's signing key.
     */
    fun onProvisioningCompleted(credentials: SdkCredentials)

    /**
     * Called when provisioning fails; nothing is persisted in this case.
     */
    fun onProvisioningFailure(error: CertProvisioningError)
}
