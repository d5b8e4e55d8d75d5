/*
 * Handles the phrase header toolbar's clicks: the left button sends a local broadcast, and the
 * wallet button finishes the activity that hosts the fragment.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import android.content.Intent
import app.di.component.AppComponentHolder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseHeaderActions(val fragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {


    override fun onLeftClick() {
        val context = AppComponentHolder.baseAppComponent.provideContext()
        // LocalBroadcastManager delivers only to receivers registered with that same manager in
        // this process, so the intent action must match one of those registrations.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 155)))
    }

    override fun onWalletClick() {
        fragment.requireActivity().finish()
    }
}
