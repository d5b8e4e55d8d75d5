/*
 * Runs the lottery dial screen. A throttled tap on the start button checks the network and takes
 * one from the remaining count. It then picks a prize by weight and posts it to lotteryResult,
 * whose observer spins the dial to the angle for that prize. The same tap advances one of three
 * task tiers and saves the lottery info. Gold changes drive a value animation from the previous
 * gold total, plus a coin sound. initView must run before any spin, because it builds both
 * animators. onDestroyView drops them and releases the shared MediaPlayer.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.framework.core.data.remote.ApiRepository
import com.base.framework.core.log.printer.Logger
import com.common.android.ktx.ui.ext.showToast
import com.common.tools.core.EventTracker
import com.common.tools.core.WeightRandom
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.R as CommonR
import com.mc.cpyr.lib_common.ad.AdManager
import com.mc.cpyr.lib_common.base.BaseVMFragment
import com.mc.cpyr.lib_common.base.MessageEvent
import com.mc.cpyr.lib_common.cache.mmkv.MmkvManager
import com.mc.cpyr.lib_common.data.local.gold.GoldManager
import com.mc.cpyr.lib_common.dialog.BigPrizeDialog
import com.mc.cpyr.lib_common.dialog.DialogHelper
import com.mc.cpyr.lib_common.dialog.MultiPrizeDialog
import com.mc.cpyr.lib_common.dialog.PrizeDialog
import com.mc.cpyr.lib_common.dialog.PrizeResultDialog
import com.mc.cpyr.lib_common.network.NetworkMonitor
import com.mc.cpyr.lib_common.utils.GoldFlyAnimUtils
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.ModelManager
import com.mc.cpyr.lib_common.utils.SoundPlayer
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mc.cpyr.lib_common.utils.anim.BaseAnim
import com.mc.cpyr.lib_common.utils.anim.RotationAnim
import com.mc.cpyr.lib_common.utils.anim.ScaleAnim
import com.mc.cpyr.lib_common.utils.anim.TranslateAnim
import com.mc.cpyr.lib_common.utils.anim.ValueAnim
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import com.mc.cpyr.module_lottery.mvvm.view.adapter.PrizeAdapter
import com.mc.cpyr.module_lottery.mvvm.vm.LotteryConfigConsumer
import com.mc.cpyr.module_lottery.mvvm.vm.LotteryConfigErrorConsumer
import com.mc.cpyr.module_lottery.mvvm.vm.LotteryVM

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

/**
 * Registered under an ARouter path, so other modules can open this screen by path.
 */
@Route(path = "/lottery/dial")
class LotteryFragment : BaseVMFragment<GameLotteryFragmentDialBinding, LotteryVM>() {

