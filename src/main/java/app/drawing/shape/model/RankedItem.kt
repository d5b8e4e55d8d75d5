/*
 * An item ordered by rank alone, while equality and hashing use priority, tag, label and rank
 * together. compareTo returns 0 for equal ranks even when other fields differ, so a sorted set
 * keeps one item per rank. Because rank is a var inside hashCode, changing it while the item sits
 * in a hash set or map leaves it under its old hash.
 */
package app.drawing.shape.model

import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class RankedItem(
    val priority: Int,
    val tag: String,
    val label: String,
    var rank: Int
) : Comparable<RankedItem> {
    /**
     * Starts at 1. It is not part of ordering, equals or hashCode.
     */
    var revision = 1

    // Negative ranks sort after all non-negative ones.
    override fun compareTo(other: RankedItem): Int {
        // Traced cases: ranks 2 and 5 give -1, since 5 is non-negative and 2 is not greater. Ranks
        // -1 and 3 give 1, because the receiver is negative. Ranks 3 and -1 give -1, because
        // other.rank fails the > -1 test and falls to else.
        return when {
            rank == other.rank -> 0
            rank <= -1 || other.rank > -1 && rank > other.rank ->
                1

            else ->
                -1
        }
    }

    /**
     * Folds the four fields in declaration order with multiplier 31, so the mutable rank affects
     * the hash.
     */
    override fun hashCode(): Int =
        ((priority * 31 + tag.hashCode()) * 31 + label.hashCode()) * 31 + rank

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 76)).append(priority)
            .append(StringDecoder.decode(byteArrayOf(), 37)).append(tag)
            .append(StringDecoder.decode(byteArrayOf(), 47)).append(label)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 214)).append(rank)
        return BuilderDecoder.finishBuilderKeyed(byteArrayOf(-73), 158, builder)
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
            (
                other is RankedItem && priority == other.priority && tag == other.tag &&
                    label == other.label && rank == other.rank
                )
}
