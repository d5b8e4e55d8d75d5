/*
 * Checks the app's signing certificate against an expected digest and returns false on mismatch.
 * After a one-second delay, on API 28 and above it reads signing info from the package manager,
 * rebuilds the certificate, hashes it, logs the hex digest and compares it. Below API 28 the check
 * is skipped and true is returned. The certificate type, digest algorithm, log texts and expected
 * value all come from decoder calls.
 */
package app.network.check

import android.content.pm.PackageManager
import android.os.Build
import app.context.AppContext
import app.device.shell.HexUtil
import app.util.LogUtil
import app.security.crypto.Base64Decryptor
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory

object AppSignatureCheckCoroutine {
    suspend fun checkAppException(): Boolean {
        // 执行check应用签名完整性
        var result = true
        CoroutineUtils.delay(1000L)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var hexStr: String? = null
            try {
                val application = AppContext.getApplication()
                val packageManager = application.packageManager
                val signingInfo = packageManager.getPackageInfo(
                    application.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                ).signingInfo
                // Only the first signer is read; an empty signer array throws and lands in the
                // Exception handler.
                val signedCertificate =
                    signingInfo.apkContentsSigners[0].toByteArray()
                val byteArrayInputStream = ByteArrayInputStream(signedCertificate)
                val certificateType = StringDecoder.run {
                    byteArrayOf().decode(124)
                }
                val certificate =
                    CertificateFactory.getInstance(certificateType).generateCertificate(
                        byteArrayInputStream
                    )
                val algorithmType = Base64Decryptor.run {
                    byteArrayOf().decryptBase64(52)
                }
                val messageDigest = MessageDigest.getInstance(algorithmType)
                // The digest covers the whole encoded certificate, not only its public key.
                val publicKey = messageDigest.digest(certificate.encoded)
                hexStr = HexUtil.toHex(publicKey)
            } catch (nsfe: NoSuchFieldError) {
                nsfe.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val logTag = StringDecoder.run {
                byteArrayOf().decode(231)
            }
            val logPrefix = StringDecoder.run {
                byteArrayOf().decode(19)
            }
            // The digest is logged even when it is null, before the comparison.
            LogUtil.logWarn(logTag, logPrefix + hexStr)
            LogUtil.logWarn(
                StringDecoder.run {
                    byteArrayOf().decode(58)
                },
                StringDecoder.run {
                    byteArrayOf().decode(172)
                }
            )
            // expected signature digest in hex, compared with the computed one
            val expectedSignatureHex = StringDecoder.run {
                byteArrayOf().decode(169)
            }
            // The result turns false only on a mismatch, including when hexStr is null.
            if (expectedSignatureHex != hexStr) {
                result = false
            }
        }
        return result
    }
}
