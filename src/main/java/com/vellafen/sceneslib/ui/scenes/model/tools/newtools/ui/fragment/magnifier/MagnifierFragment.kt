/*
 * Shows a live camera preview for a magnifier screen, wires its controls to listener objects that
 * receive this fragment, and passes a picked gallery image on to another route. initData either
 * asks for the camera permissions or starts the camera. It then attaches the controls, builds the
 * analysis use case, and reads a system setting and a stored tip flag. startCamera gets the camera
 * provider asynchronously, builds the preview and capture use cases, and binds them with the
 * analysis use case to this fragment's lifecycle, exposing the camera info and control. onResume
 * rebinds the camera, while onPause and onStop unbind it.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View

import androidx.camera.core.CameraControl
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.binding2.BaseViewModel
import com.app.base.ui.base.SceneFragment
import app.ui.toast.ToastUtil
import com.app.scenes.R
import com.app.scenes.databinding.MagnifierBinding
import app.magnifier.listeners.CloseClickListener
import app.magnifier.listeners.FlashToggleClickListener
import app.magnifier.listeners.MagnifierGalleryPickClickListener as GalleryClickListener
import app.magnifier.listeners.MagnifierBrightnessSetter
import app.magnifier.listeners.MagnifierZoomListener
import app.magnifier.listeners.AppStateInitCoroutine as PreviewTouchCallback
import app.magnifier.listeners.ShutterClickListener
import com.app.scenes.ui.scene.model.tools.newtools.ui.fragment.magnifier.TipClickListener
import com.app.scenes.ui.scene.model.tools.newtools.util.PermissionHelper
import com.app.scenes.ui.scene.model.tools.newtools.util.getOutputDirectory
import app.scenes.model.MagnifierViewModel
import app.scenes.model.MagnifierViewModelFactory
import app.base.kit.ui.page.store.MemoryStore as SceneDataHolder
import com.common.lib.core.log.util.logE
import app.storage.files.PrefsHelper as KvStore
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.CameraXPreviewViewTouchListener2

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import androidx.camera.core.ImageAnalysis as OO000O0
import androidx.camera.core.CameraSelector as o0O000
import androidx.camera.core.Preview as oO0OOoo0
import androidx.camera.core.Camera as oo00ooO
import androidx.camera.core.ImageCapture as oo0o000o
import androidx.camera.core.CameraInfo as oooo0O0
import androidx.camera.core.impl.ImageOutputConfig as O000OOO0
import androidx.camera.core.impl.ImageCaptureConfig as o0OOo0O0
import androidx.camera.core.impl.Config.OptionPriority as oO0OOOO
import androidx.camera.core.impl.ImageOutputConfig as oO0o0o00
import androidx.camera.lifecycle.ProcessCameraProvider as oooOoOoo

/**
 * onRequestPermissionsResult matches this request code and ignores results that carry any other
 * code.
 */
private const val PERMISSIONS_REQUEST_CODE = 101

/**
 * Registers the fragment with ARouter under this path, so it can be opened by route instead of by
 * class.
 */
@Route(path = "/new_tools/magnifier")
class MagnifierFragment : SceneFragment<MagnifierBinding>() {

    /**
     * Set when the provider future completes in startCamera and null until then, so the unbind
     * calls in onPause and onStop do nothing before the first start.
     */
    private var cameraProvider: oooOoOoo? = null
    var systemSettingValue: Int = 0
    private var permissionRequested = false

    var photoFile: File? = null
    /**
     * Rebuilt on every startCamera call; the orientation listener updates its target rotation
     * through a non-null assertion.
     */
    var imageCapture: oo0o000o? = null
    /**
     * startCamera creates a new single-thread executor on each call and onPause shuts it down,
     * because a shut-down executor cannot accept new tasks.
     */
    private var cameraExecutor: ExecutorService? = null
    var cameraInfo: oooo0O0? = null
    private var camera: oo00ooO? = null
    private var isBound = false
    private var preview: oO0OOoo0? = null
    private val mainExecutor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    private var imageAnalysis: OO000O0? = null
    /**
     * Taken, like cameraInfo, from the camera after a successful bind; stays null if the first
     * bind fails.
     */
    var cameraControl: CameraControl? = null

