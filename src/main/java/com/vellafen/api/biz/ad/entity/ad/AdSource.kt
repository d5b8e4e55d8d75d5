package com.vellafen.api.biz.ad.entity.ad

// The ad network that served an ad (matched from the SDK's platform name), UNKNOWN when none matches.
enum class AdSource {
    SIGMOB,
    MTG,
    MI,
    GDT,
    OPPO,
    VIVO,
    ADMOB,
    BAIDU,
    IRONS,
    M_JUHE,
    TOPON,
    KUAISHOU,
    HEAD_LINE,
    UNKNOWN,
}
