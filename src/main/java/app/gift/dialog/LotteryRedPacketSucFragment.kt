/*
 * Shows the amount won from a lottery red packet. The gold value comes in through the fragment
 * arguments and is shown as "+N元" text, with the part from a decoded marker to the end set larger.
 * The same value goes to the gold view, and GiftDialogState.onShown is called. A four-tick,
 * one-second interval is delivered on the main thread to a countdown lambda. Its subscription
 * lives in a CompositeDisposable that onDestroyView disposes and clears.
 */
package app.gift.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.gift.databinding.LibcommonFragmentLotteryRedPacketSucBinding
import app.gift.state.GiftDialogState
import app.security.crypto.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import io.reactivex.rxjava3.core.Observable as oo0O_2

/**
 * 抽奖——成功红包
 */
class LotteryRedPacketSucFragment : BaseBindingDialog<LibcommonFragmentLotteryRedPacketSucBinding>() {

    /**
     * Created only when null in onActivityCreated and set back to null in onDestroyView, so a
     * recreated view gets a new container.
     */
    @JvmField
    var disposable: CompositeDisposable? = null
    @JvmField
    var goldNum: Float = 0f

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 81)
            StringDecoder.decode(byteArrayOf(), 85)
        }

        /**
         * The amount is stored in the arguments Bundle rather than a field, so it is still there
         * when the fragment is recreated.
         */
        fun newInstance(gold: Float): LotteryRedPacketSucFragment {
            val fragment = LotteryRedPacketSucFragment()
            val argument = Bundle()
            argument.putFloat(StringDecoder.decode(byteArrayOf(), 94), gold)
            fragment.arguments = argument
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): LibcommonFragmentLotteryRedPacketSucBinding {
        return LibcommonFragmentLotteryRedPacketSucBinding.inflate(inflater, parent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)

        GiftDialogState.onShown()

        // A missing Bundle or key gives 0f, so the text reads "+0.0元". A value of 1.5 gives
        // "+1.5元".
        goldNum = arguments?.getFloat(ooO0o0oO.oo000oo0(byteArrayOf(), 68), 0f) ?: 0f
        val goldPrice = SpannableString("+${goldNum}元")
        val startIndex = goldPrice.indexOf(ooO0o0oO.oo000oo0(byteArrayOf(), 139))
        // The second AbsoluteSizeSpan argument, true, makes 20 a dip size. The span covers
        // startIndex up to the end of the text.
        goldPrice.setSpan(AbsoluteSizeSpan(20, true), startIndex, goldPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.messageText.text = goldPrice

        binding.dismissButton.setOnClickListener(DismissClickListener(this))
        binding.skipButton.setOnClickListener(SkipClickListener(this))
        binding.goldView.setGoldNum(goldNum)

        if (disposable == null) disposable = CompositeDisposable()
        disposable?.run {
            // Emits 0, 1, 2 and 3 at 0, 1, 2 and 3 seconds, then completes. The interval runs on
            // the io scheduler and each tick is delivered on the main thread to a lambda built
            // with the total of 4.
            val observable = oo0O_2.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            add(observable.subscribeBy(onNext = CountdownButtonLambda(this@LotteryRedPacketSucFragment, 4L)::invoke))
        }
    }

    override fun releaseResources() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any ticks still pending once the view is gone. Setting the field to null
        // lets the next onActivityCreated build a new container.
        disposable?.dispose()
        disposable = null
    }

}
