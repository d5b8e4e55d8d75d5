package app.lottery.listener

/**
 * 奖励节点索引的回调接口。
 */
interface LotteryIndexListener {

    /**
     * 节点被点击后的索引回调。
     */
    fun onIndexChanged(index: Int)

}
