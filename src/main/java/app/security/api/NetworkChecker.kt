/*
 * Suspending source of security-check landing parameters and connection info, either of which may
 * be null.
 */
package app.security.api

import app.network.data.SceneLandingParams
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkChecker {
    suspend fun getSecurityChecks(): List<SceneLandingParams>?
    suspend fun getConnectInfo(): ConnectInfo?
}
