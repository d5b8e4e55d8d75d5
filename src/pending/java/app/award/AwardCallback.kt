package app.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {

    /**
     * 奖励回调
     * @param progress 当前进度
     * @param magnification 当前获取金额倍数
     * @param awardType 当前领取奖励类型
     */
    fun onAwarded(progress: Float, magnification: Int, awardType: GameAwardType)
}
