/*
 * Supplies a suspend check that waits 300 milliseconds in its coroutine scope and always yields
 * true.
 */
package app.network.check

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * ARP 攻击检测：等待 300 毫秒后返回 true
 */
internal class CheckArpAttackLambda {

    operator fun invoke(): suspend CoroutineScope.() -> Boolean = {
        delay(300L)
        true
    }
}
