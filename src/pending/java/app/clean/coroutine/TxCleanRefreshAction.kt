/*
 * Callback for scene 100: passes the fragment's collected items to JunkClient's collect with 2.
 */
package app.clean.coroutine

import app.junk.client.JunkClient
import com.vellafen.module.tx.TxCleanFragment

class TxCleanRefreshAction(val fragment: TxCleanFragment) :
    () -> Unit {
    override fun invoke(): Unit {
        JunkClient.getInstance().collect(2, fragment.items)
    }
}
