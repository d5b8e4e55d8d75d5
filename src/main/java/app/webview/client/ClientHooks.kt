/*
 * Hooks for WebView setup and load notices; BaseWebViewClient calls onPageLoaded after each
 * finished load that has a non-null view and URL.
 */
package app.webview.client

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner as AdPlacement

interface ClientHooks {

    fun setupWebView(context: Context, adPlacement: AdPlacement, webView: WebView)

    fun onPageLoaded(webView: WebView, url: String)

}
