/*
 * A ConstraintLayout for the lottery screen that inflates its layout through data binding, sends
 * start-button taps to LotteryStartClick, and shows the reward grid and the remaining-count panel.
 * Callers push state in through setters: setStageItemData builds a new adapter and grid,
 * setLotteryNum forwards the count to residueView, and the switch setters pass through to
 * residueView. startLotteryAnimation runs a one-second animator on lotteryImage and reports reset
 * at the start and selection at the end to the registered LotteryTypeListener. Listeners are
 * cleared on detach, so they must be set again if the view is reattached.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.config.WeightedPool
import com.game.module.lottery.R
import com.game.module.lottery.databinding.GameLotteryLayoutLotteryBinding
import app.lottery.model.LotteryConfig
import app.lottery.listener.adapter.LotteryRewardAction
import app.lottery.listener.LotteryTypeListener
import app.lottery.adapter.LotteryAwardAdapter
import app.lottery.listener.adapter.LotteryItemClickListener
import com.game.module.lottery.mvvm.view.click.LotteryStartClick
import app.security.crypto.StringDecoder

import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType

import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

class LotteryView(context: Context) : ConstraintLayout(context, null, 0){
    lateinit var binding: GameLotteryLayoutLotteryBinding
    /**
     * 奖励配置
     */
    var stageItems: List<LotteryConfig.LotteryEntry> = mutableListOf()

    var animFraction :Float = 0f

    var stageAdapter : LotteryAwardAdapter? = null

    var itemAdapterClickListener : LotteryRewardAction? = null
    private var lotteryAnimListener : LotteryTypeListener? = null

    /**
     * Holds the count last passed to setLotteryNum.
     */
    private var lotteryNum = 0

    /**
     * 权重算法
     */
    val rewardPicker = WeightedPool<IntRange>().apply {
        // Each reward range is added with the weight of its matching LotteryType.
        add(WeightedPool.Item(IntRange(20,50)), LotteryType.GOLD.weight)
        add(WeightedPool.Item(IntRange(60,70)), LotteryType.RED_PACKET.weight)
        add(WeightedPool.Item(IntRange(150,200)), LotteryType.GIFT_BAG.weight)
    }

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child, and binding must
        // be set before the start button is used below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.game_lottery_layout_lottery, this, true)
        // 开始按钮点击，限制一秒内的重复点击
        binding.startButton.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = LotteryStartClick(this))
    }


    /**
     * A new animator is built on each call, and values become its keyframes for the animated
     * property.
     */
    fun startLotteryAnimation(lottery: LotteryType, vararg values: Float) {
        binding.lotteryImage.clearAnimation()
        // The property name comes from StringDecoder at runtime.
        val node = ObjectAnimator.ofFloat(binding.lotteryImage, StringDecoder.decode(byteArrayOf(), 79), *values)
        node.interpolator = android.view.animation.AccelerateDecelerateInterpolator()
        node.duration = 1000
        node.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The listener hears the reset as the animation starts, before any value changes.
                lotteryAnimListener?.onTypeReset(lottery)

            }

            override fun onAnimationEnd(animation: Animator) {
                // This runs only on a normal end. onAnimationCancel is empty, so a cancelled run
                // neither shows resultView nor calls onTypeSelected.
                binding.resultView.visibility = VISIBLE
                lotteryAnimListener?.onTypeSelected(lottery)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        node.start()
    }

    override fun onDetachedFromWindow() {
        // Cleared before super, so callbacks that arrive after detach, such as an animation end,
        // reach no outside listener.
        lotteryAnimListener = null
        itemAdapterClickListener = null
        super.onDetachedFromWindow()
    }

    fun setAutoLotterySwitch(isAuto: Boolean){
        binding.residueView.setAutoLottery(isAuto)
    }




    fun setItemAdapterOnClickListener(listener: LotteryRewardAction?){
        itemAdapterClickListener = listener
    }

    fun setLotteryAnimListener(listener : LotteryTypeListener?){
        lotteryAnimListener = listener
    }

    /**
     * The count is stored here and sent to residueView, which stores a negative count but leaves
     * its text unchanged.
     */
    fun setLotteryNum(num : Int){
        lotteryNum = num
        binding.residueView.setAutoNum(num)
    }

    /**
     * Each call replaces both adapter and layout manager. With span count 3 and HORIZONTAL
     * orientation, the grid has three rows filled column by column, so seven entries give three
     * columns holding 3, 3 and 1.
     */
    fun setStageItemData(rewardData: List<LotteryConfig.LotteryEntry>) {
        stageItems = rewardData
        stageAdapter = LotteryAwardAdapter(stageItems)
        val manager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
        binding.stageList.layoutManager = manager
        binding.stageList.adapter = stageAdapter
        // The click listener is given this view rather than a callback.
        stageAdapter?.setOnItemClickListener(LotteryItemClickListener(this))
    }

    fun setSwitchBtnOnClickListener(listener : CompoundButton.OnCheckedChangeListener?){
        binding.residueView.setSwitchListener(listener)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
