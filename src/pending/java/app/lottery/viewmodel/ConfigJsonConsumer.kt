/*
 * Parses a JSON string into the view model's lottery config and remaining attempt count; an empty
 * string, or a config whose updatedAt fails the today check, gives the default config with 30
 * attempts instead.
 */
package app.lottery.viewmodel

import app.di.component.AppComponentHolder
import app.animation.DateUtils
import app.lottery.model.LotteryConfig
import io.reactivex.rxjava3.functions.Consumer

class ConfigJsonConsumer(val owner: LotteryViewModel) : Consumer<String> {
    override fun accept(json: String) {
        if (json.isNotEmpty()) {
            val component = AppComponentHolder.baseAppComponent
            component.gson().fromJson(json, LotteryConfig::class.java)
                .also { config ->
                    if (DateUtils.isNotToday(config.updatedAt)) {
                        owner.configData.setValue(owner.createDefaultConfig())
                        owner.countData.setValue(30)
                    } else {
                        owner.configData.setValue(config)
                        owner.countData.setValue(config.maxAttempts)
                    }
                }
        } else {
            owner.configData.setValue(owner.createDefaultConfig())
            owner.countData.setValue(30)
        }
    }
}
