/*
 * Shows a reward dialog for a gold amount passed in through its arguments Bundle.
 * onActivityCreated reads the amount, shows it as "+amount元" with part of the text resized, wires
 * the buttons, loads an ad into the ad container and starts a four-tick countdown. The countdown
 * is held in a CompositeDisposable that onDestroyView disposes and clears, so a later
 * onActivityCreated starts a fresh one. onStart moves the dialog window to the top.
 */
package app.gift.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.runtime.R as LifecycleR
import app.ad.callback.AdLauncher
import app.animation.OverlayConfig
import app.config.EventDispatcher
import app.gift.R
import app.gift.databinding.DialogBinding
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.StringDecoder
import app.util.CoroutineUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GiftBigDialogFragment : BaseBindingDialog<DialogBinding>() {

    companion object {
        init {
            // The decoded values are discarded.
            KeyedByteDecoder.decode(byteArrayOf(), 213)
            KeyedByteDecoder.decode(byteArrayOf(), 200)
        }

        /**
         * Stores the amount in the arguments under a decoded key, so it is kept with the fragment
         * when the fragment is recreated.
         */
        fun newInstance(amount: Float): GiftBigDialogFragment {
            val args = Bundle().apply {
                putFloat(KeyedByteDecoder.decode(byteArrayOf(), 114), amount)
            }
            return GiftBigDialogFragment().apply {
                arguments = args
            }
        }
    }

    var goldAmount: Float = 0f
    var disposable: CompositeDisposable? = null

    val stateHolder: Lazy<OverlayConfig> = CoroutineUtils.createLazy { OverlayConfig() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding {
        return ViewDataBinding.inflateInternal(
            inflater,
            R.layout.libcommon_fragment_gift_big_dialog,
            container,
            false,
            null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 48))

        // Registers this fragment as the gold view's view-tree lifecycle owner, so lookups from
        // that view find the fragment.
        binding.goldView.setTag(LifecycleR.id.view_tree_lifecycle_owner, this)

        // Falls back to 0f both when the arguments are null and when the key is absent.
        goldAmount = arguments?.getFloat(
            KeyedByteDecoder.decode(byteArrayOf(), 195), 0f
        ) ?: 0f

        // For an amount of 5f this gives "+5.0元", because the Float is appended in its default
        // form.
        val goldStr = StringBuilder()
            .append('+')
            .append(goldAmount)
            .append('\u5143')
            .toString()

        val spannableStr = SpannableString(goldStr)
        // Size 20 is in dip units, because the second argument is true.
        val sizeSpan = AbsoluteSizeSpan(20, true)
        // The span runs from the first occurrence of the decoded text to the end of the string.
        val startIndex = spannableStr.indexOf(StringDecoder.decode(byteArrayOf(), 102))
        spannableStr.setSpan(sizeSpan, startIndex, goldStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.amountText.text = spannableStr

        binding.cancelButton.setOnClickListener(CancelClickListener(this))
        binding.closeButton.setOnClickListener(CloseClickListener(this))

        binding.closeButton.addOnLayoutChangeListener(DialogLayoutListener(this))

        AdLauncher.showAd(
            KeyedByteDecoder.decode(byteArrayOf(), 250),
            binding.adContainer,
            this,
            action = AdStatusListener(this)
        )

        binding.goldView.setGoldNum(goldAmount)

        // An existing composite is reused, and only a missing one is created.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }

        disposable?.let {
            // Emits 0, 1, 2 and 3 at zero to three seconds, then completes. Each value is handled
            // on the main thread by CountdownUpdater, which is also given the total of 4.
            val countdownRequest = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownUpdater(this, 4L))

            it.add(countdownRequest)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field matters because a disposed CompositeDisposable immediately disposes
        // anything added to it later.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val attrs = window.attributes
                if (attrs != null) {
                    attrs.gravity = Gravity.TOP
                }
            }
        }
    }

    override fun releaseResources() {
        // empty
    }
}
