package app.security.api

import app.drawing.shape.model.SceneLabel
import core.common.callback.Callback2

interface HostChecker {
    suspend fun checkHost(host: String, result: Callback2<SceneLabel>): Boolean
}
