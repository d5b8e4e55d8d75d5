/*
 * Holds one menu entry: a numeric type, text, an optional icon and caption, a timestamp, optional
 * child media items and a depth. Its toString puts a helper-made label before each value and
 * returns the joined text directly.
 */
package app.media.download

import android.graphics.drawable.Drawable

/**
 * Type is nullable and defaults to 1, and depth defaults to -1.
 */
data class MenuItem(
    var type: Int? = 1,
    var title: String = "",
    var summary: String = "",
    var icon: Drawable? = null,
    var timestamp: Long = 0,
    var caption: Caption? = null,
    var children: List<MediaItem>? = null,
    var depth: Int = -1
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 42)).append(type)
            .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 168)).append(title)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 129)).append(summary)
            .append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 47)).append(timestamp)
            .append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 82))
        // Only the size of the child list is written, not the children, and a null list prints as
        // "null". Icon, caption and depth never appear in this text.
        return builder.append(children?.size).toString()
    }
}
