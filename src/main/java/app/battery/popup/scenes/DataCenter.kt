package app.battery.popup.scenes

import app.cache.entry.FileInfo

/** The scenes' store of the useless APKs that the last check found, kept by path. */
object DataCenter {
    private val helper = DbHelper()

    fun dbHelper(): DbHelper = helper

    class DbHelper {
        private val uselessApkDao = UselessApkDao()

        fun getSpaceUselessApkDao(): UselessApkDao = uselessApkDao
    }

    class UselessApkDao {
        val apks = LinkedHashMap<String, FileInfo>()

        fun insertOrReplace(list: List<FileInfo>?) {
            list?.forEach { apks[it.path] = it }
        }
    }
}
