package androidx.camera.core

import androidx.camera.core.impl.MutableConfig

/** Stand-in for CameraX's ImageAnalysis (androidx.camera, not served): the stand-in camera sends it no frames. */
class ImageAnalysis private constructor() : UseCase() {

    class Builder {
        val mutableConfig = MutableConfig()

        fun build(): ImageAnalysis = ImageAnalysis()
    }
}
