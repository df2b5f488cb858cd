/*
 * Wraps a string as a CacheKey whose equality, hash, text form and disk cache digest all come from
 * that string alone.
 */
package io.meltaria.player

import app.cache.options.CacheKey
import java.io.UnsupportedEncodingException
import java.security.MessageDigest

class StringSignature(val signature: String) : CacheKey {

    override fun toString(): String {
        return "StringSignature{" +
                "signature='" + signature + '\'' +
                "}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check, so a subclass with the same signature is not equal.
        if (other?.javaClass != javaClass) return false

        other as StringSignature

        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        try {
            // Feeds the signature's UTF-8 bytes to the digest; if that charset lookup throws, only
            // a stack trace is printed and the digest gets no bytes.
            messageDigest.update(signature.toByteArray(charset("UTF-8")))
        } catch (ignored: UnsupportedEncodingException) {
            ignored.printStackTrace()
        }

    }
}
