/*
 * Observes a nullable readiness flag and, on every change, logs the value and asks the TabsManager
 * to refresh its tabs, even when the value is false or null.
 */
package app.tabs

import androidx.lifecycle.Observer
import app.main.core.common.logging.Logger
import com.tz.gg.kits.newtab.TabsManager
import app.security.crypto.StringDecoder as KeyedByteDecoder

class TabsChangeListener<T : Any?>(@JvmField val manager: TabsManager) : Observer<Boolean?> {
    override fun onChanged(isConfigReady: Boolean?) {
        Logger.info(
            KeyedByteDecoder.decode(byteArrayOf(), 45),
            KeyedByteDecoder.decode(byteArrayOf(), 191) + isConfigReady
        )
        manager.refreshTabs()
    }
}
