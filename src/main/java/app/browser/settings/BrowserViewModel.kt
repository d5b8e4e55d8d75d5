/*
 * Holds observable page state that the web view clients write: title, loading flag, progress and
 * whether the main page loaded. It also holds the last URL kept inside the web view, and a helper
 * that loads a URL into a given WebView.
 */
package app.browser.settings

import android.webkit.WebView
import app.base.ui.ApiViewModel
import app.security.crypto.Base64Decryptor
import support.state.ValueHolder
class BrowserViewModel : ApiViewModel() {

    val title = ValueHolder<String>()

    val loading = ValueHolder<Boolean>()

    val progress = ValueHolder<Int>()

    val pageLoaded = ValueHolder<Boolean>()

    var url: String? = null

    fun loadUrl(
            webView: WebView,
            url: String
    ) {
        webView.loadUrl(url)
    }

    companion object {
        const val DEFAULT = 0

        init {
            // decoded value is not kept
            Base64Decryptor.decryptBase64(byteArrayOf(), 215)
        }
    }
}
