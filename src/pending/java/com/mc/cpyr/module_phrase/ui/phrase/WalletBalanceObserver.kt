/*
 * Pushes each observed value into the toolbar's wallet display, casting it to Float.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import androidx.lifecycle.Observer

class WalletBalanceObserver<T>(
    @JvmField val fragment: PhraseFragment,
) : Observer<T> {
    override fun onChanged(balance: T) {
        fragment.binding.toolbar.setWalletBalance(balance as Float)
    }
}
