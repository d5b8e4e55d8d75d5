package com.tz.scenes.impl.common

/** The outside-app scene triggers; [type] keys a trigger in app.scenes.trigger.TriggerRegistry. */
enum class ScenesEnum {
    BAT,
    HOME,
    NEWS,
    TA,
    UNLOCK,
    WIFI;

    val type: String
        get() = name
}
