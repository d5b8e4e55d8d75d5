package app.cache.api.model

class CacheRecord {

    var version: Int = 0

    var name: String? = null

    var path: String? = null

    // Always fails with a NullPointerException.
    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
