/*
 * Shows a confirmation dialog whose message text is run through the activity's view model so its
 * links can be tapped. The dialog cannot be dismissed by back press or an outside touch, so it
 * closes only through its two buttons. Cancel reports an event, sets result -2 and closes. Confirm
 * reports an event, sets the OK result, saves the current time in two stores, resets the launcher
 * delegate and closes. Showing the dialog is also reported once the activity is created.
 */
package app.text.links

import app.config.EventDispatcher
import app.launch2.LauncherDelegate
import app.security.crypto.Base64Decryptor
import app.ad.lifecycle.storage.TimestampStore
import app.text.links.databinding.ConfirmBinding
import app.core.common.ui.BaseDialogFragment as GlideManagerHolder
import app.storage.files.PrefsHelper as PrefsStore
import app.core.common.base.util.BrowserViewModel
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import kotlin.math.roundToInt

class ConfirmDialogFragment : GlideManagerHolder() {

    /**
     * Set in createBinding; onActivityCreated reads it, so that method must run first or the
     * lateinit access throws.
     */
    private lateinit var binding: ConfirmBinding

    /**
     * For a screenWidth of 1080, 1080 * 0.8 = 864.0, which rounds to 864.
     */
    override fun dialogWidth(): Int = (BrowserViewModel.screenWidth() * 0.8f).roundToInt() // dialog width: 80% of the screen width
    override fun createBinding(i: LayoutInflater, p: ViewGroup?): ViewDataBinding {
        binding = ConfirmBinding.inflate(i, p, false)

        binding.cancelButton.setOnClickListener {
            EventDispatcher.dispatchEvent(Base64Decryptor.decryptBase64(byteArrayOf(), 196), mapOf(
                KeyedByteDecoder.decode(byteArrayOf(), 225) to KeyedByteDecoder.decode(byteArrayOf(), 156)
            ))

            // dismiss
            setResult(-2)
            dismissAllowingStateLoss()
        }

        binding.confirmButton.setOnClickListener {
            EventDispatcher.dispatchEvent(KeyedByteDecoder.decode(byteArrayOf(), 71), mapOf(
                Base64Decryptor.decryptBase64(byteArrayOf(), 60) to Base64Decryptor.decryptBase64(byteArrayOf(), 221)
            ))

            // The result is set before dismissing so it is already in place when the dialog
            // closes.
            setResult(Activity.RESULT_OK)

            // record the confirmation time
            val time = System.currentTimeMillis()
            // One time value goes to both stores so they hold the same timestamp.
            TimestampStore.getInstance().setFirstTime(time)
            PrefsStore.putLong(Base64Decryptor.decryptBase64(byteArrayOf(), 4), time)

            LauncherDelegate.reset()
            dismissAllowingStateLoss()
        }

        return binding
    }

    /**
     * Lazy, so it is built on first use; requireActivity throws if the fragment is not attached at
     * that point.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkSpanFormatter::class.java)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.messageView.apply {
            text = viewModel.linkify(binding.messageView.text)
            // Without this movement method, link spans in the text would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // track showing the confirm dialog
        EventDispatcher.dispatchEvent(
            Base64Decryptor.decryptBase64(byteArrayOf(), 136),
            mapOf(KeyedByteDecoder.decode(byteArrayOf(), 114) to Base64Decryptor.decryptBase64(byteArrayOf(), 231))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onDismissed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
