/*
 * Declares per-environment base URLs, host names, client certificate values and two cloud
 * certificate fingerprints as abstract properties, plus a derived list of the three host names.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

internal interface ApiConstants {
    val rdpsBaseUrl: String
    val rdduBaseUrl: String
    val rpBaseUrl: String
    val rdpsHostname: String
    val rdduHostname: String
    val rpHostname: String
    val clientCertPfxPasswordEncryptedBase64: String
    val clientCertPfxPasswordNonce: String
    val clientCertPfxPasswordKey: String
    val primaryCloudCertFingerprint: String
    val secondaryCloudCertFingerprint: String

    /**
     * Builds a new list on every read, ordered rdpsHostname, rdduHostname, rpHostname.
     */
    val allHostNames: List<String>
        get() = listOf(rdpsHostname, rdduHostname, rpHostname)
}
