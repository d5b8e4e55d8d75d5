package storage.mmkv

import app.security.crypto.StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: SettingsStore by lazy { SettingsStore() }
    }
    fun readInt(): Int {
        val encoded = byteArrayOf()
        // the stored key is a hidden string, decoded like every other one
        val key = StringDecoder.decode(encoded, 255)
        return mmkv.decodeInt(key, 0)
    }

}
