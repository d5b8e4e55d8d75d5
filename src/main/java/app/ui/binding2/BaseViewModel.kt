package app.ui.binding2

import app.lib.arch.core.mvvm.model.base.ScopedViewModel
import support.state.ValueHolder
import app.model.core.EmptyToken

/**
 * ViewModel基类
 */
abstract class BaseViewModel : ScopedViewModel() {
    /**
     * 关闭页面
     */
    val finishEvent = ValueHolder<Boolean>()

    /**
     * 取消加载弹窗
     */
    val dismissEvent = ValueHolder<EmptyToken>()
}
