package app.media.clean

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectedListener : TabLayout.ooOoo0 {

    override fun ooO0o0oO(tab: TabLayout.o00Ooo?) {
        val tabView = tab?.O00O0O00 as TxTab

        tabView.showSortPopup()
    }

    override fun oooO000(tab: TabLayout.o00Ooo?) {

    }

    override fun oooOoOoo(tab: TabLayout.o00Ooo?) {

    }
}
