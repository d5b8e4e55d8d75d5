/*
 * A dialog that shows a coin award and records analytics events. Arguments set the award amount
 * and the mode, and ProgressTracker supplies the multiplier and the progress shown in the title.
 * Mode 1 is the ad-gated state. Tapping the coin loads an ad, and a successful result switches
 * mode to 2 and refreshes the tag, amount and title views. In mode 2, or on close, the dialog
 * reports result code -3 and dismisses. After the first layout pass, an overlay is placed over the
 * coin image.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.security.crypto.StringDecoder
import app.di.component.AppComponentHolder
import app.lib.common.base.R
import app.ad.callback.AdLauncher
import app.animation.OverlayConfig
import app.animation.SourceController
import app.lib.common.base.databinding.AwardDialogBinding
import app.gift.dialog.BaseBindingDialog
import app.award.info.ProgressTracker
import app.config.EventDispatcher
import app.config.EventThrottle as DeviceChecker
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as TextHelper
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Source
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import es.dmoral.toasty.Toasty

/**
 * The router path lets the dialog be opened by route without a direct class reference.
 */
@Route(path = "/libcommon/cornucopia/fm/award")
class AwardDialog : BaseBindingDialog<AwardDialogBinding>() {

    companion object {
        // Runs when the class is loaded
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 217)
            KeyedByteDecoder.decode(byteArrayOf(), 89)
            Base64Decryptor.decrypt(byteArrayOf(), 241)
        }
    }


    /*
     * 奖励金额
     */
    var awardAmount = 0f
    /**
     * 1 until an ad succeeds, then 2; it picks the tracked events, the price prefix, the amount
     * view's visibility and what a coin tap does.
     */
    var mode = 1
    /**
     * Overwritten from ProgressTracker.pageIndex before the first amount formatting, so the
     * default of 1 matters only if that read is skipped.
     */
    var multiple = 1
    /**
     * Lazy, so the overlay is built only inside the first layout callback, when the views have
     * real sizes.
     */
    val overlay: Lazy<OverlayConfig> = lazy { OverlayConfig() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AwardDialogBinding {
        return AwardDialogBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without arguments, awardAmount stays 0f and mode stays 1.
        arguments?.let {
            awardAmount = it.getFloat(Base64Decryptor.decrypt(byteArrayOf(), 96), awardAmount)
            mode = it.getInt(KeyedByteDecoder.decode(byteArrayOf(), 83), 1)
        }

        // Source-based tracking happens in a callback, and only ordinals 3, 4, 5 and 9 send an
        // event; any other source sends nothing.
        if (1 == mode) {
            EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 48))
        } else {
            SourceController.loadSource({ source ->
                when (source.ordinal) {
                    3 -> {
                        EventDispatcher.instance.track(Base64Decryptor.decrypt(byteArrayOf(), 32))
                    }
                    4 -> {
                        EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 126))
                    }
                    5 -> {
                        EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 232))
                    }
                    9 -> {
                        // A hidden string, decoded like every other one
                        val bytes = byteArrayOf()
                        EventDispatcher.instance.track(StringDecoder.decode(bytes, 178))
                    }
                }
            })
        }

        // Must run before updateAmountText below, which multiplies by it in mode 1.
        multiple = ProgressTracker.getInstance().pageIndex
        binding.container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            @SuppressLint("CheckResult")
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first means the overlay is added once, even though the
                // container lays out again later.
                v.removeOnLayoutChangeListener(this)

                // The overlay starts 40dp left of the coin's centre; for example, a 200px-wide
                // coin at density 2 gives 100 - 80 = 20px.
                val startX = binding.coinImage.width / 2 - CoroutineUtils.dpToPx(requireActivity(), 40)
                val startY = CoroutineUtils.dpToPx(requireActivity(), 10)

                overlay.value.addOverlay(
                    binding.container,
                    binding.coinImage,
                    startX,
                    startY
                )
            }
        })

        // Events go out through the source callback, while the result code and dismissal follow
        // right after in this handler.
        binding.closeView.setOnClickListener {
            SourceController.loadSource { source ->
                if (1 == mode) {
                    EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 180))
                } else {
                    when (source.ordinal) {
                        3 -> {
                            EventDispatcher.instance.track(Base64Decryptor.decrypt(byteArrayOf(), 124))
                        }
                        4 -> {
                            EventDispatcher.instance.track(Base64Decryptor.decrypt(byteArrayOf(), 79))
                        }
                        5 -> {
                            EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 216))
                        }
                        9 -> {
                            // A hidden string, decoded like every other one
                            val bytes = byteArrayOf()
                            EventDispatcher.instance.track(StringDecoder.decode(bytes, 193))
                        }
                    }
                }
            }

            // The same -3 code is set by the coin tap in mode 2, so callers cannot tell the two
            // exits apart.
            setResultCode(-3)
            dismissAllowingStateLoss()
        }

        // Mode 2 means the ad reward is already granted, so the tag shows its completed state.
        val isAdLoadSuccess = mode == 2

        ProgressTracker.getInstance().formatProgress(awardAmount * 2)

        updateTagState(isAdLoadSuccess)

        // Passing false keeps the mode-based amount, where only mode 1 applies the multiplier.
        updateAmountText(false)

        val state: ProgressTracker = ProgressTracker.getInstance()
        // ensureState is called before progress is read; the ad success path follows the same
        // order.
        state.ensureState()
        setPriceText(state.formatProgress(state.progress))

        binding.coinImage.setOnClickListener {
            // In mode 2 a tap only tracks and closes; in mode 1 it tracks, then starts an ad load.
            if (2 == mode) {
                SourceController.loadSource(object : (Source) -> Unit {
                    override fun invoke(p1: Source) {
                        when (p1.ordinal) {
                            3 -> {
                                EventDispatcher.instance.track(Base64Decryptor.decrypt(byteArrayOf(), 2))
                            }
                            4 -> {
                                EventDispatcher.instance.track(Base64Decryptor.decrypt(byteArrayOf(), 215))
                            }
                            5 -> {
                                EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 233))
                            }
                            9 -> {
                                // A hidden string, decoded like every other one
                                val bytes = byteArrayOf()
                                EventDispatcher.instance.track(StringDecoder.decode(bytes, 142))
                            }
                        }
                    }

                })

                setResultCode(-3)
                dismissAllowingStateLoss()
            } else {
                EventDispatcher.instance.track(Base64Decryptor.decrypt(byteArrayOf(), 115))
                AdLauncher.loadAd(
                    KeyedByteDecoder.decode(byteArrayOf(), 166),
                    childFragmentManager,
                    object : (AdStatus) -> Unit {
                        override fun invoke(status: AdStatus) {
                            // Status ordinal 5 upgrades the award and ordinal 7 shows an error
                            // toast; every other status is ignored.
                            when (status.ordinal) {
                                5 -> {
                                    // Set before the view updates, so updateAmountText hides the
                                    // amount view and uses the mode-2 prefix, and the next coin
                                    // tap closes the dialog.
                                    mode = 2
                                    updateTagState(true)

                                    // For example, awardAmount 0.5 with multiple 3 gives 1.5.
                                    val amount = awardAmount * multiple

                                    updateAmountText(true)

                                    val state: ProgressTracker = ProgressTracker.getInstance()
                                    state.ensureState()
                                    // The title is formatted from the progress read before
                                    // setProgress below runs.
                                    setPriceText(state.formatProgress(state.progress))

                                    ProgressTracker.getInstance().setProgress(amount)
                                }
                                7 -> {
                                    val string = getString(R.string.get_award_err)
                                    // The application context does not depend on this dialog still
                                    // being attached when the callback fires.
                                    val application = AppComponentHolder.baseAppComponent.application()
                                    Toasty.info(application, string, Toast.LENGTH_SHORT, true).show()
                                }
                                else -> {
                                }
                            }
                        }
                    })
            }
        }

        // The banner ad loads into adContainer when the dialog is created, and its status callback
        // does nothing.
        AdLauncher.showAd(KeyedByteDecoder.decode(byteArrayOf(), 131), binding.adContainer, this,
            action = object : (AdStatus) -> Unit {
                override fun invoke(status: AdStatus) {
                    // The banner state needs no handling here
                }

            }
        )
    }

    override fun onDestroyView() {
        val closeView = binding.closeView
        // Cancelled before super.onDestroyView while the binding is still usable; nulling the
        // timer drops the reference.
        closeView.timer?.cancel()
        closeView.timer = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    fun updateTagState(isAdLoadSuccess: Boolean) {
        if (isAdLoadSuccess) {
            binding.tagView.text = KeyedByteDecoder.decode(byteArrayOf(), 76)
            binding.tagView.setCompoundDrawables(null, null, null, null)
        } else {
            var text = KeyedByteDecoder.decode(byteArrayOf(), 230)

            // On devices that fail the check, decoded text is appended to the tag text.
            if (!DeviceChecker.isSupportedDevice()) {
                val sb = StringBuilder()
                text = TextHelper.appendDecrypted(byteArrayOf(), 204, sb, text)
            }

            binding.tagView.text = text
        }
    }

    fun updateAmountText(isAdLoadSuccess: Boolean) {
        // Mode 1 shows awardAmount × multiple and mode 2 the raw amount; for example, amount 2
        // with multiple 3 gives 6 in mode 1 and 2 in mode 2.
        var price = ProgressTracker.getInstance().formatProgress(
            if (1 == mode) awardAmount * multiple else awardAmount
        )
        // After an ad success, the multiplied amount is shown no matter which mode is set.
        if (isAdLoadSuccess) {
            price = ProgressTracker.getInstance().formatProgress(awardAmount * multiple)
        }

        // The separate amount line appears only in mode 1.
        binding.amountView.visibility =
            if (1 == mode) View.VISIBLE else View.GONE

        binding.amountView.text =
            KeyedByteDecoder.decode(byteArrayOf(), 148) +
                    awardAmount +
                    ""

        val prefix = if (1 == mode) {
            Base64Decryptor.decrypt(byteArrayOf(), 95)
        } else {
            Base64Decryptor.decrypt(byteArrayOf(), 135)
        }
        val priceText = prefix + price + '元'

        val color = Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 190))
        val span = SpannableString(priceText)
        // A parsed color of 0 (fully transparent black) leaves the price unstyled.
        if (color != 0) {
            val start = priceText.indexOf(price)
            // indexOf returns -1 when the price is not found, and styling is then skipped.
            if (start >= 0) {
                val end = price.length + start
                // 39 is in dp because the second argument is true, and flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE; for example, a 3-character prefix with price "1.50"
                // styles the range 3 to 7.
                span.setSpan(AbsoluteSizeSpan(39, true), start, end, 33)
                TextHelper.setColorSpan(color, span, start, price.length + start, 33)
            }
        }
        binding.priceView.text = span
    }

    fun setPriceText(price: String) {
        // This writes the title view, not priceView, which updateAmountText fills.
        binding.titleView.text = Base64Decryptor.decrypt(byteArrayOf(), 224) + price + ""
    }
}
