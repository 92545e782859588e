/*
 * Registers an in-memory JCA provider under the AndroidKeyStore name. Code that asks for that
 * KeyStore, or for an AES KeyGenerator with a KeyGenParameterSpec, can then run under Robolectric.
 * Both SPI classes share the object's aliasKeys map: the generator stores each new key under the
 * spec's alias, and the store reads it back. install must run before use; it clears old keys and
 * puts the provider first. remove unregisters the provider by name.
 */
package com.jalletia.psa.visitor

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/** The device's AndroidKeyStore, which Robolectric lacks: AES aliasKeys kept in memory by alias. */
object FakeKeyStore : Provider("AndroidKeyStore", "1.0", "keystore stand-in for tests") {
    /**
     * Shared by every Store and Generator instance, and kept across tests until install clears it.
     */
    private val aliasKeys = HashMap<String, Key>()

    init {
        // The JCA creates these classes reflectively from the registered class names, so they need
        // public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    fun install() {
        aliasKeys.clear()
        // insertProviderAt returns -1 and changes nothing when a provider with that name is
        // already installed, so the old registration is removed first.
        Security.removeProvider(name)
        // Position 1 puts this provider ahead of all others for these algorithm names.
        Security.insertProviderAt(this, 1)
    }

    fun remove() {
        Security.removeProvider(name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?) = aliasKeys[alias]
        override fun engineContainsAlias(alias: String) = alias in aliasKeys
        override fun engineAliases() = Collections.enumeration(aliasKeys.keys)
        override fun engineSize() = aliasKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in aliasKeys
        override fun engineDeleteEntry(alias: String) { aliasKeys.remove(alias) }
        /**
         * Load and store do nothing, because all state lives in aliasKeys.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { aliasKeys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Only secret keys are held, so every certificate query answers empty.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted; any other spec type fails this cast with
            // ClassCastException.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineGenerateKey(): SecretKey {
            // keySize is in bits, so a 256-bit spec gives 32 random bytes.
            val key = SecretKeySpec(ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }, "AES")
            // Storing the key here is what lets Store return it by alias right after generation.
            aliasKeys[spec.keystoreAlias] = key
            return key
        }
    }
}
