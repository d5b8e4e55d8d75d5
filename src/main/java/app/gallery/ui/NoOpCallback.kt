/*
 * Shared do-nothing callback for places that require a zero-argument handler.
 */
package app.gallery.ui

/**
 * 无操作的回调函数
 * 功能：用于不需要执行任何操作的场景
 */
object NoOpCallback : Function0<Unit> {
    override operator fun invoke() {
        // 空实现，不执行任何操作
    }
}
