package gallery.viewmodel

import app.gallery.data.dao.MediaDao
import app.gallery.data.entity.MediaItem

/**
 * The recycle bin's rows in the gallery database.
 */
class RecycledRepository(val dao: MediaDao) {

    fun insert(item: MediaItem): Long {
        return dao.insert(item)
    }

    fun delete(item: MediaItem) {
        dao.deleteById(item.mediaId)
    }
}
