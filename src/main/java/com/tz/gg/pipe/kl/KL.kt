/*
 * Router-provided service exposing support status, optional KlSettings and an enable switch.
 */
package com.tz.gg.pipe.kl

import app.common.core.pipe.KlSettings

import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {

    val isSupported: Boolean

    val settings : KlSettings?

    fun setEnabled(enabled: Boolean)

}
