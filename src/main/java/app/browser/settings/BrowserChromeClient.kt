/*
 * Forwards each WebView loading progress update into the view model's progress holder after the
 * base client handles it.
 */
package app.browser.settings

import android.webkit.WebChromeClient
import android.webkit.WebView

class BrowserChromeClient(private val viewModel: BrowserViewModel) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.value = newProgress
    }
}
