/*
 * Holds the shared networking state for the Inspire cloud: the access token and session ID, two
 * SkywayCloud peers, a coroutine scope, and three Retrofit services that share one OkHttpClient.
 * Everything is built lazily, so the first access to any service creates its Retrofit, then the
 * shared client, and then, unless a cloud URL override is set, the mutual-TLS SSL context and
 * trust managers. The SSL context reads the client certificate from a raw resource through
 * ContextHolder, so that holder must be ready before the first service call on the default path.
 * The default client allows only TLS 1.2 with a fixed cipher list, pins each cloud hostname, and
 * checks hostnames against a fixed list before the platform verifier.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import android.annotation.SuppressLint
import android.util.Base64
import com.welvetor.remoteblesdkandroid.R
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISPeer
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.SkywayCloud
import com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors.AuthInterceptor
import com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors.ISO8601TimestampInterceptor
import com.welvetor.remoteblesdkandroid.internal.networking.core.interceptors.RefreshInterceptor
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.CertificatePinner
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

object InspireApi {

    /**
     * Only the fact of a change is logged, never the token value; a null value is stored the same
     * way.
     */
    internal var accessToken: String? = null
        set(value) {
            field = value
            Timber.w("Inspire API access token updated")
        }

    internal var sessionID: String? = null
        set(value) {
            field = value
            Timber.w("Inspire API session ID updated")
        }

    /**
     * Two separate peer instances, so upload traffic and RP traffic keep separate state.
     */
    internal val dataUploadPeer: ISPeer = SkywayCloud()
    internal val rpPeer: ISPeer = SkywayCloud()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others or the scope.
     */
    internal val networkingScope: CoroutineScope = CoroutineScope(SupervisorJob())

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The three services share one Moshi instance and one client but have different base URLs;
     * none is created until it is first read.
     */
    internal val rdpsService: InspireRdpsService by lazy {
        rdpsRetrofit.create(InspireRdpsService::class.java)
    }

    internal val rdduService: InspireRdduService by lazy {
        rdduRetrofit.create(InspireRdduService::class.java)
    }

    internal val rpService: InspireRPService by lazy {
        rpRetrofit.create(InspireRPService::class.java)
    }

    /**
     * Passing a null KeyStore makes the factory use the platform's default trust anchors.
     */
    private val trustManagerFactory: TrustManagerFactory by lazy {
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            init(null as KeyStore?)
        }
    }

    /**
     * Builds a TLS 1.2 context that presents the bundled PKCS12 client certificate and trusts the
     * platform default anchors.
     */
    private val clientCertificateAuthSslContext: SSLContext by lazy {
        val clientCertPfxPasswordBase64 = InspireApiConstants.clientCertPfxPasswordEncryptedBase64
        val clientCertPfxPasswordKey = InspireApiConstants.clientCertPfxPasswordKey
        val clientCertPfxPasswordNonce = InspireApiConstants.clientCertPfxPasswordNonce

        // An empty encrypted value, or any exception while decoding or decrypting, yields an empty
        // password. The AES-GCM decryption uses a 128-bit tag.
        val clientCertificatePassword =
            if (clientCertPfxPasswordBase64.isEmpty()) "" else {
                try {
                    CryptoUtilsImpl.decryptAesGcm(
                        cipherText = Base64.decode(clientCertPfxPasswordBase64, Base64.DEFAULT),
                        key = Base64.decode(clientCertPfxPasswordKey, Base64.DEFAULT),
                        nonce = Base64.decode(clientCertPfxPasswordNonce, Base64.DEFAULT),
                        macSize = 128,
                    ).toString(Charsets.UTF_8)
                } catch (e: Exception) {
                    // silent fail
                    ""
                }
            }

        // The same password opens both the PKCS12 file and its private key.
        val clientCertificateKeyStore = KeyStore.getInstance("PKCS12").apply {
            ContextHolder.get().resources.openRawResource(R.raw.sdk_cloud_client_cert).use {
                this.load(it, clientCertificatePassword.toCharArray())
            }
        }

        // The key managers built here present the client certificate to the server during the
        // handshake.
        val keyManagerFactory = KeyManagerFactory.getInstance("X509").apply {
            init(clientCertificateKeyStore, clientCertificatePassword.toCharArray())
        }

        val sslContext = SSLContext.getInstance("TLSv1.2").apply {
            init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, SecureRandom())
        }

        sslContext
    }

    /**
     * The rdps, rddu and rp Retrofit instances differ only in base URL; each uses the same Moshi
     * converter and the shared client.
     */
    private val rdpsRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(InspireApiConstants.rdpsBaseUrl).client(client)
            .build()
    }

    private val rdduRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(InspireApiConstants.rdduBaseUrl).client(client)
            .build()
    }

    private val rpRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(InspireApiConstants.rpBaseUrl)
            .client(client)
            .build()
    }

    /**
     * When cloudUrlOverride is set, the early return skips the connection spec, SSL socket
     * factory, hostname verifier and pinner.
     */
    private val client: OkHttpClient by lazy {
        if (InspireApiConstants.cloudUrlOverride != null) {
            // A cloud set by the setting (such as a stand-in on this machine) is reached without
            // the client certificate and pinning.
            return@lazy OkHttpClient.Builder()
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptor(AuthInterceptor())
                .addInterceptor(RefreshInterceptor())
                .addInterceptor(ISO8601TimestampInterceptor())
                .build()
        }
        // On both paths the interceptors are added in the same order (auth, refresh, timestamp),
        // and OkHttp runs application interceptors in the order they were added.
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .apply {

                // Starting from RESTRICTED_TLS and then overriding both lists leaves only TLS 1.2
                // and exactly these ten suites, which cover both ECDHE and plain RSA key exchange.
                val connectionSpec = ConnectionSpec.Builder(ConnectionSpec.RESTRICTED_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256,
                        CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
                    )
                    .build()

                Timber.w("Accepted TLS cipher suites as configured are: ${connectionSpec.cipherSuites}")

                connectionSpecs(listOf(connectionSpec))

                (trustManagerFactory.trustManagers.firstOrNull() as? X509TrustManager).also { x509TrustManager ->
                    if (x509TrustManager != null) {
                        // The SSL socket factory and the trust manager come from the same
                        // TrustManagerFactory, so the trust manager OkHttp uses for chain cleaning
                        // and pinning matches the one used in the handshake.
                        sslSocketFactory(
                            clientCertificateAuthSslContext.socketFactory,
                            x509TrustManager
                        )
                    } else {
                        // In this branch the builder keeps its default socket factory, so no
                        // client certificate is sent, but pinning and hostname checks still apply.
                        Timber.e("Cannot obtain X509TrustManager for cloud certificate")
                        Timber.e("Bidirectional HTTPS authentication is not available!")
                    }
                }
                // Replaces OkHttp's default verifier with one that also requires the host to be in
                // the allowed list.
                hostnameVerifier(DelegatingHostnameVerifier())
            }
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(
                        InspireApiConstants.rdpsHostname,
                        InspireApiConstants.primaryCloudCertFingerprint
                    )
                    .add(
                        InspireApiConstants.rdpsHostname,
                        InspireApiConstants.secondaryCloudCertFingerprint
                    )
                    .add(
                        InspireApiConstants.rdduHostname,
                        InspireApiConstants.primaryCloudCertFingerprint
                    )
                    .add(
                        InspireApiConstants.rdduHostname,
                        InspireApiConstants.secondaryCloudCertFingerprint
                    )
                    .add(
                        InspireApiConstants.rpHostname,
                        InspireApiConstants.primaryCloudCertFingerprint
                    )
                    .add(
                        InspireApiConstants.rpHostname,
                        InspireApiConstants.secondaryCloudCertFingerprint
                    )
                    .build()
            )
            .addInterceptor(AuthInterceptor())
            .addInterceptor(RefreshInterceptor())
            .addInterceptor(ISO8601TimestampInterceptor())
            .build()
    }

    // Accepts only the known cloud hosts whose certificate matches the host name; chains are
    // also checked by the pinner.
    private class DelegatingHostnameVerifier() : HostnameVerifier {
        /**
         * The lint warning is suppressed because verify does not simply return true; it returns
         * the result of the two checks.
         */
        @SuppressLint("BadHostnameVerifier")
        override fun verify(hostname: String, session: SSLSession): Boolean {
            // The && short-circuits, so the platform verifier runs only for listed hosts. For
            // example, a host that is not in allHostNames is rejected before its certificate names
            // are examined.
            return isAllowedHost(hostname, session) &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    /**
     * Returns whether the hostname is in InspireApiConstants.allHostNames; a null hostname is
     * passed to contains unchanged.
     */
    private fun isAllowedHost(hostname: String?, session: SSLSession?): Boolean {
        return InspireApiConstants.allHostNames.contains(hostname)
    }

}
