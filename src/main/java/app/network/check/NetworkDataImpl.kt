/*
 * Answers NetworkChecker's two suspend queries, running the Wi-Fi work on Dispatchers.IO.
 * getConnectInfo returns the ConnectInfo produced by WifiConnectInfoLambda. getSecurityChecks
 * turns WifiManager scan results into SceneLandingParams, strongest signal first, keeping only the
 * first entry for each non-empty SSID.
 */
package app.network.check

import android.net.wifi.ScanResult
import app.util.LogUtil
import app.network.data.SceneLandingParams
import app.security.api.NetworkChecker
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.util.WifiUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * 网络数据接口实现类
 *
 * 提供当前 Wi-Fi 连接信息和附近 Wi-Fi 列表的获取功能
 */
class NetworkDataImpl : NetworkChecker {

    /**
     * 获取连接 Wi-Fi 信息
     *
     * 在 IO 线程中读取当前连接的 Wi-Fi 网络信息
     *
     * @return 连接信息对象
     */
    override suspend fun getConnectInfo(): ConnectInfo {
        // Reading instance creates the lazy singleton on first use; the apply block never uses it
        // as a receiver.
        BrowserChromeClient.instance.apply {
            LogUtil.logWarn(KeyedByteDecoder.decode(byteArrayOf(), 67), KeyedByteDecoder.decode(byteArrayOf(), 15))
        }
        return withContext(Dispatchers.IO) {
            // Constructs the lambda with empty and zero arguments, then invokes it at once inside
            // the IO context.
            WifiConnectInfoLambda(
                "", 0, "", "", ""
            )()
        }
    }

    /**
     * 获取附近 Wi-Fi 列表
     *
     * 按信号强度降序排序，忽略空 SSID，并按 SSID 去重
     *
     * @return Wi-Fi 信息列表；获取扫描结果失败时返回 null
     */
    override suspend fun getSecurityChecks(): List<SceneLandingParams>? {
        BrowserChromeClient.instance.apply {
            LogUtil.logWarn(ByteStringDecoder.decode(byteArrayOf(), 252), KeyedByteDecoder.decode(byteArrayOf(), 234))
        }

        // 使用 WifiUtil 获取扫描结果
        val results = withContext(Dispatchers.IO) {
            var scanResults: List<ScanResult>? = null
            WifiUtil.getInstance().apply {
                // Any exception from reading scan results is printed and becomes null, so the
                // whole method then returns null.
                scanResults = try {
                    getWifiManager().scanResults
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            scanResults
        }

        // Example: levels -40 "A", -60 "A" and -70 with an empty SSID sort into that order, and
        // only the -40 "A" survives the filter.
        return results?.let {
            val list = mutableListOf<SceneLandingParams>()

            // 已出现过的 SSID（名称）
            val nameSet = mutableSetOf<String>()

            // 对 WLAN 列表按照信号强度降序排序
            it.sortedWith { left, right ->
                compareValues(right.level, left.level)
            }.filter { scanResult ->
                val add = scanResult.SSID?.isNotEmpty() == true && !nameSet.contains(scanResult.SSID)
                // The SSID is added after the check, so the first and strongest occurrence passes
                // and later duplicates are rejected.
                nameSet.add(scanResult.SSID)
                add
            }.forEach { scanResult ->
                list.add(
                    SceneLandingParams(
                        scanResult.SSID,
                        scanResult.BSSID,
                        scanResult.level,
                        false,
                        false,
                        scanResult.capabilities
                    )
                )
            }
            list
        }
    }
}
