/*
 * Defines a Room database with one DAO, a shared nullable instance slot, and a builder that opens
 * it under a decoded file name with a single migration from schema version 1 to 2. buildDatabase
 * returns a new database on each call and does not set instance itself.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.entry.EntryDao
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder

abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun batteryDao(): EntryDao

    companion object {

        @JvmField
        var instance: ScenesBatteryDatabase? = null

        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            // Room runs this only when upgrading an existing version 1 file; the three decoded SQL
            // statements execute in this order.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(StringDecoder.decode(byteArrayOf(), 24))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 151))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 206))
            }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 151)
        }

        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            return androidx.room.Room.databaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                ByteStrings.decode(byteArrayOf(), 223)
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
