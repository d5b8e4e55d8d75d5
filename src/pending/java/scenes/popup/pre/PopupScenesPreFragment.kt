package scenes.popup.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.client.main.databinding.FragmentScenesPreBinding
import app.client.main.ui.page.scenes.popup.PopupViewModel
import app.media.download.ProgressListener as BiCallback
import app.framework.android.view.base.fragment.BaseBindingFragment
import app.security.crypto.StringDecoder as StringCodec
import com.tz.scenes.utils.FingerHelper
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
        fun create(dismissCallback: BiCallback<Fragment, Boolean>) =
            PopupScenesPreFragment().also { it.dismissCallback = dismissCallback }
    }

    override fun bindViews() {
        binding.run {
            icon.setImageResource(viewModel.config.icon)
            title.setText(viewModel.config.content.titleText)
            message.setText(viewModel.config.content.messageText)
            button.setText(viewModel.config.content.buttonText)

            // Show the finger hint on the button once it has been laid out
            if (ViewCompat.isLaidOut(button) && !button.isLayoutRequested) {
                if (isVisible) fingerView = fingerHelper.showAt(layout, button, size = 130f)
            } else {
                button.addOnLayoutChangeListener(FingerLayoutListener(this@PopupScenesPreFragment))
            }
            button.setOnClickListener(PopupButtonClickListener(this@PopupScenesPreFragment))

            viewScope.launch {
                delay(viewModel.popup.waitSeconds * 1000L)
                dismissCallback?.onResult(this@PopupScenesPreFragment, viewModel.config.content.closeOnFinish)
                dismissCallback = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerView)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentScenesPreBinding =
        FragmentScenesPreBinding.inflate(inflater, group, false)

    override fun initData() {}
}
