package app.cooling.dialog

import app.security.crypto.Base64Decryptor
import com.alibaba.android.arouter.facade.Postcard

/**
 * Puts a fixed int extra on the route postcard.
 */
object PostcardExtrasSetter : Function1<Postcard, Unit> {

    override fun invoke(postcard: Postcard) {
        postcard.withInt(Base64Decryptor.decrypt(byteArrayOf(), 117), 2)
    }
}
