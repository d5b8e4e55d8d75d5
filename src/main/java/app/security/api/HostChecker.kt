/*
 * Suspending host check that reports a SceneLabel through a callback and returns a Boolean.
 */
package app.security.api

import app.drawing.shape.model.SceneLabel
import androidx.core.util.Consumer as Callback2

interface HostChecker {
    suspend fun checkHost(host: String, result: Callback2<SceneLabel>): Boolean
}
