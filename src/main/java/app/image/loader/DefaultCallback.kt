/*
 * Gives the image loader a Logger whose tag is fixed once, when this object first initializes.
 */
package app.image.loader

import app.image.log.Logger
import app.security.crypto.StringDecoder as StringCodec

internal object DefaultCallback : Logger() {

    override val tag: String = StringCodec.decode(byteArrayOf(), 121)
}
