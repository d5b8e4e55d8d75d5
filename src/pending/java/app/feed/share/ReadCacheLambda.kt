/*
 * Reads the cached JSON file for a key and parses it into a list of ShareContent.
 */
package app.feed.share

import app.storage.files.TextFiles
import com.google.gson.Gson
import sdk.share.model.ShareContent

class ReadCacheLambda(private val store: News360Impl, private val `cacheKey`: String) {
    operator fun `invoke`(): List<ShareContent>? {
        val `file` = `cacheFile`(store, `cacheKey`)
        val `json` = TextFiles.`readText`(`file`.path)
        // A missing or empty file and malformed JSON all give null, so callers cannot tell them
        // apart.
        if (`json`.isNullOrEmpty()) {
            return null
        }
        val `listType` = CacheListTypeToken().type
        return try {
            Gson().fromJson<List<ShareContent>>(`json`, `listType`)
        } catch (`e`: Exception) {
            `e`.printStackTrace()
            null
        }
    }
}
