/*
 * Switches the device torch and records its state in torchOn. turnOn refreshes cameraManager
 * first. On API 23 and later it calls setTorchMode, and below that it starts the legacy camera
 * preview when a matching system feature is listed. turnOff returns early unless torchOn is true,
 * so it touches cameraManager only after turnOn has assigned it. initCameraManager must run before
 * any direct use of cameraManager, because the property is lateinit.
 */
package app.torch

import android.annotation.SuppressLint
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.context.AppContext

@SuppressLint("ObsoleteSdkInt")
object TorchController {

    internal var torchOn = false

    lateinit var cameraManager: CameraManager

    // Legacy camera used below API 23; it is never opened, so any access fails
    @Suppress("DEPRECATION")
    private lateinit var camera: Camera

    @SuppressLint("ObsoleteSdkInt")
    @Suppress("DEPRECATION")
    fun turnOff() {
        if (torchOn.not()) {
            return
        }
        // Below API 23 the legacy preview is stopped, and setTorchMode is still attempted
        // afterwards.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            camera.stopPreview()
        }
        try {
            cameraManager.setTorchMode("oAEeoB==", false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        torchOn = false
    }

    /**
     * Each call resets torchOn to false and replaces cameraManager with a fresh system service
     * lookup.
     */
    fun initCameraManager() {
        torchOn = false
        val systemService = AppContext.context.getSystemService(
            "oA=="
        )
        cameraManager = systemService as CameraManager
    }

    @SuppressLint("ObsoleteSdkInt")
    @Suppress("DEPRECATION")
    fun turnOn() {
        initCameraManager()
        if (torchOn) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(
                    "oAoQoQ==", true
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val pm = AppContext.context.packageManager
            val features = pm.systemAvailableFeatures
            for (f in features) {
                if (f.name == "oAEoEw==") {
                    camera.startPreview()
                }
            }
        }
        torchOn = true
    }
}
