/*
 * Declares the Room database that stores MediaItem rows and exposes a single lazily built instance
 * through the companion object. The first read of database.value builds it from the application
 * context held by AppComponentHolder, and galleryDao() then gives the MediaDao used for queries.
 */
package com.vellafen.gallery.datebase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.di.component.AppComponentHolder
import app.gallery.data.dao.MediaDao

@Database(
    entities = [
        app.gallery.data.entity.MediaItem::class
    ], version = 1, exportSchema = false
)
abstract class GalleryDataBase : RoomDatabase() {

    abstract fun galleryDao(): MediaDao

    companion object {
        /**
         * Built once, on first access; lazy's default mode synchronizes, so concurrent first reads
         * share one instance. Queries may run on the main thread, and a schema version change
         * drops and recreates the tables, losing stored rows.
         */
        val database: Lazy<GalleryDataBase> = lazy {
            val db =
                Room.databaseBuilder(
                    AppComponentHolder.baseAppComponent.application().applicationContext,
                    GalleryDataBase::class.java,
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 39)
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build() as GalleryDataBase
            db
        }

        init {
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 68)
        }
    }
}
