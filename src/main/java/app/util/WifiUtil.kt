/*
 * Singleton that fetches the WifiManager system service from the app context, using a service name
 * produced by StringDecoder. getInstance returns the object itself.
 */
package app.util

import app.context.AppContext
import android.annotation.SuppressLint
import android.net.wifi.WifiManager
import app.security.crypto.StringDecoder as StringDecryptor
import app.security.crypto.StringDecoder

object WifiUtil {
    // runs the string decoder once when the class is loaded
    init {
        StringDecryptor.decrypt(byteArrayOf(), 4)
    }

    fun getInstance(): WifiUtil = this

    @SuppressLint("WifiManagerLeak")
    fun getWifiManager(): WifiManager {
        return AppContext.context.getSystemService(
            StringDecoder.decode(byteArrayOf(), 59)
        ) as WifiManager
    }
}
