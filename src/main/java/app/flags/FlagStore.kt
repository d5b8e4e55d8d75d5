package app.flags

import app.lifecycle.init.MmkvStore

// Boolean flags that the tabs set, kept in the app's MMKV store.
object FlagStore {
    fun setFlag(key: String, value: Boolean) {
        MmkvStore.instance.kv.encode(key, value)
    }
}
