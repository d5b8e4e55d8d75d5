package app.gallery.callback

/**
 * 索引变更回调接口
 */
interface IndexCallback {
    /**
     * 索引回调
     * @param index 列表中的位置
     */
    fun onIndexChanged(index: Int)
}
