package ad.sdk.impl

import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.ConcurrentHashMap

// The last config result (CFGCODE index) of each SDK config type; -1 while none has come.
object ConfigStore {
    private val values = ConcurrentHashMap<CFGTYPE, Int>()

    fun getValue(type: CFGTYPE): Int = values[type] ?: -1
}
