package app.ui.fragment

import app.image.log.Logger
import app.security.crypto.StringDecoder as ByteStrings

object LabelledFragment : Logger() {
    private var tag: String = ByteStrings.decryptBase64(byteArrayOf(), 53)
    override fun getTag(): String {
        return tag
    }
}
