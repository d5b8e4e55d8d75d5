/*
 * Hosts the battery-charge lock screen: it inflates its binding, attaches a TimeTicker view model
 * shared at activity scope, and refreshes it in a coroutine. Charge events from BiAction are
 * forwarded to that view model through the binding. The fragment also adds a child fragment looked
 * up from DefaultFragmentController and sets up a settings popup that toggles from the settings
 * button. A view-lifecycle observer shares one AnimationState: on pause it records the tip text as
 * the target, and on destroy it cancels the animator.
 */
package app.lock.battery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.DefaultLifecycleObserver as AppStateInitCoroutine
import app.common.bus.event.action.BiAction
import app.common.ui.base.fragment.binding.BaseBindingFragment
import app.kit.android.lifecycle.ext.observer.register
import O00O0O00.oooO000.oooO000.ooOoo0.clock.TimeTicker
import app.scenes.lock.help.ConfigLoader
import app.lock.screen.R
import app.lock.screen.databinding.BatteryChargeBinding
import app.ui.fragment.DefaultFragmentController
import app.security.crypto.StringDecoder
import app.widget.anim.AnimationState
import com.tz.scenes.impl.ui.lock.v.popup.BasePopup
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup
import app.core.lib.kit.common.ui.widget.popup.RedPacketDialog2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher as oOO0OOO_2

class BatteryChargeFragment: BaseBindingFragment() {
    companion object {
        init {
            // decodes an unused string constant
            val bytes = byteArrayOf()
            StringDecoder.decode(bytes, 64)
        }
    }
    override fun onReady() {
    }

    override fun onHidden() {
    }

    /**
     * Scoped to the activity, so every fragment of the same activity that asks ViewModelProvider
     * for TimeTicker gets this instance; it is resolved on first read, which must come after
     * attachment because requireActivity throws otherwise.
     */
    val viewModel = lazy{
        ViewModelProvider(requireActivity()).get(TimeTicker::class.java)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        BatteryChargeBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bindingNew = (binding() as BatteryChargeBinding)
        val anchor = bindingNew.settingsButton
        // Posting defers the popup setup until the button has gone through a layout pass, so the
        // popup has an attached anchor to show against.
        anchor.post{
            val view = anchor?:return@post
            showMoreWindow(view)
        }
        (binding() as BatteryChargeBinding).viewModel = viewModel.value
        // Runs in the fragment's lifecycleScope rather than the view's, so the refresh keeps going
        // across view recreation until the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.value.refresh2()
        }
        val logger = ConfigLoader.loadConfig()
        // decodes the log message in place
        val messageBytes = byteArrayOf()
        logger.log(StringDecoder.decode(messageBytes, 247))
        // One 2800 ms state object captured by the observer below, so pause and destroy act on the
        // same animator.
        val state = AnimationState().apply { duration = 2800L }
        viewLifecycleOwner.lifecycle.apply {
            // Registered on the view lifecycle, so onDestroy fires when the view is torn down, and
            // the cancel stops the animator from outliving its target view.
            register(this, object : AppStateInitCoroutine {
                override fun onCreate(owner: LifecycleOwner) {
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    state.animator?.cancel()
                }

                override fun onStop(owner: LifecycleOwner) {
                }

                override fun onStart(owner: LifecycleOwner) {
                }

                override fun onResume(owner: LifecycleOwner) {
                }

                override fun onPause(owner: LifecycleOwner) {
                    val target = (binding() as BatteryChargeBinding).tipText
                    state.target = target
                }

            })
        }
        // A null result from the controller means no child fragment is added; otherwise it is
        // placed in R.id.container under a decoded tag.
        val detailFragment = DefaultFragmentController.getInstance().findFragment(0, ooO0o0oO.oo000oo0(byteArrayOf(), 87))
        detailFragment?.let {
            childFragmentManager.commit {
                add(R.id.container, detailFragment, StringDecoder.decode(byteArrayOf(), 139))
            }
        }

        // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed and resumes
        // with the new view's observer.
        BiAction.chargeEvent.observe(viewLifecycleOwner){
            (binding() as BatteryChargeBinding).viewModel?.bindData(it)
        }
        // Emits a single 1 through an inner flatMap on the io scheduler. It is then wrapped as an
        // Observable and flat-mapped with errors not delayed and unbounded concurrency
        // (Int.MAX_VALUE). Results are delivered on the main thread.
        val flowable: Flowable<Int> = Flowable.just(1).flatMap {
            Flowable.just(1)
        }.subscribeOn(Schedulers.io())
        oOO0OOO_2(flowable)
            .flatMap({ Flowable.just(it).toObservable() }, false, Int.MAX_VALUE)
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{

            }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the tip text is set before the pause
        // observer can capture it as the animation target.
        val anchor = (binding() as BatteryChargeBinding).tipText
        anchor.text = StringDecoder.decode(byteArrayOf(), 41)
    }

    /**
     * Returns early when detached because requireContext would throw. Otherwise it builds a
     * non-focusable, dimmed popup in which taps on the root, the veil or the settings view all
     * dismiss it.
     */
    private fun showMoreWindow(anchor: View){
        if(context == null)return
        val easyPopup = EasyPopup().apply { isFocusable = false }
            .setContext(requireContext())
            .apply {
                this.setAnchorView(null)
            }
            .setLayoutId(R.layout.lsc__popupwindow_settings)
            .setBackgroundDimEnable(true)
            .setOnViewListener(object : RedPacketDialog2.OnViewListener {
                override fun initViews(view: View, popup: BasePopup) {
                    view.apply {
                        val wallaper = findViewById<View>(R.id.veil)
                        val settings = findViewById<View>(R.id.watch_setting_view)
                        view.setOnClickListener {
                            popup.dismiss()
                        }
                        wallaper.setOnClickListener {
                            popup.dismiss()
                        }
                        settings.setOnClickListener {
                            popup.dismiss()
                        }
                    }
                }

            })
            .setOnPopupEventListener(object : RedPacketDialog2.OnPopupEventListener {
                override fun onDismiss(popup: BasePopup?) {
                }

                override fun onShow(popup: BasePopup?) {
                    // Once shown, the anchor's listener is replaced by one that toggles the popup
                    // instance passed to the callback, anchored to the tapped view.
                    anchor.setOnClickListener { view ->
                        run {
                            if (popup?.isShowing == true) {
                                popup?.dismiss()
                            }
                            else {
                                popup?.showPopupWindow(view)
                            }
                        }
                    }
                }

                override fun onForShown(popup: BasePopup?) {
                }

            })
        easyPopup.apply()
        // The first listener toggles easyPopup itself: a tap while it is showing dismisses it, and
        // any other tap shows it against the clicked view.
        anchor.setOnClickListener {view->
            run{
                if(easyPopup.isShowing)
                    easyPopup.dismiss()
                else
                    easyPopup.showPopupWindow(view)
            }
        }
    }

}
