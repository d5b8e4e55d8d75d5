/*
 * Shows a reward dialog with a countdown before it can be closed, the reward amount and
 * multiplier, a button that loads an ad, and a second ad in its own container. newInstance puts
 * the amount into the arguments, and onActivityCreated reads it back, binds the views, and wires
 * the timer, tracking, and ad callbacks. The timer's disposable lives from onActivityCreated until
 * onDestroyView. onStart sizes the window and pins it to the top of the screen.
 */
package app.gift.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.ad.callback.AdLauncher
import app.animation.OverlayConfig
import app.animation.SourceController
import app.award.info.ProgressTracker
import app.config.AppBootstrap
import app.config.EventDispatcher
import app.di.component.AppComponentHolder
import app.core.common.CountdownPresenter
import app.core.common.WindowSize
import app.gift.R
import app.gift.databinding.CountdownBinding
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.StringDecoder
import app.store.TipHelper
import app.ui.anim.FloatFormatter
import app.ui.anim.animateZoom
import app.util.AppUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownDialog : BaseBindingDialog<CountdownBinding>() {
    private val presenter = CountdownPresenter(this)
    private var multiplier: Int = 1
    private var objectNum : Float = 0.0F
    /**
     * Nullable so onDestroyView can drop it and a later onActivityCreated can build a fresh one
     * through the null check below.
     */
    private var disposable: CompositeDisposable? = null
    private val viewModel by lazy { OverlayConfig() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CountdownBinding {
        return CountdownBinding.inflate(inflater,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stores this dialog under the view-tree lifecycle-owner tag on goldView, so a
        // lifecycle-owner lookup made from that view resolves to this fragment.
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner,this)
        // Falls back to 0 when there are no arguments or the key is absent, so the texts below
        // then show a zero amount.
        objectNum = arguments?.getFloat(Base64Decryptor.decryptBase64(byteArrayOf(), 187),0.0f) ?: 0.0f
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.apply {
            add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(4L)
                .subscribeOn(Schedulers.io()) //,修改Observable执行的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    // show the close button once the countdown ends
                    if (it == 4L - 1) {
                        binding.closeView.visibility = View.VISIBLE
                    }
                }))
        }
        // Only ordinals 1 and 2 record an event; any other ordinal records nothing.
        when(SourceController.model.ordinal) {
            1 -> {
                EventDispatcher.instance.track(StringDecoder.decode(byteArrayOf(), 16))
            }
            2 -> {
                EventDispatcher.instance.track(StringDecoder.decode(byteArrayOf(), 85))
            }
        }

        binding.closeView.visibility = View.GONE
        // Reports -2 as the result before dismissing; the state-loss variant avoids an exception
        // if the state is already saved.
        binding.closeView.setOnClickListener { dispatchResult(-2)
            this@CountdownDialog.dismissAllowingStateLoss()}

        multiplier = ProgressTracker.getInstance().pageIndex
        binding.multipleText.text = "$multiplier"
        ProgressTracker.getInstance().formatProgress(objectNum * multiplier)
        binding.amountText.text = Base64Decryptor.decryptBase64(byteArrayOf(), 197) + FloatFormatter.format(objectNum, 2) + ""
        val gold = objectNum
        gold.also { binding.goldView.setGoldNum(it) }
        // The overlay needs the button's measured width, so it waits for the first layout and then
        // removes itself so the overlay is added only once. For example, with a 600 px wide button
        // at density 2, xOffset is 300 - 80 = 220 px.
        binding.awardButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                val xOffset = (binding.awardButton.width / 2) - AppUtils.dp2px(requireActivity(),
                    40
                )
                val yOffset = AppUtils.dp2px(requireActivity(),
                    10
                )
                viewModel.addOverlay(binding.contentLayout, binding.awardButton, xOffset, yOffset)
            }
        })

        // The label is the plain string when AppBootstrap is enabled; otherwise it is built with
        // appendDecoded from the same string.
        binding.awardButton.text = getString(R.string.libcommon_dialog_award_tx).let{ if (AppBootstrap.isEnabled()) {
            it
        } else {
            SpanHelper.appendDecoded(byteArrayOf(), 204, StringBuilder(), it)
        }}
        binding.awardButton.animateZoom(viewLifecycleOwner)
        binding.awardButton.setOnClickListener {
            // Disabled on the first tap and never re-enabled here, so one dialog can start at most
            // one ad load.
            binding.awardButton.isEnabled = false
            when(SourceController.model.ordinal) {
                1 -> {
                    EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 50))
                }
                2 -> {
                    EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 81))
                }
            }
            // Each ad outcome is handled differently: a data error runs BrowserViewModel, a coin
            // error runs SetGoldNumTask, a finished play applies the SourceController config, and
            // a load error shows an info toast. Any other status is ignored.
            AdLauncher.loadAd(StringDecoder.decode(byteArrayOf(), 26), childFragmentManager) { it1 ->
                when (it1) {
                    AdStatus.ERROR_REQUEST_DATA -> {
                        presenter.execute(BrowserViewModel(this))
                    }
                    AdStatus.ERROR_GET_COIN -> {
                        presenter.execute(SetGoldNumTask(this))
                    }
                    AdStatus.FINISH_PLAY -> {
                        SourceController.applyConfig()
                        when(SourceController.model.ordinal) {
                            1 -> {
                                EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 118))
                            }
                        }
                    }
                    AdStatus.ERROR_LOAD_AD -> {
                        val message = getString(R.string.get_award_err)
                        // The toast uses the application context, so it can still show if the
                        // dialog is gone by the time the callback arrives.
                        val application = AppComponentHolder.baseAppComponent.application()
                        Toasty.custom(application, message,
                            AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                            ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                            ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                            Toast.LENGTH_SHORT, true, true).show()
                    }
                    else -> {
                        // no op.
                    }
                }
            }
        }

        val slotId = Base64Decryptor.decryptBase64(byteArrayOf(), 208)
        // Shows the second ad inside adContainer. Only a SHOW_SUCCESS status triggers anything: a
        // tip for ordinal 1, or a tracked event for ordinal 2.
        AdLauncher.showAd(slotId, binding.adContainer, this) { status: AdStatus ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when(SourceController.model.ordinal) {
                    1 -> {
                        TipHelper.instance.showTipFour()
                    }
                    2 -> {
                        EventDispatcher.instance.track(Base64Decryptor.decryptBase64(byteArrayOf(), 83))
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a countdown that is still running, so no tick reaches the binding after
        // the view is destroyed.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the layout comes from
        // WindowSize.
        dialog?.window?.setLayout(
            WindowSize.layoutWidth(),
            WindowSize.layoutHeight()
        )
        dialog?.window?.attributes?.let{ it.gravity = Gravity.TOP }
    }

    override fun releaseResources() {
        // no op.
    }

    companion object {
        /**
         * The amount goes into the arguments Bundle, which the fragment framework restores when
         * the dialog is recreated.
         */
        fun newInstance(objectNum: Float): CountdownDialog {
            val args = Bundle()
            args.putFloat(Base64Decryptor.decryptBase64(byteArrayOf(), 152), objectNum)
            val fragment = CountdownDialog().apply {
                arguments = args
            }
            return fragment
        }
    }
}
