package app.tabs

import androidx.lifecycle.Observer
import O00O0O00.oooO000.oooO000.ooOoo0.logging.Logger
import com.tz.gg.kits.newtab.TabsManager
import app.security.crypto.StringDecoder as KeyedByteDecoder

class TabsChangeListener<T : Any?>(@JvmField val manager: TabsManager) : Observer<Boolean?> {
    override fun onChanged(isConfigReady: Boolean?) {
        Logger.info(
            KeyedByteDecoder.decode(byteArrayOf(), 45),
            KeyedByteDecoder.decode(byteArrayOf(), 191) + isConfigReady
        )
        manager.refresh()
    }
}
