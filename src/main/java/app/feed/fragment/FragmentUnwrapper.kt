/*
 * Maps an untyped input to the fragment it creates, as an RxJava Function.
 */
package app.feed.fragment

import app.fragment.factory.FragmentSupplier
import io.reactivex.rxjava3.functions.Function

/**
 * Fragment供应商解包器
 * 将FragmentSupplier转换为其创建的Fragment实例
 */
internal object FragmentUnwrapper : Function<Any, Any> {
    /**
     * 应用转换：从FragmentSupplier中获取Fragment实例
     * @param u FragmentSupplier接口实例
     * @return 创建的Fragment实例
     */
    override fun apply(u: Any): Any {
        // Input must be a FragmentSupplier; any other type throws ClassCastException here.
        return (u as FragmentSupplier).createFragment()
    }
}
