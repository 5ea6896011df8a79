package ru.melnetix.data.common

import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES decryption of the registration key that the licence server sends. The key it is encrypted
 * under belongs to the vendor and is not part of this project, so no key is held here and
 * decryption always fails.
 */
class AES {

    /**
     * The vendor's licence key; not available in this project.
     */
    private val licenceKey: ByteArray? = null

    /**
     * Plain AES decryption of [data] under the licence key. Throws GeneralSecurityException,
     * because the key is not available.
     */
    @Throws(GeneralSecurityException::class)
    fun decrypt1(data: ByteArray): ByteArray {
        val key = licenceKey ?: throw GeneralSecurityException("The licence key is not available")
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return cipher.doFinal(data)
    }
}
