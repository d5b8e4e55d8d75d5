/*
 * Routes a link string either to a callback or out to another activity. handleUri parses the
 * string, logs it and compares its scheme, ignoring case, with two in-app schemes. A match hands
 * the uri to the Consumer callback. Any other scheme is wrapped in an Intent with two categories
 * and started from the application context. The context and logger are fetched anew on each
 * property read.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di.component.AppComponentHolder
import app.log.EventLog
import app.log.EventLog.Logger
import app.security.crypto.StringDecoder as ByteStrings
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import io.reactivex.rxjava3.functions.Consumer as O00O0O00_2

class DeepLinkHandler(val callback: O00O0O00_2<Uri>) {
    /**
     * Read from the app component on every access; the handler keeps no reference.
     */
    val context: Context
        get() = AppComponentHolder.baseAppComponent.applicationContext()
    /**
     * Builds a new logger on each access, so every log line in handleUri creates one.
     */
    val logger: Logger
        get() = EventLog.create(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(),  86))

    // Returns 1 for an empty or unparsable link or one of the two in-app schemes,
    // 0 after starting an external activity and 2 if that start failed.
    // The callback receives the uri whenever the result is not 0.
    fun handleUri(uriString: String): Int {
        if (uriString.length == 0) {
            return 1
        } else {
            var uri: Uri
            try {
                uri = Uri.parse(uriString)
            } catch (e: Exception) {
                // This path returns 1 without calling the callback, because no uri exists to pass.
                logger.logWarning(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(),  161) + uriString)
                return 1
            }
            logger.logInfo(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(),  99) + uriString)
            val res: Int
            // A scheme equal to either in-app scheme, in any letter case, skips the external start
            // and yields 1.
            if (!uri.scheme.equals(ooO0o0oO.oo000oo0(byteArrayOf(),  106), ignoreCase = true)) {
                if (!uri.scheme.equals(
                        ooO0o0oO.oo000oo0(byteArrayOf(),  35), ignoreCase = true
                    )
                ) {
                    // Read once so the Activity check and startActivity use the same object.
                    val context = context
                    val intent: Intent = Intent(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(),  65))
                    // Only a context that is not an Activity gets the extra launch flag.
                    if (context !is Activity) {
                        intent.addFlags(268435456)
                    }

                    intent.addCategory(ooO0o0oO.oo000oo0(byteArrayOf(),  93))
                    intent.addCategory(ooO0o0oO.oo000oo0(byteArrayOf(),  39))
                    intent.data = uri
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        logger.logError(ooO0o0oO.oo000oo0(byteArrayOf(),  132) + uriString)
                        res = 2
                        if (res != 0) {
                            callback.accept(uri)
                        }

                        // Returns inside the catch because res is a val already set to 2; going on
                        // would reach res = 0.
                        return res
                    }

                    res = 0
                } else {
                    res = 1
                }
            } else {
                res = 1
            }

            if (res != 0) {
                callback.accept(uri)
            }

            return res
        }
    }
}
