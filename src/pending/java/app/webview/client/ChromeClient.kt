/*
 * Mirrors page progress into WebModel and handles file chooser requests. Each progress report
 * becomes an event in model.progressState. At 100 it also runs pageUrl as JavaScript, either as is
 * or after decodeInto builds a script from it, and sends the result to a ScriptResultCallback
 * bound to the same model. A file chooser request stores its callback on the model and starts a
 * chooser activity under model.requestCode.
 */
package app.webview.client

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import app.core.event.Event
import app.di.component.AppComponentHolder
import app.security.crypto.Base64Decryptor.decryptBase64
import app.security.crypto.StringDecoder as SpanHelper
import app.text.keyed.StringDecoder.codec.bytes.KeyedByteDecoder
import app.ui.DrawFragment.Util.findActivity

internal class ChromeClient(
    private val model: WebModel,
    private val pageUrl: String?,
    private val webView: WebView,
) : WebChromeClient() {

    /**
     * Every report of 100 runs the script again; any other value, such as 40, posts
     * Event.Progress(40).
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            model.progressState.value = Event.Value(100)
            // A null or empty pageUrl skips the script but still posts Value(100).
            pageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                // Без нужного префикса URL оборачивается в скрипт
                val script = if (url.startsWith(KeyedByteDecoder.decryptString(ByteArray(0), 253))) {
                    url
                } else {
                    SpanHelper.decodeInto(ByteArray(0), 123, StringBuilder(), url)
                }
                webView.evaluateJavascript(script, ScriptResultCallback(model))
            }
        } else {
            model.progressState.value = Event.Progress(newProgress)
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        model.filePathCallback = filePathCallback
        // A null webView, context or activity throws here, before the try block.
        val activity = webView!!.context!!.findActivity()!!
        val intent = Intent(KeyedByteDecoder.decryptString(ByteArray(0), 66)).apply {
            addCategory(decryptBase64(ByteArray(0), 134))
            type = decryptBase64(ByteArray(0), 138)
        }
        try {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(
                Intent.createChooser(intent, decryptBase64(ByteArray(0), 206)),
                model.requestCode,
            )
        } catch (e: Exception) {
            // A failure to start the chooser only shows a short toast.
            Toast.makeText(AppComponentHolder.baseAppComponent.context, decryptBase64(ByteArray(0), 204), Toast.LENGTH_SHORT).show()
        }
        // Returning true tells WebView this client owns the request, even when starting the
        // chooser failed.
        return true
    }

}
