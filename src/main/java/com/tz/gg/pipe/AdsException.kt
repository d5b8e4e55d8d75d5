package com.tz.gg.pipe

/** An ad or scene step that may not go on: [code] says why, the message tells more. */
class AdsException(val code: Int, message: String) : Exception(message)
