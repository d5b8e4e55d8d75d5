package com.mc.cpyr.lib_common.utils

// Which reward game a deep link or screen opened (set on SourceController).
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH
}
