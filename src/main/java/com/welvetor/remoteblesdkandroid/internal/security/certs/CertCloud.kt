/*
 * Contract for a cert provisioning backend that reports results through its delegate.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import java.security.PublicKey

interface CertCloud {
    var delegate: CertCloudDelegate?

    fun performProvisioning(publicKey: PublicKey)
}
