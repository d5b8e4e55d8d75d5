package app.ads.base.platform.core

import app.config.pipeline.AdSourceName
import app.image.log.Logger

// Ad-SDK core helpers: the logger that the ad-config pipeline writes its core messages under.
object ADSUtils {
    @JvmField
    val IAD_CORE_TAG: Logger = AdSourceName
}
