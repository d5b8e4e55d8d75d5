package app.cache.entry

/** Access to the scenes' battery table (implemented by PageDaoImpl). */
interface EntryDao {
    suspend fun insert(vararg entries: EntryKey)

    suspend fun delete(vararg entries: EntryKey)

    suspend fun deleteAll()

    suspend fun getAll(): List<EntryKey>

    suspend fun getOlderThan(time: Long): List<EntryKey>
}
