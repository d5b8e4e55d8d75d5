/*
 * Plays a looping animation built from JSON held by an activity-scoped view model, and closes the
 * host activity when the input is missing or the flow ends. onActivityCreated reads popup
 * parameters from the arguments and stores them on the view model. It then reads the animation
 * source back and keys the animation cache by a hash of that source. It then wires load, failure
 * and frame listeners and starts playback. closeScreen and the companion helper are the exit path,
 * and both finish the activity rather than only removing the fragment.
 */
package app.flow.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.fragment.binding.core.BaseBindingFragment
import app.main.core.databinding.SceneFragmentBinding
import app.popup.flow.PopupParams
import app.ad.plaque.flow.AdPlaqueViewModel
import app.ad.plaque.flow.AdViewModelFactory
import app.deeplink.DeepLinkHandler
import app.security.crypto.Base64Decryptor
import com.tz.scenes.utils.FingerHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Job
import app.security.crypto.StringDecoder

class SceneAnimFragment : BaseBindingFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity asking for this view model
     * class get the same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AdViewModelFactory()
        )[AdPlaqueViewModel::class.java]
    }

    var animationView: View? = null
    private val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 130),
            StringDecoder.decode(byteArrayOf(), 49),
            true, this
        )

    }

    /**
     * Cancelled with safe calls in both onDestroyView and closeScreen, so both are no-ops while it
     * is null.
     */
    private var job: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val dataBinding =
            SceneFragmentBinding.inflate(inflater, container, false)
        return dataBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When there are no arguments or the entry is absent, the activity is finished and nothing
        // else is set up.
        val adState = arguments?.getParcelable<PopupParams>(Base64Decryptor.decrypt(byteArrayOf(), 151))
        if (adState == null) {
            closeScreen()
            return
        }
        viewModel.adState = adState
        val modelSource = viewModel.currentState().source
        // An empty source cannot build an animation, so the screen closes before any hashing or
        // view work.
        if (modelSource.isEmpty()) {
            closeScreen()
            return
        }

        // MD5 of the source, used as the animation cache key
        val md5hash = try {
            val md = MessageDigest.getInstance(Base64Decryptor.decrypt(byteArrayOf(), 198))
            val digest = md.digest(modelSource.toByteArray())
            // Each byte becomes two lowercase hex digits, and the result is then uppercased; bytes
            // 0x0A and 0xFF give "0AFF".
            digest.joinToString("") {
                "%02x".format(it)  // 小写十六进制
            }.uppercase() // 转全大写
        } catch (e: NoSuchAlgorithmException) {
            // On failure the trace is printed and an empty key is passed, so the animation still
            // loads.
            e.printStackTrace()
            ""
        }
        (requireBinding() as SceneFragmentBinding).animationView
            .setAnimationFromJson(modelSource, md5hash)
        (requireBinding() as SceneFragmentBinding).animationView.addLottieOnCompositionLoadedListener(SceneCompositionListener(this))


        (requireBinding() as SceneFragmentBinding).animationView.setFailureListener(ErrorConsumer(this))
        (requireBinding() as SceneFragmentBinding).animationView.addAnimatorUpdateListener(SceneAnimatorListener())
        (requireBinding() as SceneFragmentBinding).animationView.run {
            repeatMode = ValueAnimator.INFINITE
        }
        (requireBinding() as SceneFragmentBinding).animationView.run {
            // With the maximum repeat count the animation keeps repeating until cancelled in
            // onDestroyView.
            repeatCount = Int.MAX_VALUE
        }

        (requireBinding() as SceneFragmentBinding).animationView.playAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        (requireBinding() as SceneFragmentBinding).animationView
            .cancelAnimation()
        animationView?.clearAnimation()
    }


    /**
     * Finishes the whole host activity, so every exit ends the screen, not just this fragment.
     */
    fun closeScreen() {
        job?.cancel()
        requireActivity().finish()
    }

    override fun initData() {}

    companion object {
        // Hands the extra link over to the deep link handler, then closes the screen
        @JvmStatic
        fun finishIfEmpty(fragment: SceneAnimFragment) {
            val extra = fragment.viewModel.currentState().extra
            // When extra is empty the handler is skipped, but closeScreen still runs.
            if (extra.isNotEmpty()) {
                DeepLinkHandler(UriConsumer).handleUri(extra)
            }
            fragment.closeScreen()
        }
    }
}
