/*
 * One-method callback that takes a single value, which may be null.
 */
package common.util.function.callback

/**
 * 接收一个对象的回调
 */
interface Consumer2 {
    fun accept(item: Any?)
}
