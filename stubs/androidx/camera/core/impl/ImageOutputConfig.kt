package androidx.camera.core.impl

import android.util.Size

/** Stand-in for CameraX's ImageOutputConfig (androidx.camera, not served): the output options the code sets. */
interface ImageOutputConfig : Config {
    companion object {
        @JvmField
        val OPTION_TARGET_RESOLUTION = Config.Option<Size>("camerax.core.imageOutput.targetResolution")

        @JvmField
        val OPTION_TARGET_ROTATION = Config.Option<Int>("camerax.core.imageOutput.targetRotation")
    }
}
