package com.vellafen.gallery.datebase

import android.database.sqlite.SQLiteException
import androidx.room.Room
import app.gallery.data.dao.ItemDaoImpl
import app.gallery.data.entity.MediaItem
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleryDataBaseTest {

    // The app's recycle-bin database is built under a hidden (empty) file name, which Room refuses.
    // Built in memory instead, Room finds the generated database and its DAO, and the first query
    // stops where the table's creation statement, a hidden (empty) string, is run.
    @Test
    fun databaseStopsAtItsHiddenNameAndTableStatement() {
        val error = assertThrows(IllegalArgumentException::class.java) { GalleryDataBase.database.value }
        assertTrue(error.message!!.contains("empty name"))

        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GalleryDataBase::class.java)
            .allowMainThreadQueries().build()
        assertTrue(db is GalleryDataBase_Impl)
        val dao = db.galleryDao()
        assertTrue(dao is ItemDaoImpl)
        val insertError = assertThrows(SQLiteException::class.java) { dao.insert(MediaItem(1L, "/bin/a.jpg", 1L, "a.jpg", 2L)) }
        assertTrue(insertError.stackTrace.any { it.className.startsWith(GalleryDataBase_Impl::class.java.name) && it.methodName == "createAllTables" })
    }
}
