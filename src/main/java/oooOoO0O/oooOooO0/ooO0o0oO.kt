/*
 * Compares two values by each getter in array order and returns the first nonzero result, or 0
 * when every getter ties.
 */
package oooOoO0O.oooOooO0

import java.util.Comparator

/**
 * 按各个取值函数依次比较，返回第一个不为 0 的结果
 */
class ooO0o0oO<T>(
    @JvmField val o0OoOO: Array<out (T) -> Comparable<*>?>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        for (getter in o0OoOO) {
            // compareValues orders null before any non-null value.
            val r = compareValues(getter(a), getter(b))
            if (r != 0) return r
        }
        return 0
    }
}
