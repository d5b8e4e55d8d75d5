/*
 * Holds the lottery popup's LiveData and persists its configuration. createDefaultConfig builds a
 * fresh config with three entries. saveConfig serialises a config with the app's Gson and writes
 * it through RecordModel, reporting success or failure on the main thread. refreshConfig uses the
 * updatedAt date of configData's current value to choose between saving the default and saving
 * that value.
 */
package app.lottery.viewmodel

import common.popup.PopupViewModel
import app.util.CoroutineUtils
import app.di.component.AppComponentHolder
import app.log.EventLog
import app.config.WeightedPool
import app.lottery.model.LotteryConfig
import app.lottery.store.RecordModel
import app.animation.DateUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 抽奖弹窗的初始化相关设置
 */
class LotteryViewModel : PopupViewModel() {

    // 抽奖配置数据
    val configData = MutableLiveData<LotteryConfig>()

    // 计数数据
    val countData = MutableLiveData<Int>()

    // 奖励列表数据
    val prizeListData = MutableLiveData<MutableList<LotteryConfig.LotteryEntry>>()

    // 抽奖结果
    val resultData = MutableLiveData<WeightedPool.WeightedItem<IntRange>>()

    // 抽奖记录数据
    val recordLazy = CoroutineUtils.lazy { RecordModel() }

    /**
     * 创建默认的抽奖配置数据
     */
    fun createDefaultConfig(): LotteryConfig {
        val prizeItems = mutableListOf<LotteryConfig.LotteryEntry>()
        // Three unclaimed entries with first values 1, 5 and 10 and required actions 5, 10 and 15,
        // all in tier 0.
        prizeItems.add(LotteryConfig.LotteryEntry(1, tierId = 0, requiredActions = 5, claimed = false))
        prizeItems.add(LotteryConfig.LotteryEntry(5, tierId = 0, requiredActions = 10, claimed = false))
        prizeItems.add(LotteryConfig.LotteryEntry(10, tierId = 0, requiredActions = 15, claimed = false))

        return LotteryConfig(
            false,
            0,
            0,
            0L,
            prizeItems,
            15
        )
    }

    /**
     * 保存配置
     */
    fun saveConfig(config: LotteryConfig?) {
        // A null config is dropped with no write and no message.
        if (config == null) {
            return
        }

        val gson = AppComponentHolder.baseAppComponent.gson()
        val json = gson.toJson(config)

        // observeOn moves both callbacks to the main thread, and the subscription is handed to
        // addDisposable.
        getRecordModel().run {
            saveLotteryConfig(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    getUiMessenger().info(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 18))
                }, {
                    // If the error has no message, string concatenation appends the text "null".
                    getUiMessenger().error(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 183) + it.message)
                })
                .also { addDisposable(it) }
        }
    }

    /**
     * 配置不是当天的则保存默认配置，否则保存当前配置。
     */
    fun refreshConfig() {
        // A config whose updatedAt is not today is replaced by the default, which resets every
        // entry to unclaimed; otherwise the current value is written back unchanged.
        if (DateUtils.isNotToday(configData.value?.updatedAt)) {
            // 如果是一天后启动程序，重新生成当天的抽奖配置数据
            saveConfig(createDefaultConfig())
        } else {
            saveConfig(configData.value)
        }
    }

    /**
     * 获取提示和弹窗消息的默认打印器相关信息的封装方法。
     */
    fun getUiMessenger(): EventLog.Logger {
        return EventLog.withTag(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 160))
    }

    /**
     * 获取抽奖相关记录数据的封装方法。
     */
    fun getRecordModel(): RecordModel {
        return recordLazy.value
    }

}
