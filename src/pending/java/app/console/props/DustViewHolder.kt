/*
 * Formats a remote config item as one line with its label, target and close value. It ends with a
 * closing bracket when there are no paths, or with all paths joined before a closing parenthesis.
 */
package app.console.props

import ads.report.codes.RemoteConfig
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

object DustViewHolder : (RemoteConfig.ConfigItem) -> String {
    override fun invoke(item: RemoteConfig.ConfigItem): String {
        // Null and empty path lists take the same bracketed form, so the !! below only ever sees a
        // non-empty list.
        return if (item.paths.isNullOrEmpty()) {
            "${item.label}:${item.target}${Base64Decryptor.decryptBase64(byteArrayOf(), 129)}${item.close}]"
        } else {
            val pathsStr = item.paths!!.joinToString(
                prefix = "${item.label}:${item.target}${Base64Decryptor.decryptBase64(byteArrayOf(), 105)}${item.close}${Base64Decryptor.decryptBase64(byteArrayOf(), 163)}",
                separator = StringDecoder.decode(byteArrayOf(-82), 129),
                postfix = ")"
            ) { it }
            pathsStr
        }
    }
}
