package app.sort.viewmodel

import app.media.download.MenuItem
import app.module.sort.model.TabEvent
import app.ui.binding2.BaseViewModel
import o00oo00O.O0O0O0O.o000oOoO
import o00oo00O.O0O0O0O.o0OOo0O0
import o00oo00O.O0O0O0O.oo0o0O0O

class SortViewModel : BaseViewModel() {

    var positions: oo0o0O0O<Int> = oo0o0O0O()

    var items: oo0o0O0O<MenuItem> = oo0o0O0O()

    var selectedIndex:Int = 0

    var tabEvents:oo0o0O0O<TabEvent> = oo0o0O0O()

    var filter: MenuItem? = null

    class SortViewModelFactory:o0OOo0O0.oooO000{

        override fun <T : o000oOoO?> ooO0o0oO(modelClass: Class<T>): T {
            return SortViewModel() as T
        }

    }
}
