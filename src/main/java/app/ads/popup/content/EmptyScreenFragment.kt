/*
 * Builds a full-screen page that logs an event, binds a TimeTicker view model shared through the
 * host activity and loads an ad into the layout's ad container. It also builds a settings popup
 * once the settings icon is laid out, starts a title animation on each resume and cancels it on
 * destroy, and shows a Lottie composition once the page view model reports ready. The event name,
 * ad placement, animation source and title text come from StringDecoder or Base64Decryptor at
 * runtime.
 */
package app.ads.popup.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ads.R
import app.ads.databinding.FragmentEmptyScreenBinding
import app.log.EventLog as EventLogger
import app.adsdk.config.GlobalEvents
import app.config.pipeline.AdLoader
import ui.nativead.container.ContainerFactory
import app.openapi.core.anim.lottie.AnimObservable as LottieLoader
import app.openapi.core.anim.lottie.LottieAnim as LottieSource
import app.base.kit.ui.page.fragment.BaseBindingFragment
import app.common.ui.state.PageViewModel
import app.security.crypto.Base64Decryptor
import app.lifecycle.util.addLifecycleListener
import app.security.crypto.StringDecoder
import O00O0O00.oooO000.oooO000.ooOoo0.clock.TimeTicker
import app.widget.listener.AnimListener
import app.widget.shine.AnimTimer
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.text.Charsets

class EmptyScreenFragment : BaseBindingFragment<FragmentEmptyScreenBinding>() {

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance exists; the decoded
         * result is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 24)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentEmptyScreenBinding {
        return DataBindingUtil.inflate(inflater, R.layout.ec__layout_empty_screen, container, false)
    }

    /**
     * Scoped to the activity, so fragments in the same activity share one TimeTicker; being lazy,
     * it must first be read after attachment, since requireActivity throws before that.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(TimeTicker::class.java) }

    override fun initData() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 44))
        initModeSwitcher()
        requireBinding().setViewModel(viewModel)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment instance survives.
        GlobalEvents.updates.observe(viewLifecycleOwner, ProgressObserver(this))
        AnimTimer().apply {
            delayMillis = 2800
            addLifecycleListener(viewLifecycleOwner.lifecycle, object : AnimListener { // 绑定到Fragment视图的生命周期
                override fun onCreate(owner: LifecycleOwner) {}

                override fun onStart(owner: LifecycleOwner) {}

                override fun onStop(owner: LifecycleOwner) {}

                override fun onPause(owner: LifecycleOwner) {}

                override fun onDestroy(owner: LifecycleOwner) {
                    animator?.cancel()
                }

                // Starting on every resume replays the titleText animation after the page returns
                // from the background; onDestroy cancels the animator so it never runs against a
                // destroyed view.
                override fun onResume(owner: LifecycleOwner) {
                    start(requireBinding().titleText)
                }
            })
        }

        // A hidden string, decoded like every other one
        val placementBytes = byteArrayOf()
        val placement = StringDecoder.decode(placementBytes, 96)
        // The ad is placed in the wrapped adContainer, and its results go to an EventConsumer
        // holding this fragment.
        AdLoader.getInstance().loadAdWithOptions(placement,
            ContainerFactory.wrap(requireBinding().adContainer),
            adLogger = this,
            ContentAdViewHolder(),
            adResultConsumer = EventConsumer<Any>(this)
        )
    }


    private fun initModeSwitcher() {
        val settingsIcon = requireBinding().settingsIcon
        // post defers the setup until after the icon's layout pass; the context check skips it if
        // the fragment detached meanwhile, because requireContext would throw.
        settingsIcon.post {
            if (settingsIcon == null || context == null) return@post
            val settings = R.layout.cs__popupwindow_settings
            val popup = EasyPopup()
            popup.canRetry = false
            popup.context = requireContext()
            popup.contentView = null
            popup.layoutId = settings
            popup.cancelable = true
            popup.onPopupWindowCloseListener = PopupCloseHandler(this@EmptyScreenFragment)
            popup.onDismissListener = DismissViewEnabler(settingsIcon)
            popup.build()
            // The popup is built once and the same instance is handed to the listener for every
            // tap.
            settingsIcon.setOnClickListener(ToggleClickListener(popup, settingsIcon))
        }
    }

    override fun initViews() {
        // A hidden string, decoded like every other one
        val lottieBytes = byteArrayOf()
        val lottie = StringDecoder.decode(lottieBytes, 219)
        // ReadyGate holds the composition back until readyState signals ready, then onNext sets it
        // on lottieView.
        LottieLoader(LottieSource(lottie, ""))
            .compose(PageViewModel.ReadyGate(PageViewModel.ReadySignal(pageViewModel.readyState)))
            .subscribeBy(onNext = {
                requireBinding().lottieView.setComposition(it)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the title is set before the animation
        // that resume starts on it.
        requireBinding().titleText.text = Base64Decryptor.decrypt(byteArrayOf(), 114)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
