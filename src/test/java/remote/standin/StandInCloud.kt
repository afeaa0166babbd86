// Stand-in for the remote SDK's cloud (device provisioning, sessions and data upload), served on
// this machine by MockWebServer; the SDK is pointed here by its cloud URL setting.
package remote.standin

import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApiConstants
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import java.security.PublicKey
import java.util.Base64
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

/**
 * Answers every request from dispatch, by path. negotiate stores the SDK's ephemeral key and
 * provisionDeviceCert reads it, so provisioning before any accepted negotiate gets 409, and a
 * later negotiate replaces the key.
 */
class StandInCloud(private val authority: StandInAuthority) : Dispatcher() {
    val server = MockWebServer()
    /**
     * Its public half is served at cloudPublicKey, and its private half derives the secret shared
     * with the SDK during provisioning.
     */
    private val cloudKeys = authority.newKeyPair()
    private var ephemeralPublicKey: PublicKey? = null
    /**
     * Each provisioned device certificate takes the next serial: 5000, then 5001, and so on.
     */
    private var nextDeviceSerial = 5000L
    /**
     * Every path is recorded, rejected requests included, because it is added before the
     * Authorization check.
     */
    val requests = mutableListOf<String>()

    fun start() {
        server.dispatcher = this
        server.start()
        // The property holds the server's base URL, ending in a slash, for the SDK to build its
        // cloud requests on.
        System.setProperty(InspireApiConstants.CLOUD_URL_PROPERTY, server.url("/").toString())
    }

    fun stop() {
        System.clearProperty(InspireApiConstants.CLOUD_URL_PROPERTY)
        server.shutdown()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: ""
        requests += path
        // An empty body becomes an empty JSON object so that the handlers still run; a non-JSON
        // body throws here.
        val body = request.body.readUtf8().takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
        // Any path, unknown ones too, answers 401 when the Authorization header is missing or
        // empty.
        if (request.getHeader("Authorization").isNullOrEmpty()) return MockResponse().setResponseCode(401)
        return when (path) {
            "/api/v1/sessions" -> json(JSONObject().put("payload", "session-${System.nanoTime()}"))
            "/api/v1/cloudPublicKey" -> json(JSONObject().put("payload", b64(x962(cloudKeys.public))))
            "/api/v1/negotiate" -> negotiate(body)
            "/api/v1/provisionDeviceCert" -> provisionDeviceCert(body)
            "/api/v1/inspireSkywayMessage" -> json(JSONObject().put("payload",
                JSONObject().put("strISMsg", b64(skyway.handle(unb64(body.getString("strISMsg")))))))
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The Inspire Skyway side of the cloud: P2P with the SDK, then the data upload through the tunnel. */
    val skyway = StandInSkyway(authority)

    private fun negotiate(body: JSONObject): MockResponse {
        val ephemeral = CryptoUtilsImpl.publicKeyFromX962EncodedBytes(unb64(body.getString("publicKeyDeviceEphemeral")))
        val sdkKey = CryptoUtilsImpl.publicKeyFromX962EncodedBytes(unb64(body.getString("publicKeyDevice")))
        // The SDK signs its ephemeral key with its own signing key.
        if (!CryptoUtilsImpl.verifySignature(x962(ephemeral), unb64(body.getString("publicKeySignature")), sdkKey)) {
            // A bad signature answers 400 and keeps whatever ephemeral key an earlier negotiate
            // stored.
            return MockResponse().setResponseCode(400)
        }
        ephemeralPublicKey = ephemeral
        return MockResponse().setResponseCode(200)
    }

    private fun provisionDeviceCert(body: JSONObject): MockResponse {
        val ephemeral = ephemeralPublicKey ?: return MockResponse().setResponseCode(409)
        // ECDH between the cloud's private key and the SDK's ephemeral key gives the key that both
        // the signing request and the bundle are encrypted with.
        val sharedSecret = CryptoUtilsImpl.ecdheSharedSecret(cloudKeys.private, ephemeral)
        val signingRequestBase64 = body.getString("signingRequest")
        // The checksum is the SHA-256 hex of the Base64 text as sent, not of the decoded bytes.
        if (sha256Hex(signingRequestBase64) != body.getString("shA256SumEncoded")) return MockResponse().setResponseCode(400)
        val sdkPublicKey = CryptoUtilsImpl.publicKeyFromX962EncodedBytes(
            CryptoUtilsImpl.decryptAesCcm(unb64(signingRequestBase64), sharedSecret, CryptoParams.CLOUD_SIGNING_REQUEST_NONCE_INITIAL)
        )
        val deviceCert = authority.device(GlobalDeviceType.PHONE_APP, sdkPublicKey, nextDeviceSerial++)
        // The signed part is the package-signing certificate, the 16-byte BLE and HTTPS initial
        // keys, the phone app's intermediate and the new device certificate. A signature by the
        // package-signing key over all of it follows.
        val signed = authority.packageSigning.raw + authority.bleInitialKey + authority.httpsInitialKey +
            authority.intermediate(GlobalDeviceType.PHONE_APP).raw + deviceCert.raw
        val bundle = signed + CryptoUtilsImpl.generateSignature(signed, authority.packageSigning.keyPair!!.private)
        // Encrypted with the same shared secret as the request but under the bundle nonce, then
        // checksummed over its Base64 text again.
        val response = b64(CryptoUtilsImpl.encryptAesCcm(bundle, sharedSecret, CryptoParams.CLOUD_SECRET_BUNDLE_NONCE_INITIAL))
        return json(JSONObject().put("payload", JSONObject()
            .put("signingResponse", response)
            .put("shA256SumEncoded", sha256Hex(response))))
    }

    private fun json(body: JSONObject) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    companion object {
        /** The stand-in cloud's tunnelled request for the remote's stored logs. */
        val TUNNEL_QUERY_LOGS = byteArrayOf(0x4C)
        fun b64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
        // The MIME decoder tolerates line breaks in incoming Base64, while the basic encoder above
        // writes none.
        fun unb64(text: String): ByteArray = Base64.getMimeDecoder().decode(text)
        fun x962(key: PublicKey) = CryptoUtilsImpl.x962EncodedBytesFromPublicKey(key)
        // Hex of the SHA-256 of the text's ASCII bytes, with no separator between bytes.
        fun sha256Hex(text: String) = CryptoUtilsImpl.sha256(text.toByteArray(Charsets.US_ASCII)).toHexString("")
    }
}
