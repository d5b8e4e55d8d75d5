/*
 * A compound view that shows the remaining-draw count as text and the auto-lottery state as a
 * switch. Initial values come from XML attributes, defaulting to 50 and true. They are then passed
 * through the same setters that LotteryView calls later, so the fields and widgets stay in step.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.game.module.lottery.R

import app.security.crypto.StringDecoder as ByteStringDecoder

class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context,attrs,defStyleAttr) {

    private var autoSwitch : SwitchCompat
    private var residueText : AppCompatTextView
    // 可兑换抽奖次数
    var exchangeLotteryNum = 50
    // 是否默认启动自动兑换
    var autoLotteryEnabled = true

    init {
        val rootView = inflate(context,R.layout.lottery_view_residue_degree,this)
        // When attrs is null, both getters return their defaults. The TypedArray is recycled once
        // both values are read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ResidueDegreeView)
        exchangeLotteryNum = ta.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        autoLotteryEnabled = ta.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)
        ta.recycle()
        // The views must be found before the setter calls below, which write to them.
        autoSwitch = rootView.findViewById(R.id.residue_degree_sv)
        residueText = rootView.findViewById(R.id.residue_degree_tv)
        setAutoNum(exchangeLotteryNum)
        setAutoLottery(autoLotteryEnabled)
    }

    fun setAutoLottery(isAuto : Boolean){
        autoLotteryEnabled = isAuto
        // When the checked state changes, this also fires any listener set through
        // setSwitchListener.
        autoSwitch.isChecked = isAuto
    }

    fun setAutoNum(num : Int){
        exchangeLotteryNum = num
        // A negative count is stored, but the shown text keeps its previous value.
        if (num >= 0) {
            // The text is a decoded label followed by the count.
            residueText.text = ByteStringDecoder.decode(byteArrayOf(), 57) + num.toString()
        }
    }

    fun setSwitchListener(listener : CompoundButton.OnCheckedChangeListener?){
        // Passing null removes the current listener.
        autoSwitch.setOnCheckedChangeListener(listener)
    }


}
