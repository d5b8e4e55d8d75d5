package androidx.camera.core.impl

/** Stand-in for CameraX's ImageCaptureConfig (androidx.camera, not served): the capture option the code sets. */
interface ImageCaptureConfig : ImageOutputConfig {
    companion object {
        @JvmField
        val OPTION_FLASH_MODE = Config.Option<Int>("camerax.core.imageCapture.flashMode")
    }
}
