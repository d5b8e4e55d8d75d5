/*
 * Waits one second, then checks whether two sets of address strings match, logging each step. One
 * set comes from getAddressActual, which returns an empty array. The other comes from resolving a
 * host name with InetAddress. Both sets are sorted before they are compared.
 */
package app.network.check

import app.device.shell.TrafficUtils as TrafficParser
import app.security.crypto.StringDecoder as StringCipher
import app.util.LogUtil
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay
import java.net.InetAddress
import java.net.UnknownHostException

internal class DnsStateCheck {

    suspend fun checkDnsState(): Boolean {
        // Suspends for 1000 ms without blocking the thread.
        delay(500 * 2);

        // only loads the parser object; nothing is read from it
        TrafficParser
        LogUtil.i(StringCipher.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 235))

        var osDnsAddrs = getAddressActual();
        val hostAddrs = getAddressWithoutDns();

        // Sorting means resolver order cannot matter, so ["b","a"] and ["a","b"] compare equal.
        osDnsAddrs.sort()
        hostAddrs?.sort()

        LogUtil.i(StringCipher.decode(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 17) + osDnsAddrs.contentToString())
        LogUtil.i(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 0) + hostAddrs.contentToString())
        // A null lookup result never equals the non-null array, so in that case the check returns
        // false.
        val contentEquals = osDnsAddrs.contentEquals(hostAddrs)
        LogUtil.i(StringCipher.decode(byteArrayOf(), 94), StringDecoder.decode(byteArrayOf(), 138) + contentEquals)
        return contentEquals;
    }

    private fun getAddressWithoutDns(): Array<String>? {
        var hostAddr = StringDecoder.decode(byteArrayOf(), 166)
        var result: Array<String>? = null
        try {
            val inetAddress = InetAddress.getAllByName(hostAddr)
            if (null != inetAddress && inetAddress.isNotEmpty()) {
                // Keeps each resolved address in its text form, in the order the resolver returned
                // them.
                result = Array(inetAddress.size) { inetAddress[it].hostAddress }
            }
        } catch (e: UnknownHostException) {
            // A failed lookup leaves result null.
            e.printStackTrace()
        }
        return result
    }

    private fun getAddressActual(): Array<String> {
        return arrayOf()
    }
}
