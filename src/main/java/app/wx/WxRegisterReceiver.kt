/*
 * When the broadcast arrives, logs a decoded message, reads a stored app id through
 * ThemeResolver.readString, and registers that id with a WeChat OpenSDK API created for the
 * receiving context.
 */
package app.wx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.log.EventLog
import app.core.base.common.utils.ThemeResolver.PopupViewModel as ThemeResolver

class WxRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val tag = EventLog.logger(WxRegisterReceiver::class.java.simpleName)
        tag.log(Base64Decryptor.decryptBase64(byteArrayOf(), 191))
        // A null context skips the lookup and registration, while the log line above still runs.
        context?.let { ctx ->
            val appId = ThemeResolver.readString(
                ctx.applicationContext,
                StringDecoder.decode(byteArrayOf(), 30),
                ""
            )
            WXAPIFactory.createWXAPI(ctx, appId).registerApp(appId)
        }
    }
}
