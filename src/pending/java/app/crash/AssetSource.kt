/*
 * Loads an XML asset, whose file name and root tag come from StringDecoder, and exposes one shared
 * lazily built loader through provider.
 */
package app.crash

import app.util.CoroutineUtils
import app.assets.XmlAssetLoader
import app.security.crypto.StringDecoder as ByteStringDecoder
import java.io.InputStream

class AssetSource : XmlAssetLoader() {

    override fun openStream(): InputStream {
        return context.assets.open(ByteStringDecoder.Base64Decryptor.decryptBase64(
            byteArrayOf(), 229
        ))
    }

    override fun getRootTag(): String {
        return ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 157)
    }

    companion object {
        @JvmField
        val provider: Lazy<XmlAssetLoader> =
            CoroutineUtils.lazyInit {
                val loader: XmlAssetLoader = AssetSource()
                // Reads urls inside the initializer, so any work that getter does happens when
                // provider is first accessed.
                loader.urls
                loader
            }
    }
}
