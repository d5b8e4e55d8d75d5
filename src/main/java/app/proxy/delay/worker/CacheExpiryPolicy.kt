package app.proxy.delay.worker

import app.cache.store2.AppConfigManager
import app.network.client.strategy.BaseStrategy

/** Loads the app config again from the network: scheduled when its cache is empty or its marker changed. */
class CacheExpiryPolicy : BaseStrategy() {
    override suspend fun doWork(): Boolean = AppConfigManager.instance.requestConfig(true)

    override fun isActive(): Boolean = false
}
