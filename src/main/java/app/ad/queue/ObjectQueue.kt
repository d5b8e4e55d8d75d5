/*
 * Holds one thread-safe ConcurrentLinkedQueue, exposed directly as a public field.
 */
package app.ad.queue

import java.util.concurrent.ConcurrentLinkedQueue

class ObjectQueue<T> {
    @JvmField
    val queue = ConcurrentLinkedQueue<T>()
}
