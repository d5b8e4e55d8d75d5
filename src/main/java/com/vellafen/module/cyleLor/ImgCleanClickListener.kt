/*
 * Handles a click that takes the images currently held by SelectionStore and writes each one
 * through MediaStoreHelper. It first records a click event whose label depends on the screen's
 * selected index, then shows a loading dialog that cannot be dismissed by touching outside it.
 * Three steps are queued on a StepRunner: insert all images, show a second loading message, then
 * hide the dialog. The runner is started in the screen's lifecycleScope, so the whole sequence is
 * tied to that screen.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.analytics.EventTracker
import app.selection.model.SelectionStore
import app.media.clean.CleanScreen
import app.context.AppContext
import app.media.store.MediaStoreHelper
import com.dn.vi.app.base.helper.StepRunner
import app.security.crypto.Base64Decryptor
import androidx.lifecycle.lifecycleScope
import app.security.crypto.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgCleanClickListener(private val cleanScreen: CleanScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectImages = SelectionStore.instance.selected
        // With nothing selected the click does nothing, so no event is recorded and no dialog is
        // shown.
        if (selectImages.isEmpty()) {
            return
        }

        val mediaType = cleanScreen.viewModel.selectedIndex
        selectImages.size.toString()
        // Index 2 and index 4 each get their own decoded label; every other index, including 0,
        // falls back to the Base64Decryptor label.
        val eventName = when (mediaType) {
            2 -> StringDecoder.decode(
                byteArrayOf(), 190
            )

            4 -> StringDecoder.decode(
                byteArrayOf(), 41
            )

            else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
        }
        EventTracker.recordClick(
            Base64Decryptor.decryptBase64(
                byteArrayOf(), 215
            ), eventName
        )
        cleanScreen.showLoading(
            StringDecoder.decode(
                byteArrayOf(), 173
            )
        )
        // Disabling outside-touch cancel keeps the dialog up until the third step hides it.
        cleanScreen.setCancelOnTouchOutside(false)

        val scope = cleanScreen.lifecycleScope
        // The steps run one after another; each one finishes by resuming its continuation with true.
        val runner = StepRunner(null)
        runner.addStep(object : StepRunner.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                // Inserts run on the IO dispatcher, and the step resumes only after every image is
                // handled plus a 2000 ms pause.
                cleanScreen.lifecycleScope.launch(Dispatchers.IO) {
                    for (i in selectImages) {
                        // A null path throws here, ending this coroutine before the step resumes.
                        MediaStoreHelper().insertImage(
                            AppContext.getContext(), i.path!!
                        )
                    }
                    delay(2000)
                    stepContinuation.resume(true)
                }
            }
        })
        runner.addStep(object : StepRunner.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                cleanScreen.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        cleanScreen.showLoading(
                            StringDecoder.decode(
                                byteArrayOf(), 37
                            )
                        )
                    }
                    // The 1000 ms pause keeps the second loading message visible before the dialog
                    // is hidden.
                    delay(1000)
                    stepContinuation.resume(true)
                }
            }
        })
        runner.addStep(object : StepRunner.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                // This runs directly inside the suspending block, so the step resumes as soon as
                // the dialog is hidden.
                cleanScreen.hideLoading()
                stepContinuation.resume(true)
            }
        })
        // run is a suspend function, so it needs a coroutine, and lifecycleScope cancels it when
        // the screen's lifecycle is destroyed.
        scope.launch {
            runner.run()
        }
    }
}
