/*
 * Runs a scratch-card game screen. A throttled button press, when the network is up, sends a
 * request, and its success plays a Lottie scratch animation. The animation's end listener then
 * settles the turn through the shared MirorioViewModel: it spends one try, counts the scratch,
 * opens an award dialog every fourth scratch or grants the award directly, and saves task progress
 * as JSON. Award events from the view model open dialogs whose callbacks call showScratchCard,
 * which flies a coin to the toolbar and then calls playRewardEffect to animate the coin count and
 * play a sound. Every step casts binding to the scratch binding, so it must be the one
 * createBinding returns.
 */
package com.mc.cpyr.module_mirorio.view.fragment

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.di.component.AppComponentHolder
import com.base.lib.app.net.api.ApiManager
import com.base.lib.app.track.event.EventTracker
import com.base.lib.net.request.RequestObservable
import com.base.lib.net.request.RequestParams
import com.core.lib.common.LogUtils
import com.core.lib.common.Resource
import com.jakewharton.rxbinding3.view.clicks
import com.mc.cpyr.game.task.TaskInfo
import com.mc.cpyr.game.viewmodel.MirorioViewModel
import com.mc.cpyr.lib_common.R as CommonR
import com.mc.cpyr.lib_common.award.AwardDialogManager
import com.mc.cpyr.lib_common.base.BaseFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.base.ToastEvent
import com.mc.cpyr.lib_common.data.user.UserManager
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.ext.startPulse
import com.mc.cpyr.lib_common.network.NetworkStatus
import com.mc.cpyr.lib_common.popup.AwardAmountDialog
import com.mc.cpyr.lib_common.popup.AwardDialog
import com.mc.cpyr.lib_common.popup.CoinAwardDialog
import com.mc.cpyr.lib_common.popup.DialogHelper
import com.mc.cpyr.lib_common.utils.CoinFlyHelper
import com.mc.cpyr.lib_common.utils.GoldSound
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelRecorder
import com.mc.cpyr.lib_common.utils.PageState
import com.mc.cpyr.lib_common.utils.TaskReportHelper
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.ui.animation.wrapper.AnimationBase
import com.mc.cpyr.lib_common.utils.anim.CoinFadeAnimation
import com.mc.cpyr.lib_common.utils.anim.CoinJumpAnimation
import com.mc.cpyr.lib_common.utils.anim.CoinRollAnimation
import com.mc.cpyr.lib_common.utils.anim.CoinScaleAnimation
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import app.marquee.animation.MarqueeStarter
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import app.security.crypto.StringDecoder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.security.crypto.StringDecoder as TextDecoder
import java.util.concurrent.TimeUnit

@Route(path = "/mirorio/pages/home")
class MirorioFragment : BaseFragment() {

    val lazyState = lazy { PageState() }//懒加载

    //当前显示的金币数
    var scale = 0f
    /**
     * The coin number animation picked in setupViews. It stays null until then, so the safe call
     * in playRewardEffect does nothing if that method runs earlier.
     */
    var effect: AnimationBase? = null

    /**
     * Passing false keeps the inflated view unattached to group here. Each (binding as
     * GameScratchFragmentMirorioBinding) cast in this class relies on this binding type.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return GameScratchFragmentMirorioBinding.inflate(
            inflater,
            group,
            false
        )
    }

    //是否开启音效
    var soundEnabled = false

    //提供并赋值viewModel
    private val viewModelLazy = lazy {
        // Scoped to the hosting activity, so every fragment that asks this way gets the same
        // MirorioViewModel instance. NewInstanceFactory needs a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MirorioViewModel::class.java)
    }
    val viewModel: MirorioViewModel by viewModelLazy
    //弹窗显示辅助
    private val effectHelperLazy = lazy { DialogHelper(this) }
    /**
     * Builds the DialogHelper on the first call and returns that same instance afterwards.
     */
    fun getEffectHelper() = effectHelperLazy.value


