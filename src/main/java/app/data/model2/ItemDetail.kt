/*
 * Holds one item's details; every field is nullable, and only description and language stay
 * mutable after construction.
 */
package app.data.model2

data class ItemDetail(
    val itemId: Long? = 0,
    val title: String?,
    val url: String?,
    val pageCount: Int?,
    val version: Int?,
    val author: String?,
    var description: String?,
    var language: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 10),
    val rating: Int?,
    val coverUrl: String? = ""
)
