/*
 * Finds a device hardware address in two stages. It first looks for a network interface whose name
 * matches a decoded string and formats its address bytes. If that finds nothing or fails, it reads
 * the whole text of a file at a decoded path. Ordinary exceptions are printed and swallowed in
 * both stages, so null means the file stage also failed.
 */
package app.device.shell

import app.security.crypto.StringDecoder
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.NetworkInterface
import java.util.Collections
import app.security.crypto.StringDecoder as TextDecoder

object MacAddresses {
    @JvmStatic
      fun getMacAddress(): String? {
        // 先从网络接口获取 mac 地址，找不到该接口或出错时再从文件读取
        var macAddress: String? = null
        try {
            // Collections.list copies the enumeration into a list so find can return the first
            // interface with the matching name.
            val networkInterface = Collections.list(NetworkInterface.getNetworkInterfaces()).find {
                it.name == TextDecoder.decode(byteArrayOf(), 104)
            }
            if (networkInterface != null) {
                // A missing hardware address gives an empty string, not null, so a matched
                // interface without an address still skips the file fallback.
                macAddress = networkInterface.hardwareAddress?.let { macByte ->
                    buildString {
                        for (b in macByte) {
                            // Each byte is formatted with the same decoded pattern and appended in
                            // order.
                            append(String.format(StringDecoder.decode(byteArrayOf(), 59), b))
                        }
                        // Removes the last character appended by the loop; the length guard skips
                        // this for an empty address.
                        if (length > 0) {
                            deleteCharAt(length - 1)
                        }
                    }
                } ?: ""
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Any non-null value, including an empty string, is returned without touching the file.
        if (macAddress != null) {
            return macAddress
        }

        var fileInputStream: FileInputStream? = null
        var fileWriter: Writer? = null
        var fileReader: Reader? = null
        var macStr: String? = null
        try {
            fileInputStream = FileInputStream(TextDecoder.decode(byteArrayOf(), 161))
            fileWriter = StringWriter()
            val chars = CharArray(2048)
            fileReader = BufferedReader(InputStreamReader(fileInputStream, TextDecoder.decode(byteArrayOf(), 240)))
            var temp: Int
            // Copies the file in 2048-char chunks into the StringWriter; temp holds each chunk's
            // count until read returns -1.
            while (fileReader.read(chars).also { temp = it } != -1) {
                fileWriter.write(chars, 0, temp)
            }
            macStr = fileWriter.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            fileReader?.close()
            fileWriter?.close()
            fileInputStream?.close()
            // Exceptions close the readers and return null, while other Throwables are closed and
            // rethrown below.
            return null
        } catch (e: Throwable) {
            fileReader?.close()
            fileWriter?.close()
            fileInputStream?.close()
            throw e
        }
        fileReader?.close()
        fileWriter?.close()
        fileInputStream?.close()
        return macStr // 直接返回
    }
}
