/*
 * When invoked as a no-argument function, it shows the fragment's panel view and removes the ad
 * view from the layout.
 */
package app.clean.coroutine

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

/**
 * 显示 panelView，隐藏 adView
 */
class ShowCleanPanelAction(private val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.panelView.visibility = View.VISIBLE
        fragment.binding.adView.visibility = View.GONE
    }
}
