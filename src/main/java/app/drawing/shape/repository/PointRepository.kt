package app.drawing.shape.repository

import app.network.check.SecurityToolImpl
import app.security.api.RiskItemProvider

/** The points page's data: the risk items that the security tool finds. */
class PointRepository {
    val dataSourceLazy: Lazy<RiskItemProvider> = lazy { SecurityToolImpl() }
}
