/*
 * Two shared no-argument callbacks that return without effect; an instance built with any other id
 * throws NullPointerException when invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/** Shared callbacks that do nothing and return [Unit]. */
class SharedValueSupplier(@JvmField val id: Int) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (id != 0) {
            if (id != 1) {
                throw NullPointerException()
            }
            return
        }
    }

    companion object {
        @JvmField
        val NO_OP = SharedValueSupplier(0)

        @JvmField
        val NO_OP_OTHER = SharedValueSupplier(1)
    }
}
