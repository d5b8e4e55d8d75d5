package com.mc.cpyr.lib_common.utils

// Where a reward came from, kept on SourceController (it starts as SUSPENSE).
enum class Source {
    SUSPENSE;

    // the text that the log shows for a source
    val desp: String
        get() = name
}
