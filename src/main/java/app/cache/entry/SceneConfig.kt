package app.cache.entry

/**
 * 场景配置
 */
data class SceneConfig(
    val name: String,
    val route: String,
    val tasks: List<SceneTask>?
)
