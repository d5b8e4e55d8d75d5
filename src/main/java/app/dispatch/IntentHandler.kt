package app.dispatch

import android.content.Context
import android.content.Intent

/**
 * 处理分发消息
 */
interface IntentHandler {
    /**
     * 消息接收者消息处理入口
     *
     * @param context a [Context]
     * @param intent  a [Intent] 跳转过来的 intent
     *
     * @return 默认接口下统一返回0。
     */
    fun handleIntent(context: Context, intent: Intent): Int {
        return 0
    }

    /**
     * 消息接收者消息处理入口
     *
     * @param context a [Context]
     * @param intent  a [Intent] 跳转过来的 intent
     * @return 默认接口下统一返回0。
     */
    fun handleOrderedIntent(context: Context, intent: Intent): Int {
        return 0
    }
}
