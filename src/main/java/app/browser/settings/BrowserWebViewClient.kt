/*
 * Turns WebView page events into the view model's loading, title and loaded state, and decides
 * which navigations stay in the web view. A page start sets loading and pageLoaded to true. A
 * finish clears loading and copies the title. A later main-frame error clears pageLoaded. URLs
 * that match either of two prefixes are recorded and kept in the view; any other URL is handed to
 * an external activity.
 */
package app.browser.settings

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.image.log.Logger
import app.security.crypto.Base64Decryptor
import app.storage.files.AppContextHolder
import app.security.crypto.StringDecoder as KeyedByteDecoder

@Suppress("DEPRECATION")
class BrowserWebViewClient internal constructor(private val viewModel: BrowserViewModel) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        Logger.log(
                KeyedByteDecoder.decode(byteArrayOf(), 139),
                KeyedByteDecoder.decode(byteArrayOf(), 3)
        )

        viewModel.loading.value = false
        if (view != null) {
            viewModel.title.value = view.title
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        Logger.log(
                Base64Decryptor.decryptBase64(byteArrayOf(), 23),
                KeyedByteDecoder.decode(byteArrayOf(), 216)
        )

        viewModel.loading.value = true
        viewModel.pageLoaded.value = true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        // The error code and description come from WebResourceError getters added in API 23, so
        // they are logged only on M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            Logger.log(
                    KeyedByteDecoder.decode(byteArrayOf(), 93),
                    Base64Decryptor.decryptBase64(byteArrayOf(), 119)
                            + error?.errorCode
                            .toString()
                            + ' '
                            + error?.description
            )
        }

        // Only main-frame failures mark the page as not loaded; a failed subresource leaves
        // pageLoaded true.
        if (request != null && request.isForMainFrame) {
            viewModel.pageLoaded.value = false
        }
    }

    override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
    ): Boolean {

        Logger.log(
                KeyedByteDecoder.decode(byteArrayOf(), 55),
                Base64Decryptor.decryptBase64(byteArrayOf(), 176) + url
        )

        if (view != null && url != null) {

            // urls with these prefixes stay in the web view
            if (
                    url.startsWith(KeyedByteDecoder.decode(byteArrayOf(), 103)) ||
                    url.startsWith(Base64Decryptor.decryptBase64(byteArrayOf(), 220))
            ) {
                viewModel.url = url
                return super.shouldOverrideUrlLoading(view, url)
            }

            // any other url is handed to an external app
            try {
                val intent = Intent(Base64Decryptor.decryptBase64(byteArrayOf(), 114), Uri.parse(url))
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                AppContextHolder.getContext().startActivity(
                        intent
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true tells the WebView the navigation was handled, so it never loads the
            // URL itself, even when starting the activity threw.
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }
}
