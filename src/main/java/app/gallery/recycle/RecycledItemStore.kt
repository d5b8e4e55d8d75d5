/*
 * Holds the recycle bin's media list in a MutableLiveData shared through a lazily created
 * singleton. Each change copies the current list, edits the copy and posts it, so observers
 * receive a new list rather than a mutated one.
 */
package app.gallery.recycle

import app.gallery.data.entity.MediaItem
import androidx.lifecycle.MutableLiveData as oo0o0O0O

class RecycledItemStore {

    companion object {
        /**
         * LazyThreadSafetyMode.NONE takes no lock, so a first access from two threads at once can
         * create two instances.
         */
        val instance: RecycledItemStore by lazy(LazyThreadSafetyMode.NONE) {
            RecycledItemStore()
        }
    }

    val liveItems = oo0o0O0O<List<MediaItem>>()

    /**
     * 从回收站中移除媒体数据
     */
    fun removeItem(item: MediaItem) {
        val cacheItems = ArrayList<MediaItem>()
        // postValue applies later on the main thread, so a call made right after another can still
        // read the old list here and overwrite the earlier change.
        val items = liveItems.getValue()
        if (items != null) {
            cacheItems.addAll(items)
        }

        if (cacheItems.contains(item)) {
            cacheItems.remove(item);
        }
        liveItems.postValue(cacheItems)
    }

    //添加或移除回收站中的媒体文件
    fun applyItems(mediaList: List<MediaItem>, remove: Boolean) {
        val cacheItems = ArrayList<MediaItem>()
        val items = liveItems.getValue()
        if (items != null) {
            cacheItems.addAll(items)
        }

        if (remove) {
            //从列表中移除
            cacheItems.removeAll(mediaList)
        } else {
            //添加到列表中
            for (item in mediaList) {
                // Equality follows MediaItem.equals, so an equal item already present is not added
                // again.
                if (!cacheItems.contains(item)) {
                    cacheItems.add(item)
                }
            }
        }
        liveItems.postValue(cacheItems)
    }
}
