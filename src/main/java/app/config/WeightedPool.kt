/*
 * Picks items at random in proportion to integer weights. An item is added with a positive weight,
 * which is stored on the item and added to a running total. A pick draws a point below that total
 * and walks the list to find the item that owns it.
 */
package app.config

import android.content.res.Resources
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.util.Random

class WeightedPool<T> {
    private val items = ArrayList<WeightedItem<T>>(8)
    private var totalWeight = 0
    private val random = lazy { Random(System.currentTimeMillis()) }

    fun add(item: WeightedItem<T>, weight: Int): WeightedPool<T> {
        // Zero and negative weights are dropped without any error, so only positively weighted
        // items ever enter the list.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }

    fun pick(): WeightedItem<T> {
        if (items.isEmpty()) throw Resources.NotFoundException(Base64Decryptor.decryptBase64(byteArrayOf(), 153))
        // Example: weights 1 (first item) and 3 (second item) give a total of 4. Points 0 to 2
        // land on the second item, and point 3 drops to 0 and lands on the first.
        var point = random.value.nextInt(totalWeight)
        // Walk from the last item down until the random point falls inside an item's weight.
        for (i in items.indices.reversed()) {
            val item = items[i]
            if (point < item.weight) return item
            point -= item.weight
        }
        return items.last()
    }

    fun pickValue(): T = pick().value

    class WeightedItem<T>(val value: T) {
        var weight: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedItem<*>) return false
            return value == other.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 237)).append(value)
            return StringDecoder.appendAndBuild(byteArrayOf(-100), 181, builder)
        }
    }
}
