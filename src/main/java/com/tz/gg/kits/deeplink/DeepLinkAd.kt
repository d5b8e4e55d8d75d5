package com.tz.gg.kits.deeplink

// Ad positions that a deep link can open; the code names none.
enum class DeepLinkAd(val position: String)
