/*
 * Shows a timed result popup for the scene held in the activity-shared PopupViewModel. initData
 * logs an event under the scene name, plays an animation loaded from asset paths, fills the title
 * and content from the config's scene, and schedules the dismissal. onDismiss must be set before
 * the view is created, and it receives true when the timer ends.
 */
package app.ad.status.result

import app.security.crypto.StringDecoder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ad.status.PopupViewModel
import app.media.download.ProgressListener
import app.storage.scan.LogHelper as EventLogger
import lib.core.arch.ui.page.fragment.BaseFragment as BaseBindingFragment
import androidx.lifecycle.lifecycleScope
import app.databinding.ScenesResultBinding
import app.security.crypto.StringDecoder as ByteStrings
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class ScenesResultFragment : BaseBindingFragment<ViewDataBinding>(){

    companion object{
        private val TAG: String = run {
            val bytes = byteArrayOf()
            // A hidden string, decoded like every other one
            StringDecoder.decode(bytes, 17)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return ScenesResultBinding.inflate(inflater, group, false)
    }

    /**
     * Scoped to the activity, so this fragment reads the same PopupViewModel instance that the
     * host filled in before showing it.
     */
    val viewModel: PopupViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupViewModel::class.java)
    }

    var onDismiss : ProgressListener<Fragment, Boolean> ?= null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
    }

    override fun initData() {
        val popupName = viewModel.popup.sceneName
        EventLogger.logEvent(popupName, mapOf(ByteStrings.decode(byteArrayOf(), 157) to ByteStrings.decode(byteArrayOf(), 178)))
        // closes the popup after the configured number of seconds
        viewLifecycleOwner.lifecycleScope.launch {
            // pageSize is taken as seconds, so a value of 5 waits 5000 ms. The job runs in the
            // view lifecycle scope, so if the view is destroyed first the job is cancelled and
            // onDismiss is never called.
            delay(viewModel.popup.pageSize.toLong()*1000)
            onDismiss?.onResult(this@ScenesResultFragment, true)
            // Dropping the reference releases the listener once it has been called.
            onDismiss = null
        }

        val animationView = (binding as ScenesResultBinding).animationView
        animationView.setImageAssetsFolder(ooO0o0oO.oo000oo0(byteArrayOf(), 152))
        animationView.setAnimation(ooO0o0oO.oo000oo0(byteArrayOf(), 172))
        animationView.playAnimation()
        val config = viewModel.config
        // The scene supplies the text shown under the animation: its description becomes the title
        // and its content the body.
        val task = config.getScene()
        (binding as ScenesResultBinding).titleView.text = task.description
        (binding as ScenesResultBinding).contentView.text = task.content
    }
}
