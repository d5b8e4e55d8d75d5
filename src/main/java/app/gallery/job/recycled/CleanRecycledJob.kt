/*
 * Purges recycled media past a seven-day limit on a background coroutine. It reads every row from
 * the recycled DAO and, for each item past the limit, deletes the stored file and then its
 * database row. When at least one item was removed, the removed count is passed as a string
 * through BrowserChromeClient.
 */
package app.gallery.job.recycled

import android.util.Log
import app.config.EventDispatcher as BrowserChromeClient
import app.gallery.recycle.Job
import app.gallery.util.TimeUtils
import gallery.viewmodel.RecycledRepository
import com.vellafen.gallery.datebase.GalleryDataBase
import app.storage.files.StorageHelper as ooOoo0
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers as oo0o0000
import kotlinx.coroutines.GlobalScope as o0OooO0

class CleanRecycledJob : Job {

    override fun execute(): Boolean {
        val repository = RecycledRepository(
            GalleryDataBase.database.value.galleryDao()
        )
        // The work runs on GlobalScope with the IO dispatcher, so execute returns true at once,
        // before any row is read or deleted.
        o0OooO0.launch(oo0o0000.IO) {
            val all = repository.dao.getAll()
            Log.d(
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 85),
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 231) + all.size
            )
            var count = 0
            for (item in all) {
                val scope = TimeUtils.daysSince(item.size)
                // 超过 7 天的回收项被彻底删除
                if (scope > 7) {
                    Log.d(
                        O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 41),
                        o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 140) + item.path
                    )
                    count++
                    ooOoo0.delete(item.path)
                    repository.delete(item)
                }
            }
            // Nothing is dispatched when no item was removed; the shadowing count on the next line
            // is the string form of the tally.
            if (count > 0) {
                val count = count.toString()
                val paramsOf = O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOo0o0oo(byteArrayOf(), 231, count)
                paramsOf.put(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 233),
                    (count)
                )
                O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.Ooo0o0O(byteArrayOf(), 99, BrowserChromeClient, paramsOf)
            }
        }
        return true
    }
}
