/*
 * Holds a process-wide view-scale mode and a scale factor derived from it. The single instance
 * comes from the companion's lazy holder. Its init reads the stored mode once, clamps it and
 * publishes it on stateLiveData. scaleLiveData, built on first access, maps each later mode
 * through ScaleMapper.
 */
package app.deeplink.viewmodel

import androidx.lifecycle.LiveData
import app.security.crypto.StringDecoder as ByteStrings
import app.lifecycle.init.MmkvStore
import androidx.lifecycle.MediatorLiveData as o0oOo_2
import androidx.lifecycle.MutableLiveData as oo0o0O0O
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class LinkViewModel {
    val stateLiveData: oo0o0O0O<Int> = oo0o0O0O()
    /**
     * Built on the first read of scaleLiveData; the mediator passes each stateLiveData value
     * through the mapper, so mode 3 becomes 1.3.
     */
    private val scaleLiveDataLazy = lazy {
        val mapped = o0oOo_2<Float>()
        val mapper: ScaleMapper = ScaleMapper(this)
        mapped.addSource(stateLiveData) { mapped.setValue(mapper.apply(it)) }
        mapped
    }

    @Suppress("UNCHECKED_CAST")
    val scaleLiveData: LiveData<Float>
        get() = scaleLiveDataLazy.value as LiveData<Float>

    init {
        var viewScale: Int = MmkvStore.instance.kv
            .decodeInt(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(),  140), 0)
        // Stored values outside 1..3 fall back to mode 2.
        if (viewScale != 1 && viewScale != 2 && viewScale != 3) {
            viewScale = 2
        }

        // LiveData.setValue requires the main thread, so the first read of instance must happen
        // there.
        stateLiveData.setValue(viewScale)
    }

    companion object {
        private val viewModelLazy = lazy { LinkViewModel() }
        val instance: LinkViewModel
            get() = viewModelLazy.value

        init {
            val bytes: ByteArray = byteArrayOf()
            ooO0o0oO.oo000oo0(bytes,  81)
        }
    }
}
