/*
 * Logger singleton whose tag marks log lines written by the fragment controller.
 */
package app.ui.fragment

import app.image.log.Logger
import app.security.crypto.StringDecoder as ByteStrings

object LabelledFragment : Logger() {
    override val tag: String = ByteStrings.decryptBase64(byteArrayOf(), 53)
}
