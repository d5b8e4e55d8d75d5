package androidx.camera.core

import androidx.camera.core.impl.MutableConfig

/**
 * Stand-in for CameraX's Preview (androidx.camera, not served). The stand-in camera sends no frames: the
 * surface provider it is given (a PreviewView's) keeps its plain placeholder.
 */
class Preview private constructor() : UseCase() {

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    interface SurfaceProvider

    class Builder {
        val mutableConfig = MutableConfig()

        fun build(): Preview = Preview()
    }
}
