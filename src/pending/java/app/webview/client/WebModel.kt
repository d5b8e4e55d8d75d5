/*
 * Holds page state for a WebView as ValueHolders of Event and offers two inner WebViewClient
 * subclasses that act on that state. NavigationClient turns each finished load into a loadingState
 * value and keeps URLs whose scheme is not in allowedSchemes from loading. UrlFilterClient lets a
 * URL through only when DeepLinkHandler returns nonzero and its UriConsumer accepted the scheme.
 * ChromeClient writes progressState and filePathCallback.
 */
package app.webview.client

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import app.core.event.Event
import app.deeplink.DeepLinkHandler
import app.security.crypto.Base64Decryptor.decryptBase64
import app.text.keyed.StringDecoder.codec.bytes.KeyedByteDecoder
import app.text.keyed.StringDecoder.state.ComponentRef
import support.state.ValueHolder
import app.util.rx.Consumer2
import java.util.Locale

internal class WebModel : ComponentRef() {

    val requestCode = 0x9001
    val loadingState = ValueHolder<Event<Boolean>>(Event.Value(true))
    val progressState = ValueHolder<Event<Int>>(Event.Error(KeyedByteDecoder.decryptString(ByteArray(0), 159)))
    val titleState = ValueHolder<Event<String>>(Event.Error(decryptBase64(ByteArray(0), 19)))
    val allowedSchemes = emptyArray<String>().asList()
    /**
     * Null until ChromeClient.onShowFileChooser stores a callback here.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    inner class NavigationClient(client: ClientHooks?) : BaseWebViewClient(client) {

        /**
         * The error flag from onPageFinished picks Error with a decoded message; otherwise the
         * state becomes Value(true).
         */
        override fun onPageLoadResult(view: WebView?, url: String?, error: Boolean) {
            loadingState.value = if (error) {
                Event.Error(decryptBase64(ByteArray(0), 144), true)
            } else {
                Event.Value(true)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // A URL with no scheme, such as a relative path, gives false, so WebView loads it.
            val scheme = Uri.parse(url).scheme?.lowercase(Locale.getDefault()) ?: return false
            // allowedSchemes is always empty, so any URL that has a scheme returns true.
            return !allowedSchemes.contains(scheme)
        }

    }

    inner class UrlFilterClient(client: ClientHooks?) : BaseWebViewClient(client) {

        val uriConsumer = UriConsumer()
        val urlChecker = DeepLinkHandler(uriConsumer)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null) return true
            // Cleared first so the verdict for an earlier URL cannot carry over.
            uriConsumer.accepted = false
            // Дальше пропускаются только URL, которые обработчик разобрал и чью схему принял потребитель
            if (urlChecker.handleUri(url) == 0 || !uriConsumer.accepted) return true
            // The base overload also resets loadErrorFlag before default handling.
            return super.shouldOverrideUrlLoading(view, url)
        }

        inner class UriConsumer : Consumer2 {

            var accepted: Boolean = false

            override fun accept(value: Any?) {
                // A null value leaves accepted false; the scheme is compared against two decoded
                // schemes, ignoring case.
                val uri = value as Uri?
                accepted =
                    uri != null && (uri.scheme.equals(KeyedByteDecoder.decryptString(ByteArray(0), 121), ignoreCase = true) ||
                        uri.scheme.equals(KeyedByteDecoder.decryptString(ByteArray(0), 166), ignoreCase = true))
            }
        }
    }
}
