package com.vellafen.sceneslib.entity

/** Group a scene belongs to (SceneInfo.category): all scenes, the cleaning scenes, the Wi-Fi scenes. */
enum class SceneCategory {
    ALL,
    CLEANER,
    WIFI
}
