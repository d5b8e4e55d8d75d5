/*
 * Logs the owner's titleState when a JavaScript evaluation result arrives. The received value
 * itself is never used.
 */
package app.webview.client

import app.log.EventLog
import app.security.crypto.StringDecoder as TextDecryptor
import android.webkit.ValueCallback

class JsValueCallback(val owner: PopupViewModel): ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        EventLog.debug(TextDecryptor.decrypt(byteArrayOf(), 208) + owner.titleState)
    }
}
