package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture

/**
 * Stand-in for CameraX's CameraControl (androidx.camera, not served). The camera is a device this host
 * lacks: the stand-in camera keeps the zoom ratio and torch state it is given and drives no hardware.
 */
interface CameraControl {
    fun setZoomRatio(ratio: Float): ListenableFuture<Void>

    fun enableTorch(torch: Boolean): ListenableFuture<Void>
}
