/*
 * Strips a decoded token from item text: sanitize walks the list, runs each non-empty description
 * and language through clean, then deletes every occurrence of a separately decoded string.
 */
package app.net.dispatch

import app.security.crypto.StringDecoder as ReportText
import app.data.model2.ItemDetail
import app.security.crypto.Base64Decryptor
import com.vellafen.api.db.JunkDatabase
import app.security.crypto.StringDecoder as KeyedByteDecoder

class RequestSanitizer {
    /**
     * The data source is only requested when value is first read, as getItemData does.
     */
    val lazyDatabase = lazy { JunkDatabase.getInstance().itemDataSource() }

    // Cleans each non-empty text field in place and removes a decoded token from it.
    fun sanitize(items: List<ItemDetail>?): List<ItemDetail>? {
        // Null comes straight back; an empty list returns unchanged because the loop never runs.
        if (items == null) return items
        for (item in items) {
            val desc = item.description
            val lang = item.language

            if (!desc.isNullOrEmpty()) {
                val details = ReportText.clean(desc)
                // The token is decoded again for every item that has a description.
                val description = Base64Decryptor.decryptBase64(byteArrayOf(), 204)
                // The item is changed in place, so the returned list holds the caller's own
                // objects.
                item.description = details.replace(description, "")
            }

            if (!lang.isNullOrEmpty()) {
                val details = ReportText.clean(lang)
                val language = KeyedByteDecoder.decode(byteArrayOf(), 113)
                item.language = details.replace(language, "")
            }

        }

        return items
    }

}