    /**
     * Ties the scratch animation to the game logic. The button stays locked while the animation
     * plays, and the turn is settled only when it ends, so each finished animation counts as one
     * turn.
     */
    val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // 开始动画时不可点击
            (binding as GameScratchFragmentMirorioBinding).layoutScratch.btnScratch.isEnabled = false
        }
        override fun onAnimationEnd(animation: Animator) {
            // 动画结束后可点击
            (binding as GameScratchFragmentMirorioBinding).layoutScratch.btnScratch.isEnabled = true
            val currentViewModel = viewModel

            // 次数用完时提示
            when(--currentViewModel.remainTimes < 0) {
                true -> {
                    currentViewModel.toastEvent.setValue(ToastEvent(StringDecoder.decode(byteArrayOf(), 123)))
                }
                else -> {
                    currentViewModel.scratchCount++
                    currentViewModel.scratched.setValue(true)
                    // Expects gameConfig to already hold a Resource whose data is a GameAwardType;
                    // if it does not, the cast throws.
                    val gameAwardType = (currentViewModel.repository.gameConfig.value as Resource<*>).data as GameAwardType
                    // 每刮4次弹出奖励弹窗，其余直接发放奖励
                    if(currentViewModel.scratchCount % 4 == 0) {
                        // scratchCount was incremented above, so counts 4 and 8 reach this branch
                        // and the award waits for the dialog callback wired in setupViews. Counts
                        // 1 to 3 and 5 to 7 go straight to receiveAward.
                        currentViewModel.awardDialogEvent.setValue(gameAwardType)
                    }else {
                        currentViewModel.receiveAward(gameAwardType)
                    }
                    // finishTimes gets the remaining count, not the number of scratches done, and
                    // this is the value serialized below.
                    currentViewModel.taskInfo.finishTimes = currentViewModel.remainTimes
                    currentViewModel.remainText.setValue(TextDecoder.decode(byteArrayOf(), 93) + currentViewModel.remainTimes + "")

                    with(currentViewModel) {
                        // Key under which saveUserData stores the progress body.
                        val key = TextDecoder.decode(byteArrayOf(), 86)
                        val taskInfo = this.taskInfo

                        //记录任务埋点
                        if(TaskReportHelper.needReport(taskInfo.taskName)) {
                            EventTracker.event(TextDecoder.decode(byteArrayOf(), 137))
                                .log(StringDecoder.decode(byteArrayOf(), 13) + TaskInfo::class.java.simpleName + TextDecoder.decode(byteArrayOf(), 87))
                            EventTracker.event(TextDecoder.decode(byteArrayOf(), 137))
                                .log(StringDecoder.decode(byteArrayOf(), 246) + taskInfo.taskName + StringDecoder.decode(byteArrayOf(), 27) + System.currentTimeMillis() + StringDecoder.decode(byteArrayOf(), 23))
                            taskInfo.markReported()
                        }

                        //保存任务进度
                        val gson = AppComponentHolder.baseAppComponent.gson()
                        // Serializes the whole taskInfo, including the finishTimes just set and
                        // any reported mark, as the request body.
                        val body = gson.toJson(taskInfo)
                        val service = ApiManager.getService()
                        // Registered with the view model's disposables. The save runs on the io
                        // scheduler and its result is handled on the main thread, where a failure
                        // resets scratched to false and success does nothing.
                        addDisposable(
                            service.saveUserData(key, body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ }, { scratched.setValue(false) })
                        )
                    }
                }
            }

            (binding as GameScratchFragmentMirorioBinding).layoutScratch.lottieScratch.cancelAnimation()
            (binding as GameScratchFragmentMirorioBinding).layoutScratch.lottieScratch.setProgress(0f)
        }

        override fun onAnimationCancel(animation: Animator) {
            // 动画取消时的操作   没有用
        }

        override fun onAnimationRepeat(animation: Animator) {
            // 动画重复时的操作     没有用
        }
    }

    //视图和数据绑定等操作  初始化数据和视图
    override fun setupViews() {
        LogUtils.d(TextDecoder.decode(byteArrayOf(), 62))
        (binding as GameScratchFragmentMirorioBinding).layoutScratch.setViewModel(viewModel)
        // 设置跑马灯消息
        viewModel.marqueeMessages.observe(this) { list ->
            val marqueeView = (binding as GameScratchFragmentMirorioBinding).layoutScratch.marqueeView
            val inAnimRes = marqueeView.inAnimRes
            val outAnimRes = marqueeView.outAnimRes
            // An empty list leaves the marquee untouched. Otherwise the messages are set and the
            // start is posted, so it runs later on the UI thread with the in and out animations
            // read before.
            if (!list.isEmpty()) {
                marqueeView.setMessages(list)
                marqueeView.post(MarqueeStarter(marqueeView, inAnimRes, outAnimRes))
            }
        }
        viewModel.scratched.observe(this) { }
        // Fires for every fourth scratch. receiveAward runs only through the callback handed to
        // AwardDialogManager.show.
        viewModel.awardDialogEvent.observe(this) { type ->
            AwardDialogManager.show(
                TextDecoder.decode(byteArrayOf(), 131),
                childFragmentManager
            ) { viewModel.receiveAward(type) }
        }

        // This observer and the two below follow one pattern: show a dialog through the
        // DialogHelper on the parent fragment manager, and in its callback run showScratchCard for
        // the coin flight and count refresh.
        viewModel.awardTypeEvent.observe(this) {
            getEffectHelper().showDialog(
                AwardDialog.newInstance(5),
                parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 135)
            ) {
                showScratchCard(this)
            }
        }
        viewModel.awardAmountEvent.observe(this) {
            getEffectHelper().showDialog(
                AwardAmountDialog.newInstance(it),
                parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 34)
            ) {
                showScratchCard(this)
            }
        }
        viewModel.coinAwardEvent.observe(this) {
            getEffectHelper().showDialog(
                CoinAwardDialog.newInstance(it),
                parentFragmentManager,
                StringDecoder.decode(byteArrayOf(), 227)
            ) {
                showScratchCard(this)
            }
        }

        (binding as GameScratchFragmentMirorioBinding).layoutScratch.switchSound.setOnCheckedChangeListener { _, isChecked -> soundEnabled = isChecked }

        // 按动画类型创建金币数字动画
        val type = AnimType.VALUE
        // Observes any LiveData over this fragment's lifecycle with an empty observer, which keeps
        // that LiveData active while the fragment is started. Each coin animation receives this
        // function.
        val observeValue: (MutableLiveData<*>) -> Unit = { data ->
            data.observe(this, Observer<Any?> { })
        }
        // Chosen by the enum ordinal of AnimType.VALUE: ordinals 0 to 3 map to roll, scale, jump
        // and fade, and any other ordinal throws.
        effect = when(type.ordinal) {
            0 -> CoinRollAnimation(this, observeValue)
            1 -> CoinScaleAnimation(this, observeValue)
            2 -> CoinJumpAnimation(this, observeValue)
            3 -> CoinFadeAnimation(this, observeValue)
            else -> throw NoWhenBranchMatchedException()
        }

        //设置监听器
        (binding as GameScratchFragmentMirorioBinding).layoutScratch.lottieScratch.addAnimatorListener(animationListener)
        // 设置点击事件，1秒内只响应一次
        val button = (binding as GameScratchFragmentMirorioBinding).layoutScratch.btnScratch
        // When offline, only a toast appears. Otherwise the scratch animation starts only after
        // RequestObservable emits on the main thread, and the listener above settles the turn when
        // the animation ends.
        button.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribeBy(onNext = {
            if (!NetworkStatus.isAvailable) {
                val context = requireContext()
                val string = getString(R.string.network_cnn_err)
                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
            } else {
                RequestObservable(
                    RequestParams(
                        TextDecoder.decode(byteArrayOf(), 218),
                        TextDecoder.decode(byteArrayOf(), 93)
                    )
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = {
                        (binding as GameScratchFragmentMirorioBinding).layoutScratch.lottieScratch.playAnimation()
                    })
            }
        })

        (binding as GameScratchFragmentMirorioBinding).toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            // Finishes the activity, then sends a local broadcast through the application context
            // from AppComponentHolder. Only receivers registered with LocalBroadcastManager in
            // this process get it.
            override fun onHomeClick() {
                requireActivity().finish()
                LocalBroadcastManager.getInstance(
                    AppComponentHolder.baseAppComponent.context()
                ).sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 168)))
            }

            // Back only finishes the activity and sends no broadcast.
            override fun onBackClick() {
                requireActivity().finish()
            }
        })

        (binding as GameScratchFragmentMirorioBinding).layoutScratch.btnScratch.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> }

        (binding as GameScratchFragmentMirorioBinding).layoutScratch.btnScratch.startPulse(this)
        // Runs once at setup. Because scale is still 0 here, the first effect animates from 0 up
        // to the user's current coin count.
        playRewardEffect()
    }

    /**
     * Gives the base class the same activity-scoped instance that the listeners in this fragment
     * use.
     */
    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun releaseResources() {
    }
    override fun onResume() {
        super.onResume()
        with(ModelRecorder) {
            //这个其实是我们的前台需要在onResume进行记录了
            record(Model.SCRATCH)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun showScratchCard(it: MirorioFragment) {
            with(it) {
                if ((binding as GameScratchFragmentMirorioBinding).layoutScratch.ivCoin.visibility != View.VISIBLE) {
                    (binding as GameScratchFragmentMirorioBinding).layoutScratch.ivCoin.visibility = View.VISIBLE
                }
                // 金币飞向标题栏后刷新金币数
                CoinFlyHelper.fly(
                    (binding as GameScratchFragmentMirorioBinding).container,
                    (binding as GameScratchFragmentMirorioBinding).layoutScratch.ivCoin,
                    (binding as GameScratchFragmentMirorioBinding).toolbar.getCoinView(),
                    4,
                ) { playRewardEffect() }
            }
        }
    }

    /**
     * Animates the coin display over 1000 ms from the last shown value to UserManager's current
     * coin count, then keeps that count in scale for the next call. For example, if scale was 120
     * and the user now has 150, it animates from 120 to 150 and stores 150.
     */
    fun playRewardEffect() {
        //播放金币动画
        val oldScale = scale
        scale = UserManager.getInstance().coin

        effect?.startAnimation(
            (binding as GameScratchFragmentMirorioBinding).layoutScratch.ivCoin,
            1000L,
            oldScale,
            scale,
        )

        //播放金币音效
        val context = requireContext()
        // The MediaPlayer is held in GoldSound and created once from the application context, so
        // later calls reuse it and simply start it again.
        if (GoldSound.mediaPlayer == null) {
            GoldSound.mediaPlayer = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
        }
        GoldSound.mediaPlayer?.start()
    }
}
