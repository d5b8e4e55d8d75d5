package app.network.check

/**
 * Wi-Fi 数据的单例持有者
 */
class BrowserChromeClient {

    companion object {
        /**
         * 懒加载单例实例
         * 使用 Kotlin lazy 委托确保线程安全的单例
         */
        val instance: BrowserChromeClient by lazy { BrowserChromeClient() }
    }
}