    /**
     * Helpers take the fragment as an argument and read or write its public fields directly.
     */
    companion object {
        // 根据抽中的奖品把转盘转到对应的位置
        fun rotateDial(fragment: LotteryFragment, i: Int, view: View) {
            // i is the weight of the drawn item (60, 25 or 15, set in the start handler). Each
            // target is four full turns plus a final angle, and the remainder is stored as the
            // next start. For example, 1710 = 4×360 + 270, so currentRotation becomes 270. Any
            // other value leaves the dial where it is.
            when (i) {
                60 -> {
                    fragment.logger().d(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 56))
                    fragment.startDialAnim(view, fragment.currentRotation, 1710f)
                    fragment.currentRotation = 270f
                }
                25 -> {
                    fragment.logger().d(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 226))
                    fragment.startDialAnim(view, fragment.currentRotation, 1620f)
                    fragment.currentRotation = 180f
                }
                15 -> {
                    fragment.logger().d(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 98))
                    fragment.startDialAnim(view, fragment.currentRotation, 1755f)
                    fragment.currentRotation = 315f
                }
            }
        }

        /**
         * luckyAngle holds the last gold total shown. The coin view animates over one second from
         * that value to the current gold, and the current gold is saved for next time. For
         * example, with 100 saved and 150 current, the animation runs 100→150 and 150 is stored.
         */
        fun playGoldAnim(fragment: LotteryFragment) {
            val rotateAngle = fragment.luckyAngle
            val random: Float = GoldManager.getInstance().getGold()
            fragment.luckyAngle = random
            //如果存在动画则执行动画
            fragment.valueAnimator?.start(fragment.requireBinding().ivCoin, 1000L, rotateAngle, random)
            val context = fragment.requireContext()
            // The player is created at most once per view lifetime and kept in SoundPlayer.
            // onDestroyView releases it and sets it to null, so the next call here builds a new
            // one.
            if (SoundPlayer.mediaPlayer == null) {
                //创建播放器
                SoundPlayer.mediaPlayer = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
            }
            SoundPlayer.mediaPlayer?.start()
        }

        /**
         * prize is the drawn weight. 60 shows the big prize dialog, 15 the multi-prize dialog with
         * count, and 25 the normal prize dialog. null or any other value shows nothing.
         */
        fun showPrizeDialog(fragment: LotteryFragment, prize: Int?, gold: Float, count: Int = 5) {
            when (prize) {
                60 -> fragment.dialogHelper().show(
                    BigPrizeDialog.newInstance(gold),
                    fragment.parentFragmentManager,
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 8),
                    BigPrizeDialogCallback(fragment)
                )
                15 -> fragment.showMultiPrizeDialog(count, gold)
                25 -> fragment.dialogHelper().show(
                    PrizeDialog.newInstance(gold),
                    fragment.parentFragmentManager,
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 212),
                    PrizeDialogCallback(fragment)
                )
            }
        }

        /**
         * The coin view is made visible first, so the flight starts from a visible origin. Then 4
         * coins fly from ivCoin to the gold icon in the title bar, and GoldFlyCallback is handed
         * the completion.
         */
        fun flyGold(fragment: LotteryFragment) {
            val ivCoin: View = fragment.requireBinding().ivCoin
            if (ivCoin.visibility != View.VISIBLE) {
                fragment.requireBinding().ivCoin.visibility = View.VISIBLE
            }
            GoldFlyAnimUtils.startFly(
                fragment.requireBinding().rlRoot,
                fragment.requireBinding().ivCoin,
                fragment.requireBinding().titleBar.goldLayout.ivGold,
                4,
                GoldFlyCallback(fragment)
            )
        }

        /**
         * The !! makes this throw a NullPointerException when lotteryInfo holds no value.
         */
        fun isAutoLottery(fragment: LotteryFragment) = fragment.lotteryViewModel().lotteryInfo.value?.autoLottery!!
    }

    /**
     * The view model comes from the activity's store, so fragments in the same activity share one
     * LotteryVM.
     */
    override fun provideViewModel() = lotteryViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val bindDialog = DataBindingUtil.inflate<GameLotteryFragmentDialBinding>(inflater, R.layout.game_lottery_fragment_dial, container, false)
        return bindDialog
    }

    /**
     * The animators are cleared because they were built against this view. The shared player is
     * released so its native resources do not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotateAnimator = null
        SoundPlayer.mediaPlayer?.release()
        SoundPlayer.mediaPlayer = null
    }

    /**
     * Marks lottery as the current model on every resume, so the value is set again after
     * returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        ModelManager.setCurrentModel(Model.LOTTERY)
    }

    /**
     * A result of -1 opens the result dialog for gold. Any other result replays the gold
     * animation, and in auto mode it also presses start again.
     */
    fun showMultiPrizeDialog(count: Int, gold: Float) {
        dialogHelper().show(
            MultiPrizeDialog.newInstance(count),
            parentFragmentManager,
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 2)
        ) { result: Int ->
            if (result == -1) {
                dialogHelper().show(
                    PrizeResultDialog.newInstance(gold),
                    parentFragmentManager,
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 147),
                    PrizeResultDialogCallback(this)
                )
            } else {
                // 自动抽奖时继续点击开始按钮
                if (isAutoLottery(this)) {
                    // performClick goes through the throttled clicks stream, so a press within one
                    // second of the last accepted tap is dropped.
                    requireBinding().layoutDial.ivStart.performClick()
                }
                playGoldAnim(this)
            }
        }
    }

    /**
     * Logs an event, then binds the shared view model into the layout's vm variable.
     */
    override fun initVariable() {
        EventTracker.onEvent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 164))
        requireBinding().setVm(lotteryViewModel())
    }

    /**
     * Requests the config, shows the banner, builds both animators, and wires every observer and
     * the start button. The animators must exist before any dial rotation or gold animation, since
     * both read them through ?.
     */
    override fun initView() {
        val vm = lotteryViewModel()
        vm.logger().d(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 117))
        vm.getRepository()
        // The subscription is handed to the view model through addDisposable. Results arrive on
        // the main thread in the config consumer or the error consumer.
        vm.addDisposable(
            ApiRepository.getInstance()
                .requestConfig(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 146))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LotteryConfigConsumer(vm), LotteryConfigErrorConsumer(vm))
        )
        AdManager.showBanner(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 214),
            requireBinding().layoutDial.flAd,
            this,
            callback = BannerCallback
        )
        //初始化动画（本身旋转）
        val rotationType = AnimType.ROTATION
        val rotationObserve: (MutableLiveData<Float>) -> Unit = { data ->
            data.observe(this, RotationValueObserver(this))
        }
        // The ordinal of the chosen AnimType selects the BaseAnim subclass. The lambda lets the
        // animation's LiveData be observed by RotationValueObserver for this fragment's lifetime.
        rotateAnimator = when (rotationType.ordinal) {
            0 -> RotationAnim(this, rotationObserve)
            1 -> ScaleAnim(this, rotationObserve)
            2 -> TranslateAnim(this, rotationObserve)
            3 -> ValueAnim(this, rotationObserve)
            else -> throw NoWhenBranchMatchedException()
        }
        //初始化动画（金币数值变化）
        val valueType = AnimType.VALUE
        val valueObserve: (MutableLiveData<Float>) -> Unit = { data ->
            data.observe(this, GoldValueObserver(this))
        }
        // Same selection for the gold animation. Its LiveData goes to GoldValueObserver.
        valueAnimator = when (valueType.ordinal) {
            0 -> RotationAnim(this, valueObserve)
            1 -> ScaleAnim(this, valueObserve)
            2 -> TranslateAnim(this, valueObserve)
            3 -> ValueAnim(this, valueObserve)
            else -> throw NoWhenBranchMatchedException()
        }
        // Tapping the title bar sends the local broadcast from LotteryClickListener.
        requireBinding().titleBar.setOnClickListener(
            LotteryClickListener.INSTANCE
        )
        // Each lotteryInfo emission refreshes the counters and builds a new adapter and layout
        // manager for the current task list.
        lotteryViewModel().lotteryInfo.observe(this,
            Observer<LotteryInfo> {
                val binding = requireBinding()
                binding.layoutDial.residueDegree.autoNum = it.remainTimes
                binding.layoutDial.residueDegree.autoLottery = it.autoLottery
                prizeList = it.tasks
                prizeAdapter = PrizeAdapter(prizeList)
                // With span count 3 and horizontal orientation, tasks fill three rows and scroll
                // sideways.
                val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
                binding.layoutDial.rvTasks.apply {
                    setLayoutManager(layoutManager)
                    setAdapter(prizeAdapter)
                    prizeAdapter?.setOnItemClickListener(PrizeItemClickListener(this@LotteryFragment))
                }
            }
        )
        // Keeps the displayed count in step with remainTimes, including the decrement made by each
        // start tap.
        lotteryViewModel().remainTimes.observe(
            this,
            Observer<Int> {
                // 自动抽奖次数
                requireBinding().layoutDial.residueDegree.autoNum = it
            }
        )
        // The start handler changes task objects in place and posts the same list again, so a full
        // refresh redraws their progress.
        lotteryViewModel().tasks.observe(this,
            Observer<List<LotteryInfo.Task>> {
                prizeList = it
                prizeAdapter?.notifyDataSetChanged()
            })

        // The drawn item is kept in lotteryResult. Its weight doubles as the prize key for
        // rotateDial.
        lotteryViewModel().lotteryResult.observe(this,
            Observer<WeightRandom.Item<IntRange>> {
                logger().d(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 50) + it.weight)
                lotteryResult = it
                val text = it.weight
                rotateDial(this, text, requireBinding().layoutDial.ivDial)
            })

        // Toggling the switch writes autoLottery into the current info, if any, and asks the view
        // model to sync it.
        requireBinding().layoutDial.residueDegree.setSwitchListener { _, isChecked ->
            lotteryViewModel().lotteryInfo.value?.autoLottery = isChecked
            lotteryViewModel().syncLotteryInfo()
        }

        // throttleFirst lets the first tap through and ignores further taps for one second.
        requireBinding().layoutDial.ivStart.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = {
                //判断有没有网络
                if (!NetworkMonitor.isConnected) {
                    val context = requireContext()
                    val string = getString(R.string.network_cnn_err)
                    showToast(context, string)
                    return@subscribeBy
                }
                requireBinding().layoutDial.hintView.run {
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    }
                }
                val userSgign: LotteryVM = lotteryViewModel()
                var lessTime = userSgign.remainTimes.value ?: 30
                lessTime -= 1
                if (lessTime < 0) {
                    // Reached when remainTimes was 0: lessTime becomes -1. That value is written
                    // to MMKV and a message event is posted instead of a draw. If remainTimes has
                    // no value, counting starts from 30, so the first draw leaves 29.
                    MmkvManager.getInstance().mmkv.encode(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 234), lessTime)
                    userSgign.messageEvent.value = MessageEvent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 5))
                } else {
                    // A draw is allowed. The new count is posted first, so the counter observer
                    // updates before the result arrives.
                    EventTracker.onEvent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 71))
                    userSgign.remainTimes.value = lessTime
                    val model = userSgign.lotteryResult
                    userSgign.getRepository()
                    // 按权重随机抽取奖品
                    val weightRandom = WeightRandom<IntRange>()
                    // The three weights sum to 100. The weight, not the range, is what rotateDial
                    // and showPrizeDialog key on.
                    weightRandom.add(WeightRandom.Item(IntRange(20, 50)), 60)
                    weightRandom.add(WeightRandom.Item(IntRange(60, 70)), 15)
                    weightRandom.add(WeightRandom.Item(IntRange(150, 200)), 25)
                    // Posting the item triggers the lotteryResult observer, which spins the dial.
                    model.value = weightRandom.next()
                    userSgign.lotteryInfo.value?.apply {
                        remainTimes = lessTime
                        // 已使用的次数
                        val freeTime = totalTimes - lessTime
                        val printer = userSgign.logger()
                        val builder = StringBuilder()
                        O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.o00OOOo0(byteArrayOf(), 181, builder, freeTime)
                        printer.d(builder.append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 106)).toString())
                        // Only one tier advances per draw. freeTime 1–5 advances task 0 (finished
                        // at 5), 6–15 advances task 1 (finished at 10), and 16–30 advances task 2.
                        // Anything higher changes nothing. For example, freeTime 8 bumps tasks[1].
                        when {
                            freeTime < 6 -> {
                                val taskModel = this.tasks[0]
                                taskModel.progress++
                                if (taskModel.progress == 5) taskModel.finished = true
                                userSgign.tasks.value = this.tasks
                            }
                            freeTime < 16 -> {
                                val taskModel = this.tasks[1]
                                ++taskModel.progress
                                if (taskModel.progress == 10) taskModel.finished = true
                                userSgign.tasks.value = this.tasks
                            }
                            freeTime < 31 -> {
                                val taskModel = this.tasks[2]
                                if (this.tasks[2].progress < 30) ++this.tasks[2].progress
                                if (taskModel.progress == 15) taskModel.finished = true
                                userSgign.tasks.value = this.tasks
                            }
                            else -> {

                            }
                        }
                    }
                    // Saves whatever lotteryInfo now holds, including null when it has no value.
                    userSgign.saveLotteryInfo(userSgign.lotteryInfo.value)
                }
            })
        // 金币变化时播放金币动画
        GoldManager.getInstance().goldLiveData().observe(this, Observer<Float> {
            // Every gold change, whatever its source, replays the gold value animation and sound.
            playGoldAnim(this)
        })
    }

    /**
     * 转盘旋转动画
     */
    fun startDialAnim(view: View, vararg fs: Float) {
        // fs holds the animation values in order. rotateDial passes the current angle and then the
        // target.
        rotateAnimator?.start(view, 2000L, *fs)
    }

    /**
     * Built in initView and cleared in onDestroyView. While null, dial spins are skipped.
     */
    var rotateAnimator: BaseAnim? = null
    var valueAnimator: BaseAnim? = null
    /**
     * Dial angle after the last spin. rotateDial sets it to 270, 180 or 315.
     */
    var currentRotation = 0f
    /**
     * Despite its name, this holds the last gold total animated to, which becomes the start of the
     * next gold animation.
     */
    var luckyAngle = 0f

    private fun logger() = Logger.tag(LotteryFragment::class.java.simpleName)

    /**
     * Created on first use, so it is not built until a dialog is shown.
     */
    private val lotteryHelper by lazy { DialogHelper(this) }

    fun dialogHelper(): DialogHelper = lotteryHelper

    /**
     * Resolved lazily from the activity with NewInstanceFactory, which builds LotteryVM through
     * its no-argument constructor.
     */
    private val viewModel: LotteryVM by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LotteryVM::class.java)
    }

    fun lotteryViewModel(): LotteryVM = viewModel

    override fun initData() {

    }

    var prizeAdapter: PrizeAdapter? = null
    /**
     * Set by the lotteryResult observer. Reading it before the first draw throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lotteryResult: WeightRandom.Item<IntRange>
    /**
     * Replaced on every lotteryInfo or tasks emission. An adapter keeps the list it was
     * constructed with.
     */
    var prizeList: List<LotteryInfo.Task> = ArrayList()

}
