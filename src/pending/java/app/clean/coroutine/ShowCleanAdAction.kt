package app.clean.coroutine

import app.junk.client.JunkClient
import com.vellafen.module.tx.TxCleanFragment

/**
 * 以类型 4 和 fragment 的 items 调用 JunkClient.collect
 */
class ShowCleanAdAction(private val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        JunkClient.instance.collect(4,fragment.items)
    }
}
