// Stand-in for the phone's hardware-backed Android key store ("AndroidKeyStore" provider), which
// Robolectric does not have: keys live in memory, EC key pairs get a self-signed certificate.
package remote.standin

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.StrongBoxUnavailableException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

/**
 * Holds every key in one alias map that all key store instances and both generators share. A key a
 * generator makes is therefore visible to any KeyStore opened on the AndroidKeyStore provider.
 */
object StandInKeyStore {
    /**
     * Synchronized so that single reads and writes from different threads keep the map intact.
     */
    internal val entries: MutableMap<String, Pair<Key, Array<Certificate>?>> = Collections.synchronizedMap(mutableMapOf())

    /**
     * install empties the map, so each call starts from no keys. The provider is swapped only when
     * the registered one is not this class loader's class: a class from another loader compares
     * unequal even under the same name.
     */
    fun install() {
        entries.clear()
        // Security is process-wide: a provider another test's sandbox installed holds that sandbox's classes.
        if (Security.getProvider("AndroidKeyStore")?.javaClass != StandInKeyStoreProvider::class.java) {
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(StandInKeyStoreProvider())
        }
    }
}

/**
 * JCA creates each registered service by class name through reflection, so these classes keep
 * public no-argument constructors.
 */
class StandInKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "Stand-in Android key store") {
    init {
        put("KeyStore.AndroidKeyStore", StandInKeyStoreSpi::class.java.name)
        put("KeyGenerator.AES", StandInAesKeyGenerator::class.java.name)
        put("KeyPairGenerator.EC", StandInEcKeyPairGenerator::class.java.name)
    }
}

class StandInKeyStoreSpi : KeyStoreSpi() {
    private val entries get() = StandInKeyStore.entries
    /**
     * Passwords are ignored throughout; keys come back exactly as stored.
     */
    override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.first
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.second
    override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.second?.firstOrNull()
    /**
     * No date is stored: any present alias reports the time of the call.
     */
    override fun engineGetCreationDate(alias: String): Date? = if (alias in entries) Date() else null
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
        entries[alias] = key to chain
    }
    /**
     * Raw encoded keys and certificate-only entries are refused, so every entry holds a Key.
     */
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
        throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = alias in entries
    override fun engineSize(): Int = entries.size
    /**
     * Every alias is a key entry, since all entries hold a key.
     */
    override fun engineIsKeyEntry(alias: String): Boolean = alias in entries
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    /**
     * Matches on the first certificate of each chain. Secret keys have no chain and never match,
     * and no match gives null.
     */
    override fun engineGetCertificateAlias(cert: Certificate): String? =
        entries.entries.firstOrNull { it.value.second?.firstOrNull() == cert }?.key
    override fun engineGetEntry(alias: String, protParam: java.security.KeyStore.ProtectionParameter?): java.security.KeyStore.Entry? {
        val (key, chain) = entries[alias] ?: return null
        // The entry kind follows the key: a private key comes with its chain, a secret key comes
        // alone, and anything else gives null.
        return when (key) {
            is PrivateKey -> java.security.KeyStore.PrivateKeyEntry(key, chain)
            is SecretKey -> java.security.KeyStore.SecretKeyEntry(key)
            else -> null
        }
    }
    /**
     * Load and store do nothing: entries stay in memory until install clears them or an alias is
     * deleted.
     */
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}

class StandInAesKeyGenerator : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    override fun engineInit(random: SecureRandom?) = Unit
    /**
     * Only this init keeps a spec, and it must be a KeyGenParameterSpec; the other two inits leave
     * any earlier spec in place.
     */
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
    override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
    override fun engineGenerateKey(): SecretKey {
        val spec = spec ?: error("KeyGenParameterSpec required")
        // The size in bytes comes from the spec's bits: 256 gives 32 and 128 gives 16. A spec with
        // no size reports -1, which falls back to 32 bytes.
        val key = SecretKeySpec(ByteArray(spec.keySize.takeIf { it > 0 }?.div(8) ?: 32).also { SecureRandom().nextBytes(it) }, "AES")
        // Stored with no chain, so getEntry returns it as a SecretKeyEntry.
        StandInKeyStore.entries[spec.keystoreAlias] = key to null
        return key
    }
}

class StandInEcKeyPairGenerator : KeyPairGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    override fun initialize(keysize: Int, random: SecureRandom?) = Unit
    override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
    override fun generateKeyPair(): KeyPair {
        val spec = spec ?: error("KeyGenParameterSpec required")
        // A phone without a StrongBox secure element refuses StrongBox-backed keys.
        if (spec.isStrongBoxBacked) throw StrongBoxUnavailableException()
        val generator = java.security.KeyPairGenerator.getInstance("EC", "BC")
        // Uses the curve from the spec when it is an ECGenParameterSpec, otherwise secp256r1.
        generator.initialize((spec.algorithmParameterSpec as? ECGenParameterSpec) ?: ECGenParameterSpec("secp256r1"))
        val pair = generator.generateKeyPair()
        // The private key is stored with a one-certificate chain, and the public key is reachable
        // only through that certificate.
        StandInKeyStore.entries[spec.keystoreAlias] = pair.private to arrayOf(selfSigned(pair))
        return pair
    }

    /**
     * Subject and issuer are the same name, the serial is 1 and the validity window is fixed. The
     * pair's own private key signs it with SHA256withECDSA through BouncyCastle.
     */
    private fun selfSigned(pair: KeyPair): Certificate {
        val name = X500Name("CN=Android Keystore Key")
        val builder = JcaX509v3CertificateBuilder(
            name, BigInteger.ONE, Date(0), Date(4102444800000L), name, pair.public
        )
        val signer = JcaContentSignerBuilder("SHA256withECDSA").setProvider("BC").build(pair.private as PrivateKey)
        return JcaX509CertificateConverter().setProvider("BC").getCertificate(builder.build(signer))
    }
}
