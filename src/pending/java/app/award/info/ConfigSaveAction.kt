/*
 * On any AppEntry, stores a true flag in the key-value store and logs the key through the owner's
 * logger.
 */
package app.award.info

import app.base.core.framework.net.client.AppEntry
import app.lifecycle.init.MmkvStore as KvStore
import io.reactivex.rxjava3.functions.Consumer
import app.security.crypto.StringDecoder as TextDecoder

class ConfigSaveAction<T>(private val owner: DecimalConfig, private val key: String) : Consumer<AppEntry> {

    override fun accept(entry: AppEntry) {
        KvStore.instance.kv.encode(TextDecoder.decode(byteArrayOf(), 152), true)
        owner.logger.log(TextDecoder.decode(byteArrayOf(), 158) + key)
    }

}
