/*
 * Runs a guide dialog that moves through numbered steps. Inflating the layout reads a starting
 * step from the key-value store, and every assignment to step then switches between the hint and
 * step view groups, logs an event and, for steps 0 and 1, restarts a looping Lottie animation. The
 * confirm button advances the step, cancel jumps to GuideSteps.maxStep() and skip dismisses the
 * dialog. The step observer uses binding, so binding must be inflated before step is first
 * assigned, which is the order createBinding follows.
 */
package app.player.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.core.ui.common.drawable.shape.GuideBackgroundDrawable
import app.base.core.ui.common.util.GuideSteps
import app.base.core.ui.dialog.BaseBindingDialogFragment
import app.drawing.shape.storage.EventReporter
import app.storage.KeyValueStore
import app.player.ui.Layouts
import app.player.ui.databinding.GuideDialogBinding
import app.gallery.util.SpanFactory
import app.security.crypto.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlin.properties.Delegates
import app.security.crypto.Base64Decryptor

class GuideDialog : BaseBindingDialogFragment() {

    companion object

    // Every change of the current step updates the guide's views
    var step: Int by Delegates.observable(-1) { _, _, _ ->
        when (step) {
            // Steps 0 and 1 show the hint group with a looping animation, and step 2 shows the
            // step group with no animation.
            0 -> {
                EventReporter.logFailure(Base64Decryptor.decrypt(byteArrayOf(), 167))
                binding.stepGroup.visibility = View.GONE
                binding.hintGroup.visibility = View.VISIBLE
                binding.hintText.setText(Base64Decryptor.decrypt(byteArrayOf(), 82))
                playGuideAnimation()
            }
            1 -> {
                EventReporter.logFailure(StringDecoder.decode(byteArrayOf(), 155))
                binding.stepGroup.visibility = View.GONE
                binding.hintGroup.visibility = View.VISIBLE
                binding.hintText.setText(Base64Decryptor.decrypt(byteArrayOf(), 1))
                playGuideAnimation()
            }
            2 -> {
                EventReporter.logFailure(StringDecoder.decode(byteArrayOf(), 199))
                binding.stepGroup.visibility = View.VISIBLE
                binding.hintGroup.visibility = View.GONE
            }
            else -> {
                // Any value outside 0..2 closes the dialog. For example, pressing confirm on step
                // 2 sets step to 3, which lands here.
                dismiss()
            }
        }
    }

    override fun getMaxStep(): Int {
        return GuideSteps.maxStep()
    }

    override fun getMinStep(): Int {
        return GuideSteps.minStep()
    }

    /**
     * When an animation is already running, cancelling it first fires the old listener's cancel
     * callback, which removes every listener before the new one is added, so listeners do not pile
     * up across calls. Step 0 gets its own assets and animation, and any other step gets the
     * second pair.
     */
    fun playGuideAnimation() {
        binding.guideAnimation.run {
            if (isAnimating) {
                cancelAnimation()
            }
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            addAnimatorListener(LoopAnimationListener(this))
            if (step == 0) {
                imageAssetsFolder = Base64Decryptor.decrypt(byteArrayOf(), 134)
                setAnimation(StringDecoder.decode(byteArrayOf(), 124))
            } else {
                imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 147)
                setAnimation(StringDecoder.decode(byteArrayOf(), 244))
            }
            playAnimation()
        }
    }

    /**
     * Because the repeat count is infinite, the end callback is not expected during normal
     * looping, so in practice cancel is what detaches the listeners.
     */
    private class LoopAnimationListener constructor(
        private val animation: LottieAnimationView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationCancel(animation)
            this.animation.removeAllAnimatorListeners()
        }

        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            this.animation.removeAllAnimatorListeners()
        }
    }

    lateinit var binding: GuideDialogBinding
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate<GuideDialogBinding>(inflater, Layouts.cleanupx_dialog_album_guide, container, false, null)
        // This assignment runs the observer, so a stored value outside 0..2 dismisses the dialog
        // while it is still being created.
        step = KeyValueStore.store().getInt()
        binding.run {
            confirmButton.setOnClickListener {
                step++
            }
            cancelButton.setOnClickListener {
                // This goes through the same observer, so the branch taken depends on the value
                // GuideSteps.maxStep() returns.
                step = GuideSteps.maxStep()
            }
            skipButton.setOnClickListener {
                dismiss()
            }
        }
        // The description joins four colored text segments in the order they are appended. Each
        // color string is parsed by Color.parseColor, which throws on malformed input.
        binding.descriptionText.text = SpanFactory().run {
            val desBuilder = SpannableStringBuilder()
            desBuilder.append(createColoredText(Base64Decryptor.decrypt(byteArrayOf(), 21), Color.parseColor(StringDecoder.decode(byteArrayOf(), 176))))
                .append(createColoredText(StringDecoder.decode(byteArrayOf(), 173), Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 26))))
                .append(createColoredText(StringDecoder.decode(byteArrayOf(), 151), Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 126))))
                .append(createColoredText(Base64Decryptor.decrypt(byteArrayOf(), 231), Color.parseColor(StringDecoder.decode(byteArrayOf(), 236))))
            return@run desBuilder
        }
        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return GuideBackgroundDrawable(context, 0)
    }

    override fun onStopGuide() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
