/*
 * Room data access for the media table: inserting, listing, searching by name and deleting rows.
 * The LiveData queries re-emit whenever the table changes.
 */
package app.gallery.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.gallery.data.entity.MediaItem

@Dao
interface MediaDao {

    @Insert
    fun insert(media: MediaItem): Long


    @Query("select * from media")
    fun getAll(): List<MediaItem>

    /**
     * Largest files come first.
     */
    @Query("select * from media order by _size desc")
    fun getAllLive(): LiveData<List<MediaItem>>

    /**
     * Substring match on the display name. An empty query matches every row with a non-null name.
     */
    @Query("select * from media where _display_name like '%' || :query || '%'")
    fun getAllLiveByName(query: String): LiveData<List<MediaItem>>


    /**
     * Does nothing if no row has this id.
     */
    @Query("delete from media where media_id = :id")
    fun deleteById(id: Long)


}
