/*
 * Builds a header bar by inflating a layout into this ConstraintLayout at construction time, then
 * exposes setters that forward text, colors, images, backgrounds and click listeners to views
 * inside the resulting binding. Every setter depends on headerBinding, which init assigns before
 * any caller can reach it.
 */
package com.mc.cpyr.lib_common.widgets.header

import app.common.ui.layout.databinding.NewsImageItemBinding
import app.common.ui.layout.RedPacketDialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import core.config.AppConfig

/**
 * 游戏头部
 */
class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * Assigned once in init, so it is ready before any setter runs.
     */
    lateinit var headerBinding: NewsImageItemBinding

    init {
        // Inflates the header layout and attaches it to this view
        headerBinding = AppConfig.inflate(LayoutInflater.from(this.context), RedPacketDialog2.libcommon_fragment_header, this, true)
    }

    /**
     * Returns this view itself, typed as ViewGroup, so callers can add it to a parent.
     */
    fun getView(): ViewGroup {
        return this
    }

    fun setTxColor(color: Int) {
        headerBinding.tvTopTitle.setTextColor(color)
        headerBinding.tvTotalMoney.setTextColor(color)
        headerBinding.tvCoin.setTextColor(color)
    }

    fun setMoney(money: String) {
        headerBinding.tvTotalMoney.setText(money)
    }

    fun setIcon(resId: Int) {
        headerBinding.ivCoin.setImageResource(resId)
    }

    /**
     * The withdraw listener goes on viewLineTextView.
     */
    fun setWithdrawClickListener(clickListener: OnClickListener?) {
        headerBinding.viewLineTextView.setOnClickListener(clickListener)
    }

    /**
     * Takes a drawable resource id.
     */
    fun setImageBackground(background: Int) {
        headerBinding.llBackground.setBackgroundResource(background)
    }

    /**
     * Takes a color resource id, not an ARGB value, resolved through the view's resources first.
     */
    fun setImageBackgroundColor(color: Int) {
        headerBinding.llBackground.setBackgroundColor(headerBinding.llBackground.context.resources.getColor(color))
    }

    /**
     * The Cornucopia setters below all target tvGo2Cornucopia.
     */
    fun setGo2CornucopiaBackground(background: Int) {
        headerBinding.tvGo2Cornucopia.setBackgroundResource(background)
    }

    fun setGo2CornucopiaClickListener(clickListener: OnClickListener?) {
        headerBinding.tvGo2Cornucopia.setOnClickListener(clickListener)
    }

    fun setGo2CornucopiaText(txt: String) {
        headerBinding.tvGo2Cornucopia.setText(txt)
    }

}
