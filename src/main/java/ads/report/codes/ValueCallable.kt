/*
 * A Callable that returns the constructor's Int on each call.
 */
package ads.report.codes

import java.util.concurrent.Callable

class ValueCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
