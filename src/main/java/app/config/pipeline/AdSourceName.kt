/*
 * A logger whose tag reads the mutable platformName on each call, so reassigning it retags later
 * output.
 */
package app.config.pipeline

import app.image.log.Logger
import app.security.crypto.Base64Decryptor

/**
 * 日志输出
 */
object AdSourceName: Logger() {
    val instance: AdSourceName get() = this

    @JvmField
    var platformName = Base64Decryptor.decryptBase64(byteArrayOf(), 28)

    override val tag: String
        get() = platformName
}
