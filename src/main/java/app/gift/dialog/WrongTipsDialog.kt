/*
 * Red-packet tip dialog that, once its activity is created, hides the tip view, starts a short
 * countdown, sends a tracking event and requests an ad for adContainer. The tip view and the
 * action view each send their own event, set result code -2 and dismiss. The countdown
 * subscription lives in timerDisposable, which is created on demand and disposed in onDestroyView.
 * onStart pins the window to the top.
 */
package app.gift.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.callback.AdLauncher
import app.security.crypto.StringDecoder
import app.config.EventDispatcher
import app.gift.binding.RedPacketBinding
import app.security.crypto.Base64Decryptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiWorkers
import io.reactivex.rxjava3.kotlin.subscribeBy as subscribeWith
import io.reactivex.rxjava3.core.Observable as EventStream
import io.reactivex.rxjava3.disposables.CompositeDisposable as SubscriptionBag
import io.reactivex.rxjava3.schedulers.Schedulers as Workers

class WrongTipsDialog : BaseBindingDialog<RedPacketBinding>() {

    companion object

    /**
     * Holds the countdown subscription; it is null before onActivityCreated and after
     * onDestroyView, so a recreated view gets a fresh bag.
     */
    var timerDisposable: SubscriptionBag? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding {
        return RedPacketBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            binding.tipView.visibility = View.GONE
            // The bag is created lazily. The countdown added below emits 0, 1, 2 and 3 at 0, 1, 2
            // and 3 seconds and then completes because of take(4). Each value goes to a
            // CountdownLabelLambda built with 4.
            if (timerDisposable == null) {
                timerDisposable = SubscriptionBag()
            }
            // One tick per second, handed to the countdown observer on the main thread
            timerDisposable?.add(
                EventStream.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(4L)
                    .subscribeOn(Workers.io())
                    .observeOn(UiWorkers.mainThread())
                    .subscribeWith(onNext = CountdownLabelLambda(this@WrongTipsDialog, 4L)::invoke)
            )
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 163),
                mapOf(Base64Decryptor.decrypt(byteArrayOf(), 107) to StringDecoder.decode(byteArrayOf(), 181))
            )
            // Requests an ad for adContainer and passes this dialog; AdStatusCallback is handed in
            // as the action.
            AdLauncher.showAd(
                StringDecoder.decode(byteArrayOf(), 254),
                adContainer,
                this@WrongTipsDialog,
                action = AdStatusCallback
            )
            binding.tipView.setOnClickListener {
                EventDispatcher.dispatchEvent(
                    Base64Decryptor.decrypt(byteArrayOf(), 146),
                    mapOf(StringDecoder.decode(byteArrayOf(), 5) to StringDecoder.decode(byteArrayOf(), 129))
                )
                // Both clickable views report -2 before dismissing, so a caller reading the result
                // code cannot tell which one was tapped; only the dispatched events differ.
                setResultCode(-2)
                // dismissAllowingStateLoss lets the click close the dialog even after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }
            actionView.setOnClickListener {
                EventDispatcher.dispatchEvent(
                    StringDecoder.decode(byteArrayOf(), 168),
                    mapOf(Base64Decryptor.decrypt(byteArrayOf(), 142) to Base64Decryptor.decrypt(byteArrayOf(), 92))
                )
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any pending ticks, so no countdown update reaches a destroyed view;
        // clearing the field lets a new view create a fresh bag.
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                attributes?.run {
                    // Places the dialog window at the top of the screen instead of the default
                    // center.
                    gravity = Gravity.TOP
                }
            }
        }
    }

    /**
     * Matches on the enum position: only ordinal 3 sends an event, and every other status is
     * ignored.
     */
    object AdStatusCallback : (AdStatus) -> Unit {
        override fun invoke(status: AdStatus) {
            if (status.ordinal == 3) {
                EventDispatcher.dispatchEvent(
                    StringDecoder.decode(byteArrayOf(), 1),
                    mapOf(StringDecoder.decode(byteArrayOf(), 15) to StringDecoder.decode(byteArrayOf(), 236))
                )
            }
        }
    }

    /**
     * Empty override of the base hook that onDestroyView calls; the countdown is disposed
     * separately in this class's onDestroyView.
     */
    override fun releaseResources() {

    }
}
