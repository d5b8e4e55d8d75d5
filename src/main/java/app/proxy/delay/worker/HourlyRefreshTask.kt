package app.proxy.delay.worker

import ads.config.helper.ConfigFetchJob
import app.network.client.strategy.BaseStrategy

/** Loads the ad source list into the pipeline again (ConfigFetchJob): scheduled while none is there, then hourly. */
class HourlyRefreshTask : BaseStrategy() {
    override suspend fun doWork(): Boolean {
        ConfigFetchJob.run()
        return true
    }
}
