/*
 * Holds the default MMKV instance, which is opened lazily on first access.
 */
package app.gson

import com.tencent.mmkv.MMKV

object PopupViewModel {
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
}