    private var captureMode = 1
    /**
     * Never reassigned in this class, so it stays 1: initData picks the 720x1280 analysis size and
     * startCamera passes 1 to setCaptureMode.
     */
    private var lensFacing = 1

    /**
     * Holds a camera selector, not a lifecycle owner, and is passed to bindToLifecycle as the
     * selector; it defaults to the back camera.
     */
    private var lifecycleOwner: o0O000 = o0O000.DEFAULT_BACK_CAMERA
    private val logTag = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 6)

    override fun getLayoutId(): Int {
        return R.layout.magnifier_fragment
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, MagnifierViewModelFactory()).get(MagnifierViewModel::class.java)
    }

    override fun initListener() {}

    override fun onBindingReady() {}

    /**
     * True only if every required permission is granted; for an empty list, all returns true.
     */
    fun hasPermissions(): Boolean = PermissionHelper.PERMISSIONS_REQUIRED.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    override fun initData() {
        // When permissions are missing, the camera is started from onRequestPermissionsResult
        // instead; the rest of initData still runs, so the controls are wired either way.
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                PermissionHelper.PERMISSIONS_REQUIRED,
                PERMISSIONS_REQUEST_CODE
            )
        } else {
            // The bind happens in a listener posted to the main executor, so it runs after
            // initData returns and sees the imageAnalysis built below.
            startCamera()
        }

        getBinding().tipView.setOnClickListener(TipClickListener(this))

        getBinding().shutterButton.setOnClickListener(ShutterClickListener(this))

        getBinding().flashButton.setOnClickListener(FlashToggleClickListener(this))

        getBinding().closeButton.setOnClickListener(CloseClickListener(this))

        getBinding().zoomSlider.setOnProgressCallback(MagnifierZoomListener(this))

        getBinding().brightnessSlider.setOnProgressCallback(MagnifierBrightnessSetter(this))

        getBinding().galleryButton.setOnClickListener(GalleryClickListener(this))

        val builder = OO000O0.Builder()
        // With lensFacing fixed at 1, the else branch applies and targets 720x1280; a value of 0
        // would give 720x960.
        val imageSize = if (lensFacing == 0) {
            Size(720, 960)
        } else {
            Size(720, 1280)
        }
        builder.mutableConfig.insertOption(O000OOO0.OPTION_TARGET_RESOLUTION, oO0OOOO.OPTIONAL, imageSize)
        builder.mutableConfig.insertOption(oO0o0o00.OPTION_TARGET_ROTATION, oO0OOOO.OPTIONAL, 0)
        imageAnalysis = builder.build()

        val context = requireActivity()
        val contentResolver = context.contentResolver

        // Falls back to 0 when the system setting cannot be read
        try {
            // Settings.System.getInt without a default throws when the setting is absent, which is
            // why the call is wrapped.
            systemSettingValue = Settings.System.getInt(
                contentResolver,
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 84)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            systemSettingValue = 0
        }

        // Defaults to false, so the tip stays visible until this key is stored as true.
        val hasShownTip = KvStore.getBoolean(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 144),
            false
        )
        if (!hasShownTip) {
            getBinding().tipView.visibility = View.VISIBLE
        } else {
            getBinding().tipView.visibility = View.GONE
        }

        photoFile = getOutputDirectory(requireContext())
    }

    var galleryRequestCode = 2
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the gallery request code with RESULT_OK and non-null data; a cancelled pick
        // does nothing.
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            val filePathColumn = arrayOf<String>()
            // Queries the picked URI and reads the path from the first row; the cursor is closed
            // before navigating.
            val cursor = requireActivity().contentResolver.query(uri!!, filePathColumn, null, null, null)
            cursor?.moveToFirst()
            val columnIndex = cursor!!.getColumnIndex(filePathColumn[0])
            val imagePath = cursor.getString(columnIndex)
            cursor.close()
            // Hand the picked image over to the next screen
            SceneDataHolder.instance.run {
                // The values are put into the holder before navigation, so the destination can
                // find them when it starts.
                put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 18), 2)
                put(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 65), imagePath)
            }
            ARouter.getInstance()
                .build(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 44))
                .navigation()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != PERMISSIONS_REQUEST_CODE) return

        if (hasPermissions()) {
            startCamera()
        } else {
            // On denial the user sees a toast and the hosting activity is finished, so the screen
            // never stays open without a camera.
            ToastUtil.postToast(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 90))
            requireActivity().finish()
        }
    }

    override fun onResume() {
        logE(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 221))
        // Rebinds after onPause unbound everything. startCamera unbinds before binding, so this
        // call following initData's call does not bind twice.
        startCamera()
        super.onResume()
    }

    override fun onPause() {
        logE(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 212))
        // Releases the camera while paused, then shuts down the executor that the next startCamera
        // will replace.
        cameraProvider?.unbindAll()
        getBinding().shutterButton.postInvalidate()
        cameraExecutor?.shutdown()
        super.onPause()
    }

    override fun onStop() {
        logE(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 59))
        // Unbinding again is harmless when onPause has already done it.
        cameraProvider?.unbindAll()
        getBinding().shutterButton.postInvalidate()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("RestrictedApi", "WrongConstant")
    fun startCamera() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = oooOoOoo.getInstance(requireContext())
        cameraProviderFuture.addListener(Runnable {
            // get() does not block here, because the listener only runs once the future has
            // completed.
            cameraProvider = cameraProviderFuture.get()
            preview = oO0OOoo0.Builder().build().also {
                it.setSurfaceProvider(getBinding().previewView.surfaceProvider)
            }

            val builder = oo0o000o.Builder()
            builder.setCaptureMode(lensFacing)
            builder.mutableConfig.insertOption(o0OOo0O0.OPTION_FLASH_MODE, oO0OOOO.OPTIONAL, 2)
            builder.mutableConfig.insertOption(
                O000OOO0.OPTION_TARGET_ROTATION,
                oO0OOOO.OPTIONAL,
                Surface.ROTATION_0
            )
            imageCapture = builder.build()

            val orientationEventListener = object : OrientationEventListener(this@MagnifierFragment.requireContext()) {
                override fun onOrientationChanged(orientation: Int) {
                    // Map the device orientation to a target rotation for captures
                    val rotation: Int = when (orientation) {
                        in 45..134 -> Surface.ROTATION_270
                        in 135..224 -> Surface.ROTATION_180
                        in 225..314 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }

                    // Example: orientation 100 falls in 45..134, so captures get ROTATION_270; 200
                    // gives ROTATION_180; 350, or ORIENTATION_UNKNOWN (-1) when the device lies
                    // flat, gives ROTATION_0. Only the capture use case is updated; preview and
                    // analysis keep their initial rotation.
                    imageCapture!!.setTargetRotation(rotation)
                }
            }
            orientationEventListener.enable()

            try {
                // Must unbind the use-cases before rebinding them.
                cameraProvider?.unbindAll()

                // Binds to this fragment's lifecycle, so CameraX also follows the fragment's own
                // start and stop. Any bind failure is caught below and only logged.
                camera = cameraProvider?.bindToLifecycle(
                    this,
                    lifecycleOwner,
                    null,
                    preview,
                    imageCapture,
                    imageAnalysis
                )
                // If the bind or these reads throw, cameraInfo and cameraControl keep whatever an
                // earlier bind set.
                cameraInfo = camera!!.getCameraInfo()
                cameraControl = camera!!.getCameraControl()
                // The zoom state of the newly bound camera goes to the touch callback, and a new
                // touch listener is set on each bind, so gestures follow the current camera.
                val liveData = cameraInfo?.getZoomState()
                val previewViewTouchListener = CameraXPreviewViewTouchListener2(requireContext())
                previewViewTouchListener.callback = PreviewTouchCallback(this, liveData)
                getBinding().previewView.setOnTouchListener(previewViewTouchListener)
            } catch (exc: Exception) {
                Log.e(logTag, o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 88), exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Takes effect only on the next startCamera call; the current binding keeps the selector it
     * was bound with.
     */
    fun setLifecycleOwner(lifecycleOwner: o0O000) {
        this.lifecycleOwner = lifecycleOwner
    }
}
