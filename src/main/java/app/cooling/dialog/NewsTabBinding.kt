/*
 * Function object that stamps an ARouter Postcard with one integer extra, value 4, under a decoded
 * key.
 */
package app.cooling.dialog

import com.alibaba.android.arouter.facade.Postcard
import app.security.crypto.StringDecoder as KeyedByteDecoder

object NewsTabBinding : (Postcard) -> Unit {
    override fun invoke(p1: Postcard) {
        p1.withInt(KeyedByteDecoder.decode(byteArrayOf(), 137), 4)
    }
}
