package com.vellafen.openlib.ui

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.dispatch.HandlerProvider
import app.media.download.ResultCallback
import app.network.connectivity.PermissionRequester
import app.splash.ad.ContinuationBooleanRelay
import app.splash.ad.CountdownResumeRunnable
import app.splash.ad.StartupStepTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * Launcher activity: runs the start-up steps one after another (privacy/welcome dialogs,
 * permission requests, the splash step that waits for the ad pipeline and the app config),
 * then hands its intent to the application's handler (the intent router, which opens the main screen) and finishes.
 */
class SimpleStartupActivity : AppCompatActivity() {

    /** The start-up steps, in the order they run. */
    enum class Step {
        PRIVACY, PERMISSION, SPLASH;

        fun tag(): String = name
    }

    /** A step and the activity it runs in, handed to the step's task. */
    class StepCallback(val step: Step, val activity: FragmentActivity)

    /** A running step, for the callback (ResumeConsumer) that resumes the start-up when the step reports. */
    class StartupTask(val step: Step)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            if (!privacyStep()) {
                finish()
                return@launch
            }
            permissionStep()
            splashStep()
            (application as HandlerProvider).handler.handleIntent(this@SimpleStartupActivity, intent)
            finish()
        }
    }

    // The welcome dialog and, when it is not accepted, the follow-up confirm dialog
    private suspend fun privacyStep(): Boolean = suspendCoroutine { continuation ->
        PermissionRequester.showRationale(this, ContinuationBooleanRelay<Boolean>(continuation))
    }

    // The permissions this app declares, requested through PermissionRequester
    private suspend fun permissionStep(): Boolean = suspendCoroutine { continuation ->
        val permissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: arrayOf()
        PermissionRequester.requestPermissions(
            this,
            permissions,
            ResultCallback<Boolean> { },
            ContinuationBooleanRelay<Boolean>(continuation)
        )
    }

    // Waits for the ad pipeline and the app config (or the monitor's timeout)
    private suspend fun splashStep(): Boolean = suspendCoroutine { continuation ->
        val pendingCount = AtomicInteger(1)
        StartupStepTask(
            StepCallback(Step.SPLASH, this),
            pendingCount,
            CountdownResumeRunnable(pendingCount, continuation)
        ).runStep()
    }
}
