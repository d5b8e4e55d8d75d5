/*
 * Routes image-load requests to the ImageLoadCallback stored in this holder, so the loader does no
 * loading itself. Both interface methods, and the convenience wrappers that call them, go through
 * resolveCallback, which reads the held value. When no value is set, it logs through the
 * DefaultCallback logger and the call returns false. A single shared loader is created lazily on
 * first access, so an implementation must be stored in it before requests can have any effect.
 */
package app.image.loader

import android.widget.ImageView
import app.image.log.Logger
import app.media.download.ResultCallback
import support.state.ValueHolder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringCodec

class ImageLoader : ValueHolder<ImageLoadCallback>(), ImageLoadCallback {

    fun loadWithPlaceholder(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderRes: Int = 0
    ) = loadPrimary(view, model, width, width, height, placeholderRes)

    fun loadWithFallback(
        view: ImageView,
        model: Any,
        width: Int = 0,
        height: Int = 0,
        placeholderRes: Int = 0
    ) = loadFallback(view, model, width, width, height, placeholderRes)

    /**
     * The result comes from the held implementation. When none is held, resolveCallback logs, and
     * the elvis operator turns the null into false. loadFallback below follows the same path.
     */
    override fun loadPrimary(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean = resolveCallback(this)?.loadPrimary(view, model, width, height, placeholderRes, errorRes) ?: false

    override fun loadFallback(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean = resolveCallback(this)?.loadFallback(view, model, width, height, placeholderRes, errorRes) ?: false

    companion object {
        /**
         * The single shared loader is built on first read. Kotlin's default lazy is synchronized,
         * so concurrent first reads still get one instance.
         */
        val instance get() = lazyInstance.value

        // Returns the registered callback, or logs and returns null when none is set.
        private fun resolveCallback(
            loader: ImageLoader,
            delegate: ResultCallback<*>? = null
        ): ImageLoadCallback? =
            loader.value ?: run {
                Logger.info(
                    DefaultCallback,
                    Base64Decryptor.decryptBase64(byteArrayOf(), 218),
                    StringCodec.decode(byteArrayOf(), 107)
                )
                null
            }

        /**
         * This is declared after instance, which works because the getter reads it only when
         * called, not during companion initialization.
         */
        private val lazyInstance = lazy { ImageLoader() }

        init {
            StringCodec.decode(byteArrayOf(), 88)
        }
    }
}
