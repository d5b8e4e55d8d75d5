/*
 * Adds one int extra, value 4, under a decoded key to a routing Postcard before navigation.
 */
package app.cooling.dialog

import com.alibaba.android.arouter.facade.Postcard
import app.security.crypto.StringDecoder

object PostcardParamSetter : (Postcard) -> Unit {
    override fun invoke(p1: Postcard) {
        p1.withInt(StringDecoder.decrypt(byteArrayOf(), 17),
            0x04
        )
    }
}
