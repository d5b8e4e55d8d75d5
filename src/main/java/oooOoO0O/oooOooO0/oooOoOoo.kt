/*
 * Descending comparator that swaps its arguments; reversed() returns the ascending oooO000 object,
 * so the two objects pair up.
 */
package oooOoO0O.oooOooO0

import java.util.Comparator

/**
 * 降序比较器
 */
object oooOoOoo : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = oooO000
}
