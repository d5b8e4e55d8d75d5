package storage.mmkv

import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: SettingsStore by lazy { SettingsStore() }
    }
    fun readInt(): Int {
        val encoded = byteArrayOf()
        // undo the chained XOR on the stored key, last byte first
        for (i in 8 downTo 1) {
            encoded[i] = (encoded[i].toInt() xor encoded[i - 1].toInt()).toByte()
        }
        encoded[0] = (encoded[0].toInt() xor 255).toByte()
        val key = String(encoded, Charsets.UTF_8)
        return mmkv.decodeInt(key, 0)
    }

}
