package app.config.pipeline

import app.image.log.Logger

// Log categories of the ad pipeline; AD is the pipeline's ad logger.
object LogCategory {
    @JvmField
    val AD: Logger = AdSourceName
}
