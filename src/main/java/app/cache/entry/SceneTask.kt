/*
 * Pairs a scene id with a suspendable check; status starts at 1.
 */
package app.cache.entry

/**
 * 场景任务
 */
data class SceneTask(
    val sceneId: String,
    val action: suspend () -> Boolean
) {
    var status: Int = 1
}
