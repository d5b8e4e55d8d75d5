/*
 * Holds an application-wide instance that CoroutineUtils.createLazy creates on first use, routes
 * three companion accessors to BaseAppComponent.INSTANCE, and lazily builds an AppInfoImpl as
 * appInfo.
 */
package app.di.component

import app.util.CoroutineUtils
import app.di.component.impl.AppInfoImpl
import app.host.HostApi
import app.security.crypto.StringDecoder

/**
 * 应用级依赖容器
 * 采用单例模式
 */
class AppComponentHolder {
    
    companion object {
        val INSTANCE: AppComponentHolder by CoroutineUtils.createLazy {
            AppComponentHolder()
        }

        val baseAppComponent get() = BaseAppComponent.INSTANCE

        fun getAppComponent() = BaseAppComponent.INSTANCE

        fun get() = BaseAppComponent.INSTANCE

        init {
            // 解码结果未使用
            StringDecoder.decryptString(byteArrayOf(), 161)
        }
    }
    
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: HostApi
    
    val appInfo: HostApi by CoroutineUtils.createLazy {
        AppInfoImpl()
    }
}
