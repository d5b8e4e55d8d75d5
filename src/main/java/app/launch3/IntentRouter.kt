/*
 * Handles incoming intents by starting MainActivity with the intent's data URI passed on. It
 * answers ordered intents by checking the state of DefaultFragmentController. Both handlers return
 * an Int, 0 or 1, to the IntentHandler caller.
 */
package app.launch3

import android.content.Context
import android.content.Intent
import app.dispatch.IntentHandler
import app.lifecycle.init.MmkvStore as KvStore
import app.security.crypto.StringDecoder as ByteStrings
import app.ui.fragment.DefaultFragmentController
import java.util.Date
import jp.gf.main.MainActivity

class IntentRouter: IntentHandler {
    override fun handleIntent(context: Context, intent: Intent): Int {
        // Only data is copied to the new Intent; the incoming intent's action and extras are not
        // carried over.
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            intent?.data?.let {
                data = it
            }
        })

        return 0
    }

    override fun handleOrderedIntent(context: Context, intent: Intent): Int {
        // 0 only when the controller is visible but not resumed; the time is stored unless it is resumed
        return if (DefaultFragmentController.getInstance().isResumed())
            1
        else {
            val visible = DefaultFragmentController.getInstance().isVisible()
            KvStore.instance.kv.encode(ByteStrings.decode(byteArrayOf(), 131), Date().time)
            if (visible) 0 else 1
        }
    }
}
