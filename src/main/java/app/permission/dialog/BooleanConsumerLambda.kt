/*
 * Adapts a Java Consumer<Boolean> into a Kotlin (Boolean) -> Unit by forwarding each invoke to
 * accept.
 */
package app.permission.dialog

import java.util.function.Consumer
import kotlin.jvm.internal.Lambda

class BooleanConsumerLambda(
    @JvmField val consumer: Consumer<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        consumer.accept(p1)
    }
}
