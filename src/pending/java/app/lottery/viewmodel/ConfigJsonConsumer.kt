package app.lottery.viewmodel

import app.base.di.AppComponentHolder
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
                        owner.configData.oo0O(owner.createDefaultConfig())
                        owner.countData.oo0O(30)
                    } else {
                        owner.configData.oo0O(config)
                        owner.countData.oo0O(config.maxAttempts)
                    }
                }
        } else {
            owner.configData.oo0O(owner.createDefaultConfig())
            owner.countData.oo0O(30)
        }
    }
}
