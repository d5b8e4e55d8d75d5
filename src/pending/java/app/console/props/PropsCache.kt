/*
 * Holds one shared Boolean ExpiringCache built with a three-hour span, 10,800,000 ms.
 */
package app.console.props

import app.common.cache.ThemeResolver
import java.util.concurrent.TimeUnit

object PropsCache {
    val cache = ThemeResolver.ExpiringCache<Boolean>(TimeUnit.HOURS.toMillis(3))
}
