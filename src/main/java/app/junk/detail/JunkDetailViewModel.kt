/*
 * Holds the junk groups for the detail screen and publishes, through LiveData, a flat row list
 * plus a total taken from active children. Click listeners change group and child flags, then call
 * updateSummary to republish both values.
 */
package app.junk.detail

import app.ui.binding2.BaseViewModel
import app.drawing.shape.model.CacheEntry
import app.media.download.MediaItem
import androidx.lifecycle.MutableLiveData as oo0o0O0O
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class JunkDetailViewModel : BaseViewModel() {
    val itemsLiveData = oo0o0O0O<List<Any>>()
    val totalSizeLiveData = oo0o0O0O<Long>()

    /**
     * getGroups returns this same list on every call, so whatever is added to it is what
     * updateSummary walks.
     */
    private val groupsLazy = lazy {
        ArrayList<CacheEntry>()
    }

    fun getGroups(): ArrayList<CacheEntry> = groupsLazy.value

    fun sumSizes(list: List<MediaItem>): Long {
        var total = 0L
        list.forEach {
            total += it.lastModified
        }
        return total
    }

    fun updateSummary() {
        val list = ArrayList<Any>()
        var total = 0L
        getGroups().forEach { group ->
            list.add(group)
            group.children?.let {
                // Children follow their group only when it is selected, yet active children count
                // toward the total either way.
                if (group.selected)
                    list.addAll(it)
                for (item in it) {
                    if (item.active) {
                        total += item.target.timestamp
                    }
                }
            }
        }
        // LiveData.setValue must run on the main thread.
        itemsLiveData.setValue(list)
        totalSizeLiveData.setValue(total)
    }

    companion object {
        // Decodes an obfuscated string when the class is loaded; the result is not kept.
        init {
            ooO0o0oO.oo000oo0(byteArrayOf(), 179)
        }
    }
}
