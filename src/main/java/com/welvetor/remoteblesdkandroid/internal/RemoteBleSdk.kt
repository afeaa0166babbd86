package com.welvetor.remoteblesdkandroid.internal

import android.content.Context
import com.welvetor.remoteblesdkandroid.ConnectionManager
import com.welvetor.remoteblesdkandroid.RemoteSdk
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.security.certs.CertificateProvisioner
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import timber.log.Timber

/**
 * The SDK object behind [RemoteSdk]: holds the access token for the cloud and, once there is one,
 * has the SDK's certificates provisioned so remotes can be authenticated.
 */
internal class RemoteBleSdk(private val context: Context) : RemoteSdk {
    // The published build and version numbers of the SDK are not part of this source.
    override val sdkBuild: String = "source"
    override val sdkVersion: String = "1.0.0"

    override val hasPairedRemote: Boolean
        get() = Preferences.getInstance(context).savedMacAddress != null &&
            ConnectionManager.getInstance(context).pairedRemote != null

    /**
     * Held here because the cert cloud keeps its delegate only weakly.
     */
    private var certificateProvisioner: CertificateProvisioner? = null

    override fun updateAccessToken(token: String?) {
        InspireApi.accessToken = token
        if (token != null && !Preferences.getInstance(context).hasProvisionedCerts) {
            try {
                certificateProvisioner = CertificateProvisioner().also { it.startProvisioning() }
            } catch (e: Exception) {
                Timber.e(e, "Certificate provisioning could not start")
            }
        }
    }
}
