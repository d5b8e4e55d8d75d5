package com.vellafen.apiimpl.ad.entity

/**
 * Status of an ad inside the ad loader. The SDK side forwards ordinals 3 (load success),
 * 5 (shown) and 8 (closed); the rest keep the order of the API's status.
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOAD_FAILED,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    SHOW_FAILED,
    IMPRESSION,
    VIDEO_COMPLETE,
    ERROR,
}
