package com.vellafen.sceneslib.entity

/**
 * Style of a scene's landing page, picked at random among the enabled ones: speed-up,
 * clean, or news. Scene controllers choose their landing fragments by its ordinal.
 */
enum class ScenesLandingStyle {
    SPEED,
    CLEAN,
    NEWS,
}
