package app.ui.fragment

import androidx.fragment.app.Fragment
import app.media.download.ResultCallback

/**
 * Fragment 控制接口。
 *
 * 用于查找 Fragment 实例。
 *
 * 使用场景：
 * - 根据索引和标签查找 Fragment
 * - 获取 Fragment 当前状态
 */
interface FragmentController {

    /**
     * 根据页码和标签查找 Fragment。
     *
     * @param page 页码索引
     * @param tag Fragment 标签
     * @return Fragment 实例，未找到时返回 null
     */
    fun findFragment(page: Int, tag: String): Fragment?

    /**
     * 获取 Fragment 是否已恢复状态。
     *
     * @return true 表示已恢复
     */
    fun isResumed(): Boolean

    /**
     * 异步获取 Fragment 状态。
     *
     * @param callback 状态回调
     */
    fun getStateAsync(callback: ResultCallback<Boolean>)

    /**
     * 获取 Fragment 是否对用户可见。
     *
     * @return true 表示可见
     */
    fun isVisible(): Boolean
}
