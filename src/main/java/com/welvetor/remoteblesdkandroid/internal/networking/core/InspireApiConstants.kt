package com.welvetor.remoteblesdkandroid.internal.networking.core

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The SDK's cloud endpoints, pins and client-certificate password. Their production values are not
 * part of this source (the password is kept encrypted and hidden), so they are blank here.
 * The setting [CLOUD_URL_PROPERTY] points all three services at another cloud, such as a stand-in
 * on this machine; that cloud is then reached without the client certificate or pinning.
 */
internal object InspireApiConstants : ApiConstants {
    const val CLOUD_URL_PROPERTY = "remote.sdk.cloud.url"

    val cloudUrlOverride: String?
        get() = System.getProperty(CLOUD_URL_PROPERTY)?.takeIf { it.isNotBlank() }

    private val overrideHost: String?
        get() = cloudUrlOverride?.toHttpUrlOrNull()?.host

    override val rdpsBaseUrl: String get() = cloudUrlOverride ?: ""
    override val rdduBaseUrl: String get() = cloudUrlOverride ?: ""
    override val rpBaseUrl: String get() = cloudUrlOverride ?: ""
    override val rdpsHostname: String get() = overrideHost ?: ""
    override val rdduHostname: String get() = overrideHost ?: ""
    override val rpHostname: String get() = overrideHost ?: ""
    override val clientCertPfxPasswordEncryptedBase64: String = ""
    override val clientCertPfxPasswordNonce: String = ""
    override val clientCertPfxPasswordKey: String = ""
    override val primaryCloudCertFingerprint: String = ""
    override val secondaryCloudCertFingerprint: String = ""
}
