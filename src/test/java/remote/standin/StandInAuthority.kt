// Stand-in for the maker's certificate authority and factory secrets, shared by the stand-in remote
// and the stand-in cloud: a root certificate, intermediates per device type, the cloud's package
// signing certificate, and the initial BLE and HTTPS keys. The real ones are not in the source.
package remote.standin

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec

class StandInAuthority {
    class IssuedCert(val raw: ByteArray, val keyPair: KeyPair?, val version: Int, val type: Int, val serial: Long)

    private val random = SecureRandom()
    private var nextSerial = 100L

    val bleInitialKey = ByteArray(16).also { random.nextBytes(it) }
    val httpsInitialKey = ByteArray(16).also { random.nextBytes(it) }

    val root: IssuedCert = newKeyPair().let { keys ->
        val serial = nextSerial++
        // A root names itself as its issuer.
        IssuedCert(sign(body(1, 1, 1, 1, serial, serial, keys.public, byteArrayOf()), keys), keys, 1, 1, serial)
    }

    private val intermediates = mutableMapOf<GlobalDeviceType, IssuedCert>()

    fun intermediate(deviceType: GlobalDeviceType): IssuedCert = intermediates.getOrPut(deviceType) {
        issue(root, type = 2, publicKey = null, extra = deviceType.toByteArray() + ByteArray(8))
    }

    /** The cloud's certificate for signing secret bundles, issued by the root. */
    val packageSigning: IssuedCert by lazy {
        issue(root, type = 4, publicKey = null, extra = GlobalDeviceType.PHONE_APP.toByteArray() + ByteArray(8))
    }

    /** A device certificate for [publicKey] (or for a fresh key pair), issued by the type's intermediate. */
    fun device(deviceType: GlobalDeviceType, publicKey: PublicKey?, deviceSerial: Long, padding: Int = 0): IssuedCert =
        issue(intermediate(deviceType), type = 3, publicKey = publicKey,
            extra = deviceType.toByteArray() + le32(deviceSerial) + ByteArray(padding))

    private fun issue(issuer: IssuedCert, type: Int, publicKey: PublicKey?, extra: ByteArray): IssuedCert {
        val keys = if (publicKey == null) newKeyPair() else null
        val serial = nextSerial++
        val body = body(1, type, issuer.version, issuer.type, issuer.serial, serial, publicKey ?: keys!!.public, extra)
        return IssuedCert(sign(body, issuer.keyPair!!), keys, 1, type, serial)
    }

    private fun body(
        version: Int, type: Int, issuerVersion: Int, issuerType: Int, issuerSerial: Long, serial: Long,
        publicKey: PublicKey, extra: ByteArray
    ): ByteArray = byteArrayOf(version.toByte(), type.toByte(), 0, 0, 0, 0, issuerVersion.toByte(), issuerType.toByte()) +
        le32(issuerSerial) + le32(serial) + CryptoUtilsImpl.x962EncodedBytesFromPublicKey(publicKey) + extra

    private fun sign(body: ByteArray, issuerKeys: KeyPair): ByteArray =
        body + CryptoUtilsImpl.generateSignature(body, issuerKeys.private)

    fun newKeyPair(): KeyPair = KeyPairGenerator.getInstance("EC", "BC").apply {
        initialize(ECGenParameterSpec("secp256r1"))
    }.generateKeyPair()

    companion object {
        fun le32(value: Long) = ByteArray(4) { (value shr (8 * it)).toByte() }
    }
}
