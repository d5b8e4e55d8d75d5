package com.vellafen.api.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.model2.ItemDetail
import app.data.source.ItemDataSource
import app.di.component.AppComponentHolder

/**
 * The junk rule database: rows that name, per app package, the folders whose files are junk.
 */
@Database(entities = [ItemDetail::class], version = 1, exportSchema = false)
abstract class JunkDatabase : RoomDatabase() {

    abstract fun itemDataSource(): ItemDataSource

    companion object {
        private val database: Lazy<JunkDatabase> = lazy {
            Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.application().applicationContext,
                JunkDatabase::class.java,
                JunkDatabase::class.java.simpleName
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        fun getInstance(): JunkDatabase = database.value
    }
}
