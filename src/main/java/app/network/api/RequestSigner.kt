/*
 * Builds the request parameter pairs from the host config, the current time and a device setting,
 * then signs them into one string. Signing sorts the pairs by key, drops any pair whose key or
 * value is empty, and joins the rest. It then takes an MD5 digest of that text plus a decoded
 * string and the app key. The digest is appended as one more pair, and the whole list is joined
 * again and returned as URL-safe Base64.
 */
package app.network.api

import app.config.AppBootstrap
import app.di.component.AppComponentHolder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringBuilders
import android.provider.Settings
import app.security.crypto.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    @JvmStatic
    fun buildParams(): List<Pair<String, String>> {
        val config = AppBootstrap.hostApi
        // The result is mutable so that sign can sort it and append the signature pair in place.
        return mutableListOf(
            Base64Decryptor.decryptBase64(byteArrayOf(), 47) to config.userAgent,
            StringDecoder.decode(byteArrayOf(), 112) to config.userId,
            StringDecoder.decode(byteArrayOf(), 37) to config.appId,
            StringDecoder.decode(byteArrayOf(), 135) to config.projectId,
            StringDecoder.decode(byteArrayOf(), 153) to StringDecoder.decode(
                byteArrayOf(), 229
            ),
            StringDecoder.decode(byteArrayOf(), 5) to System.currentTimeMillis().toString(),
            Base64Decryptor.decryptBase64(byteArrayOf(), 96) to config.channel,
            Base64Decryptor.decryptBase64(byteArrayOf(), 208) to config.deviceId,
            StringDecoder.decode(byteArrayOf(), 112) to config.oaid,
            Base64Decryptor.decryptBase64(byteArrayOf(), 65) to config.lsn,
            Base64Decryptor.decryptBase64(byteArrayOf(), 80) to if (AppBootstrap.initialized) {
                // Until AppBootstrap.initialized is true this value is empty, so joinNonEmpty
                // leaves the pair out of both the hash and the output.
                Settings.Secure.getString(
                    AppComponentHolder.baseAppComponent.context().contentResolver,
                    Base64Decryptor.decryptBase64(byteArrayOf(), 86)
                )
            } else {
                ""
            }
        )
    }

    /**
     * Sorts the pairs by key, appends an MD5 signature over the joined pairs plus the app key,
     * and returns the joined pairs as URL-safe Base64.
     */
    @JvmStatic
    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting first makes the signed text independent of insertion order; the sort is stable,
        // so pairs with equal keys keep their order.
        params.sortWith(KEY_COMPARATOR)
        val config = AppBootstrap.hostApi
        val baseString = StringBuilders.builderOf(params.joinNonEmpty()).append(Base64Decryptor.decryptBase64(byteArrayOf(), 109)).append(config.appKey).toString()
        // The digest is written as lowercase hex.
        val md5 = baseString.encodeUtf8().md5().hex()
        // The pair is added after hashing, so the signature is not part of its own input; it also
        // mutates the caller's list.
        params.add(StringDecoder.decode(byteArrayOf(), 145) to md5)
        return params.joinNonEmpty().encodeUtf8().base64Url()
    }

    @JvmStatic
    fun List<Pair<String, String>>.joinNonEmpty(): String =
        asSequence()
            .filter(NonEmptyPairPredicate.NON_EMPTY_PREDICATE)
            .joinToString(
                Base64Decryptor.decryptBase64(byteArrayOf(), 6),
                transform = PairToStringMapper.PAIR_TO_STRING
            )

    @JvmField
    val KEY_COMPARATOR = PairKeyComparator()

    /** Orders pairs by key, with null entries last. */
    class PairKeyComparator : Comparator<Pair<String, String>?> {
        // Null entries compare greater than any pair, so they sort to the end.
        override fun compare(a: Pair<String, String>?, b: Pair<String, String>?): Int = when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    private object NonEmptyPairPredicate {
        val NON_EMPTY_PREDICATE: (Pair<String, String>) -> Boolean = { it.first.isNotEmpty() && it.second.isNotEmpty() }
    }

    private object PairToStringMapper {
        val PAIR_TO_STRING: (Pair<String, String>) -> CharSequence = { "${it.first}=${it.second}" }
    }
}
