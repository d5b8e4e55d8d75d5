/*
 * Holds shared, reassignable defaults for tab labels: a text size starting at 14f and the bottom
 * text view id.
 */
package app.tabs.item

import app.core.base.kits.R
import app.security.crypto.StringDecoder as StringCodec

class TabConstants {
    companion object {
        @JvmField
        var textSize = 14f
        @JvmField
        var bottomTextRes = R.id.kits_bottom_text
        @JvmField
        val instance: TabConstants? = null

        init {
            StringCodec.decode(byteArrayOf(), 93)
        }
    }
}
