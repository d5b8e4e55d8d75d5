/*
 * Keeps one shared registry, created lazily on the first getInstance call, that holds a mutable
 * label, a listener and a launch config.
 */
package app.launch2

import app.security.crypto.Base64Decryptor
import app.util.CoroutineUtils
import app.webview.bridge.callback.BoolListener
import app.security.crypto.StringDecoder as KeyedByteDecoder

class LauncherRegistry {
	var label: String = Base64Decryptor.decrypt(byteArrayOf(), 255)
	var delegate: BoolListener? = null
	var config: LaunchConfig? = null

	companion object FACTORY {
		private val instanceLazy: Lazy<LauncherRegistry> = CoroutineUtils.lazyInit { LauncherRegistry() }

		init {
			KeyedByteDecoder.decode(byteArrayOf(), 217)
		}

		fun getInstance(): LauncherRegistry {
			// Each call returns the same instance once it has been created.
			return instanceLazy.value
		}
	}
}
