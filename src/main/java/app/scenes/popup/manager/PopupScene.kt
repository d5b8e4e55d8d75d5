/*
 * Base class for a popup scene. It builds its Task lazily and caches it. Subclasses can override
 * hooks for the icon, the show check, availability, the fragment and the config, and each hook has
 * a default.
 */
package app.scenes.popup.manager

import androidx.fragment.app.Fragment
import app.cache.entry.SceneConfig
import app.cache.entry.Task
import app.lifecycle.DrawableResources
import app.media.download.ProgressListener
import scenes.popup.pre.PopupScenesPreFragment

/**
 * 弹窗场景
 */
abstract class PopupScene {
    @JvmField
    var scene: Task? = null

    /**
     * Builds the task on the first call, then returns the cached one until reset() clears it.
     */
    fun getScene(): Task {
        if (scene == null) {
            scene = createScene()
        }
        return scene!!
    }

    // 图标资源ID
    open fun getIconResId(): Int = DrawableResources.news_icon_scenes_power_reminder_w

    // 创建任务（子类必须实现）
    abstract fun createScene(): Task

    // 是否满足弹出条件
    open suspend fun shouldShow(intent: Any? = null): Boolean = false

    // 是否可用
    open fun isAvailable(intent: Any?): Boolean = true

    /**
     * By default the fragment is a PopupScenesPreFragment that is given the listener.
     */
    open fun createFragment(listener: ProgressListener<Fragment, Boolean>): Fragment {
        return PopupScenesPreFragment.newInstance(listener)
    }
    // Drops the built task, so the next getScene() builds it again with the current texts.
    fun reset() {
        scene = null
    }

    open fun getConfig(): SceneConfig? {
        return null;
    }
}
