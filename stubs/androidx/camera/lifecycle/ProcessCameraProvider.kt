package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.ViewPort
import androidx.camera.core.ZoomState
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture

/**
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera, not served). This host has no camera
 * device: the provider is ready at once and binds use cases to a stand-in camera that sends no frames
 * (a PreviewView keeps its plain placeholder), takes no picture, and keeps the zoom ratio and torch state
 * it is given.
 */
class ProcessCameraProvider private constructor() {

    private val bound = ArrayList<UseCase>()

    fun bindToLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraSelector: CameraSelector,
        viewPort: ViewPort?,
        vararg useCases: UseCase?
    ): Camera {
        useCases.filterNotNullTo(bound)
        return DeviceCamera()
    }

    fun unbindAll() {
        bound.clear()
    }

    private class Zoom(private val ratio: Float) : ZoomState {
        override fun getZoomRatio(): Float = ratio
    }

    private class DeviceCamera : Camera, CameraInfo, CameraControl {
        private val zoomState = MutableLiveData<ZoomState>(Zoom(1f))
        private var torch = false

        override fun getCameraInfo(): CameraInfo = this

        override fun getCameraControl(): CameraControl = this

        override fun getZoomState(): LiveData<ZoomState> = zoomState

        override fun setZoomRatio(ratio: Float): ListenableFuture<Void> {
            zoomState.postValue(Zoom(ratio))
            return done()
        }

        override fun enableTorch(torch: Boolean): ListenableFuture<Void> {
            this.torch = torch
            return done()
        }

        private fun done(): ListenableFuture<Void> = ResolvableFuture.create<Void>().also { it.set(null) }
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().also { it.set(instance) }
    }
}
