package app.deeplink.pool

import scenes.trigger.unlock.Labels

/**
 * 标签键设置类
 */
class LabelSettings : CountLimitRecorder.CountRepositoryBase() {

    /**
     * 获取基础键值
     * @return 基础键值
     */
    override fun getBaseKey(): String {
        return Labels.pool
    }

    /**
     * 获取上次时间键
     * @return 上次时间键
     */
    override fun getPreviousTimeKey(): String {
        return Labels.previousTimeKey
    }

    /**
     * 获取显示次数键
     * @return 显示次数键
     */
    override fun getDisplayCountKey(): String {
        return Labels.WidgetSupport
    }

    /**
     * 获取每日次数键
     * @return 每日次数键
     */
    override fun getDailyCountKey(): String {
        return Labels.dailyCountKey
    }
}
