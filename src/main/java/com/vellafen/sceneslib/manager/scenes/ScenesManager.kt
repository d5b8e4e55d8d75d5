package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import app.scenes.landing.SceneLandingController

/**
 * Registry of the in-app scenes: each scene (a [SceneLandingController]) is registered under the
 * type id of its scene info; callers look scenes up by id and start them by id, which opens the
 * scene the way the scene's own [SceneLandingController.openScene] does.
 */
class ScenesManager private constructor() {

    /** Which scene types the landing page leaves out of its recommendations (see getTypeFilterIds). */
    enum class LandingMode { DEFAULT, WITH_BOOST }

    /** Registered scenes by their type id, in registration order. */
    private val scenes = LinkedHashMap<Int, SceneLandingController>()

    /** Landing mode; nothing in the tree sets it, so it stays at its first value. */
    var landingMode: LandingMode = LandingMode.DEFAULT

    /** Whether the landing page shows the news style; nothing in the tree sets it. */
    var newsStyle: Boolean = false

    fun isNewsStyle(): Boolean = newsStyle

    /*
     * Display switches the scene pages read to pick a fixed text, picture or layout instead of the
     * computed one. Nothing in the tree sets them, so they stay off (the computed branch).
     */
    var isScenesV2: Boolean = false
    var isSupported: Boolean = false
    var enableAdvanceStyle: Boolean = false
    var simpleMode: Boolean = false
    var staticMode: Boolean = false
    var sceneGuide: Boolean = false
    var garbageCategoryAllowed: Boolean = false
    var scanned: Boolean = false
    var enabled: Boolean = false
    var speedEnabled: Boolean = false
    var cleanEnabled: Boolean = false

    fun isSimpleMode(): Boolean = simpleMode

    fun isStaticMode(): Boolean = staticMode

    fun isSceneGuide(): Boolean = sceneGuide

    fun allowAccessGarbageCategory(): Boolean = garbageCategoryAllowed

    fun isScanned(): Boolean = scanned

    fun isEnabled(): Boolean = enabled

    fun isSpeedEnabled(): Boolean = speedEnabled

    fun isCleanEnabled(): Boolean = cleanEnabled

    /** Registers a scene under its type id, replacing one registered before under the same id. */
    fun register(scene: SceneLandingController) {
        scenes[scene.sceneInfo.type] = scene
    }

    /** Registers a scene built for one run (e.g. a cache clean) under the given id. */
    fun setCustomScenes(id: Int, scene: SceneLandingController) {
        scenes[id] = scene
    }

    fun getScenes(): Map<Int, SceneLandingController> = scenes

    fun getScene(id: Int): SceneLandingController? = scenes[id]

    fun findScene(type: Int): SceneLandingController? = getScene(type)

    fun getSceneController(type: Int): SceneLandingController? = getScene(type)

    fun getSceneByType(type: Int): SceneLandingController? = getScene(type)

    /** Opens the registered scene with this id; false when no scene is registered under it. */
    fun showScene(context: Context, id: Int): Boolean = getScene(id)?.openScene(context) ?: false

    fun openScene(context: Context, id: Int): Boolean = showScene(context, id)

    fun launchScene(context: Context, id: Int): Boolean = showScene(context, id)

    fun startScenes(context: Context, id: Int): Boolean = showScene(context, id)

    fun sendAction(context: Context, id: Int): Boolean = showScene(context, id)

    companion object {
        @get:JvmName("instance")
        val instance: ScenesManager by lazy { ScenesManager() }

        fun getInstance(): ScenesManager = instance
    }
}
