package com.vellafen.api.biz.ad.entity.ad

/**
 * Status of an ad as handed to the app's ad callbacks. The code dispatches on the ordinals:
 * 0 start, 1 loaded, 2 load ended, 3 shown, 4 clicked, 5 rewarded, 6 closed, 7 error.
 */
enum class AdStatus {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    ERROR,
}
