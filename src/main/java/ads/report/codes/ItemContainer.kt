/*
 * Gson model pairing a private title with a nullable, mutable list of TaskRecord entries.
 */
package ads.report.codes

import com.google.gson.annotations.SerializedName as BrowserViewModel

class ItemContainer {
    @field:BrowserViewModel("r1")
    private val title: String = ""

    @field:BrowserViewModel("q1")
    val items: MutableList<TaskRecord>? = null

    /**
     * Returns false for both a null list and an empty one.
     */
    fun hasItems(): Boolean {
        return items != null && !items.isEmpty()
    }
}
