/*
 * Pre-popup screen that fills its icon, title, message and button text from the activity-scoped
 * PopupViewModel. It overlays an animated finger hint on the button and dismisses on a button tap
 * or after a delay. Both paths pass the scene's closeOnFinish flag to the same callback and then
 * null it, so whichever runs first reports and the other does nothing. The finger view is created
 * here or by FingerLayoutListener, and removed in onDestroyView.
 */
package scenes.popup.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.client.main.databinding.FragmentScenesPreBinding
import app.ad.status.PopupViewModel
import app.media.download.ProgressListener as BiCallback
import lib.core.arch.ui.page.fragment.BaseFragment as BaseBindingFragment
import app.security.crypto.StringDecoder as StringCodec
import com.tz.scenes.utils.FingerHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class PopupScenesPreFragment : BaseBindingFragment<FragmentScenesPreBinding>() {

    val fingerHelper by lazy {
        FingerHelper(StringCodec.decode(byteArrayOf(), 73), ooO0o0oO.oo000oo0(byteArrayOf(), 198), true, this)
    }
    val viewModel by lazy {
        requireActivity().run {
            ViewModelProvider(this)[PopupViewModel::class.java]
        }
    }

    var dismissCallback: BiCallback<Fragment, Boolean>? = null
    var fingerView: View? = null

    companion object {
        fun newInstance(dismissCallback: BiCallback<Fragment, Boolean>) =
            PopupScenesPreFragment().also { it.dismissCallback = dismissCallback }
    }

    override fun initView() {
        binding.run {
            icon.setImageResource(viewModel.config.getIconResId())
            title.setText(viewModel.config.getScene().title)
            message.setText(viewModel.config.getScene().message)
            button.setText(viewModel.config.getScene().buttonText)

            // Show the finger hint on the button once it has been laid out
            if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {
                if (isVisible) fingerView = fingerHelper.addAnimationView(layout, button, imageSizeDp = 130f)
            } else {
                button.addOnLayoutChangeListener(FingerLayoutListener(this@PopupScenesPreFragment))
            }
            button.setOnClickListener(PopupButtonClickListener(this@PopupScenesPreFragment))

            viewLifecycleOwner.lifecycleScope.launch {
                // popup.type is used as seconds: a type of 3 waits 3000 ms. The job runs in the
                // view lifecycle scope, so it is cancelled if the view is destroyed first.
                delay(viewModel.popup.type * 1000L)
                dismissCallback?.onResult(this@PopupScenesPreFragment, viewModel.config.getScene().closeOnFinish)
                dismissCallback = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerView is still null here if the fragment was not visible when the hint would have
        // been added.
        fingerHelper.removeFromParent(fingerView)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentScenesPreBinding =
        FragmentScenesPreBinding.inflate(inflater, group, false)

    override fun initData() {}
}
