package app.scenes.cache

import app.util.CoroutineUtils
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.drawing.shape.storage.SettingsStore
import app.scenes.landing.SceneLandingController
import android.util.Log
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneCacheCleaner {

    companion object {
        private val cleanerLazy: Lazy<SceneCacheCleaner> = CoroutineUtils.lazyInit { SceneCacheCleaner() }

        // Decodes a string when the class is loaded; the result is not kept.
        init { StringDecoder.decode(byteArrayOf(), 41) }

        fun getCleaner(): SceneCacheCleaner = cleanerLazy.value

    }

    fun cleanIfDue(shouldClean: Boolean) {
        if (shouldClean)
        {
            // Stored time minus now; scenes are cleared only when it exceeds four hours.
            val nextThreshold  = SettingsStore.getInstance().kv.decodeLong(
                StringDecoder.decode(byteArrayOf(), 36), 0) - System.currentTimeMillis()

            if (nextThreshold > 4 * 3600_000)
                clearScenes()
        }else
            clearScenes()

    }

    fun clearScenes() {
        val scenes = ScenesManager.getInstance().getScenes()
        Log.d(StringDecoder.decode(byteArrayOf(), 48), Base64Decryptor.decryptBase64(byteArrayOf(), 116) + scenes.size)
        for ((_,value) in scenes) {
            (value as SceneLandingController).onCompleted(null)
        }
    }
}
