package app.feed.fragment

import androidx.fragment.app.Fragment
import app.security.crypto.Base64Decryptor
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 基于路由路径的 Fragment 发射器（RxJava Observable）
 *
 * 作用：
 * 订阅时通过 ARouter 根据给定的路由 path 获取对应的 Fragment 实例，并通过 Observable 发射该 Fragment。
 *
 * 主要流程：
 * 1. 订阅 Observable 时，创建发射器（RouteFragmentEmitter）并在当前线程运行。
 * 2. 发射器使用 ARouter 获取目标页面的 Fragment 实例。
 * 3. 成功获取 Fragment 后，调用 onNext 传递实例并发射完成事件；
 *    失败则构造 NullPointerException 并调用 onError。
 * 4. 订阅已取消时不再发射事件。
 *
 * @param path 路由路径，定义目标页面的路由标识
 */
internal class FragmentRouteObservable(
    @JvmField val path: String
) : Observable<Fragment>() {

    /**
     * 发射器，封装导航和 Fragment 获取逻辑
     *
     * 作用：
     * 1. 执行路由导航操作。
     * 2. 检查 Fragment 实例，成功则调用 onNext，失败则调用 onError。
     *
     * @param observer 订阅者，接收 Fragment 实例或错误事件
     */
    inner class RouteFragmentEmitter(
        @JvmField val observer: Observer<in Fragment>
    ) : MainThreadDisposable(), Runnable {

        override fun onDispose() {
            // 无需释放资源
        }

        override fun run() {
            // 1. 执行路由导航，获取目标页面的 Fragment 实例
            val fragment = ARouter.getInstance()
                .build(path)
                .navigation() as? Fragment

            // 2. 校验 Fragment 结果，成功则发射，失败则发送错误
            if (fragment != null) {
                if (!isDisposed) {
                    observer.onNext(fragment)
                    observer.onComplete()
                }
            } else {
                if (!isDisposed) {
                    observer.onError(
                        NullPointerException(
                            Base64Decryptor.decryptBase64(byteArrayOf(), 155) + path + ')'
                        )
                    )
                }
            }
        }
    }

    /**
     * 配置 Observable 订阅逻辑：创建并运行发射器
     *
     * 作用：
     * 1. 基于当前 Observable 实例创建 RouteFragmentEmitter。
     * 2. 通知订阅者发射器已建立。
     * 3. 在当前线程直接运行发射器。
     *
     * @param observer 订阅者，用于接收发射器事件
     */
    override fun subscribeActual(observer: Observer<in Fragment>) {
        val emitter = RouteFragmentEmitter(observer)
        observer.onSubscribe(emitter)
        emitter.run()
    }
}
