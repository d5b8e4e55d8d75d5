/*
 * Renders a popup scene from the activity-scoped PopupViewModel config: content text, icon, title,
 * action button label and an optional second button. initData chooses the content styling from the
 * scene priority. With 17 it appends the battery level and colours it, with 23 it joins two
 * strings and colours two ranges, and otherwise it shows plain content. It then puts a finger
 * animation over the action button, at once if the button is already laid out or through
 * FingerLayoutListener after layout. onDestroyView removes that animation again.
 */
package app.scenes.battery.fragment

import lib.core.arch.ui.page.fragment.BaseFragment as BaseBindingFragment
import app.util.CoroutineUtils
import app.ad.lifecycle.monitor.Battery
import app.media.download.ProgressCallback
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import app.databinding.NfFragmentScenesBatrryPreBinding
import app.ad.status.PopupViewModel
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import com.tz.scenes.utils.FingerHelper
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BatteryScenesFragment : BaseBindingFragment<NfFragmentScenesBatrryPreBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance;
     * requireActivity means first access must happen while attached.
     */
    private val popupViewModel: PopupViewModel by CoroutineUtils.lazyValue {
        ViewModelProvider(requireActivity()).get(PopupViewModel::class.java)
    }

    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 28)
        }

        /**
         * Sets callback on the new instance. It is a plain field and not an argument, so a
         * fragment the system recreates has a null callback.
         */
        fun newInstance(
            callback: ProgressCallback<Fragment, Boolean, Int>
        ): BatteryScenesFragment {
            return BatteryScenesFragment().apply {
                this.callback = callback
            }
        }
    }

    /**
     * Built on first use; onDestroyView also calls it, so it is created there if no animation was
     * shown before.
     */
    val fingerHelper: FingerHelper by CoroutineUtils.lazyValue {
        FingerHelper(ooO0o0oO.oo000oo0(byteArrayOf(), 216), Base64Decryptor.decrypt(byteArrayOf(), 171), true, this)
    }
    /**
     * Holds the view returned by addAnimationView so onDestroyView can remove it; stays null if
     * the fragment was not visible when the animation was due.
     */
    @JvmField
    var fingerView: View? = null

    /**
     * CallbackClickListener clears this after its one call, so later clicks send no second
     * notification.
     */
    @JvmField
    var callback: ProgressCallback<Fragment, Boolean, Int>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NfFragmentScenesBatrryPreBinding {
        return NfFragmentScenesBatrryPreBinding.inflate(inflater, container, false)
    }

    override fun initView() {}

    override fun initData() {
        val type = getViewModel().getConfig().getScene().priority
        val content: CharSequence = getViewModel().getConfig().getScene().content
        if (type == 17) {
            val battery = Battery.state.level
            val text = "${content}$battery%"
            val spannableString = SpannableString(text)
            val bgColor = ForegroundColorSpan(Color.parseColor(ooO0o0oO.oo000oo0(byteArrayOf(), 102)))
            // Colours only the appended part: content "Battery " (8 chars) with level 42 gives
            // "Battery 42%", and the span 8 to 11 covers "42%".
            spannableString.setSpan(bgColor, content.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            getBinding().tvContent.text = spannableString
        } else if (type == 23) {
            val title = Base64Decryptor.decrypt(byteArrayOf(), 236)
            val tip = SpanHelper.appendDecrypted(byteArrayOf(), 231, StringBuilder().append(content))
            val spannableString = SpannableString(SpanHelper.join(title, tip))
            val bgColor = ForegroundColorSpan(Color.parseColor(ooO0o0oO.oo000oo0(byteArrayOf(), 48)))
            // Fixed indices 1 and 2, whatever the lengths of title or content.
            spannableString.setSpan(bgColor, 1, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val bgColor1 = ForegroundColorSpan(Color.parseColor(Base64Decryptor.decrypt(byteArrayOf(), 127)))
            // Starts right after the title and covers content.length + 1 chars: title length 5 and
            // content length 4 colour indices 5 to 9.
            spannableString.setSpan(bgColor1, title.length, content.length + title.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            getBinding().tvContent.text = spannableString
        } else {
            getBinding().tvContent.text = content
        }
        getBinding().ivIcon.setImageResource(getViewModel().getConfig().getIconResId())
        getBinding().tvTitle.text = getViewModel().getConfig().getScene().title
        getBinding().btnAction.text = getViewModel().getConfig().getScene().buttonText
        val callbackBtnTxt: CharSequence = getViewModel().getConfig().getScene().label
        // isEmpty is true for both null and an empty label; GONE also frees the button's layout
        // space.
        if (TextUtils.isEmpty(callbackBtnTxt)) {
            getBinding().btnCallback.visibility = View.GONE
        } else {
            getBinding().btnCallback.visibility = View.VISIBLE
            getBinding().btnCallback.text = callbackBtnTxt
        }

        // Show the finger guide once the action button has been laid out
        val actionButton: View = getBinding().btnAction
        // A pending layout request means the button's bounds may still change, so the listener
        // waits for that pass instead.
        if (actionButton.isLaidOut && !actionButton.isLayoutRequested) {
            // Skips the animation while the fragment is hidden or not added.
            if (isVisible) {
                fingerView =
                    fingerHelper.addAnimationView(getBinding().clContainer, getBinding().btnAction, imageSizeDp = 130f)
            }
        } else {
            actionButton.addOnLayoutChangeListener(FingerLayoutListener(this))
        }
        getBinding().btnAction.setOnClickListener(ScenesClickListener(this))
        getBinding().btnCallback.setOnClickListener(CallbackClickListener(this))
    }

    fun getViewModel(): PopupViewModel = popupViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerView may be null here if no animation was added.
        fingerHelper.removeFromParent(fingerView)
    }
}
