/*
 * Describes a request to load an ad for a named slot, carrying an optional listener and fallback
 * binder, a delay, a weight and mutable bookkeeping such as code, retries, priority and source.
 * Identity for equals and hashCode rests only on the constructor fields.
 */
package ad.queue

import androidx.lifecycle.LifecycleOwner as AdPlacement
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import com.vellafen.api.biz.ad.entity.ad.AdSource
import ui.nativead.binder.ViewBinder

/**
 * A load request for an ad slot.
 */
class AdRequest(
    val slotName: String,
    var listener: AdPlacement? = null,
    var fallback: ViewBinder? = null,
    var delay: Long = 0L,
    var weight: Int = 0
) {
    var code = 0

    var parent: ViewBinder? = null

    var params: HashMap<String, String>? = null

    var retries = 0

    var priority = 0

    var source: AdSource = AdSource.UNKNOWN

    /**
     * Set ad parameter.
     *
     */
    fun putParam(key: String, value: String) {
        // The map is created on the first call; each call writes the key and the value under two
        // decoder-produced entry names, overwriting whatever an earlier call stored there.
        if (params == null) {
            params = HashMap()
        }
        params?.put(Base64Decryptor.decryptBase64(byteArrayOf(), 0x67), key)
        params?.put(StringDecoder.decode(byteArrayOf(), 0xDA), value)
    }

    override fun toString(): String {
        return Base64Decryptor.decryptBase64(byteArrayOf(), 0x32) + "$slotName" + Base64Decryptor.decryptBase64(byteArrayOf(), 0x38) + "${listener != null}" + Base64Decryptor.decryptBase64(byteArrayOf(), 0xC8) + "${fallback != null}" + Base64Decryptor.decryptBase64(byteArrayOf(), 0x4A) + "$delay" + StringDecoder.decode(byteArrayOf(), 0x61) + "$weight" + Base64Decryptor.decryptBase64(byteArrayOf(), 0x3D) + "$source" + StringDecoder.decode(byteArrayOf(), 0x42) + "$code" + ")"
    }

    /**
     * Compares only slotName, listener, fallback, delay and weight; code, parent, params, retries,
     * priority and source are ignored, so two requests differing only in retries are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false

        if (slotName != other.slotName) return false
        if (listener != other.listener) return false
        if (fallback != other.fallback) return false
        if (delay != other.delay) return false
        return weight == other.weight
    }

    override fun hashCode(): Int {
        var result = slotName.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + delay.hashCode()
        result = 31 * result + weight
        return result
    }

}
