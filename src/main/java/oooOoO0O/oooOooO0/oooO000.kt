/*
 * Ascending natural-order comparator; reversed() returns the descending oooOoOoo object rather
 * than a new wrapper.
 */
package oooOoO0O.oooOooO0

import java.util.Comparator

/**
 * 自然顺序比较器
 */
object oooO000 : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = oooOoOoo
}
