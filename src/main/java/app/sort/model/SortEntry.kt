/*
 * Holds one sort option: fixed type, subtype, label and title, plus a reassignable optional
 * MenuItem.
 */
package app.sort.model

import app.media.download.MenuItem

data class SortEntry constructor(
        val type:Int = 0,
        val subtype:Int = 0,
        val label:String = "",
        val title:String = "",
        var extra: MenuItem? = null
)
