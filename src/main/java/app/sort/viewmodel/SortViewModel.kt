/*
 * Holds shared sort screen state: observable position, menu item and tab event streams, plus a
 * plain selected index and an optional filter.
 */
package app.sort.viewmodel

import app.media.download.MenuItem
import app.module.sort.model.TabEvent
import app.ui.binding2.BaseViewModel
import androidx.lifecycle.ViewModel as o000oOoO
import androidx.lifecycle.ViewModelProvider as o0OOo0O0
import androidx.lifecycle.MutableLiveData as oo0o0O0O

class SortViewModel : BaseViewModel() {

    var positions: oo0o0O0O<Int> = oo0o0O0O()

    var items: oo0o0O0O<MenuItem> = oo0o0O0O()

    /**
     * A plain field rather than LiveData, so changing it notifies no observers.
     */
    var selectedIndex:Int = 0

    var tabEvents:oo0o0O0O<TabEvent> = oo0o0O0O()

    var filter: MenuItem? = null

    /**
     * create ignores modelClass and always returns a new SortViewModel.
     */
    class SortViewModelFactory:o0OOo0O0.Factory{

        override fun <T : o000oOoO> create(modelClass: Class<T>): T {
            return SortViewModel() as T
        }

    }
}
