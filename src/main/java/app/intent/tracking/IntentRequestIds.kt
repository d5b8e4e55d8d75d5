/*
 * Hands out request IDs from one shared counter and writes each as a string extra on the given
 * Intent. The counter starts at the current milliseconds modulo 65535 when first used, and each
 * call increments it atomically.
 */
package app.intent.tracking

import android.content.Intent
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Intent请求ID管理器
 *
 * 为Intent分配递增的请求ID，并写入Intent的extras中。
 */
object IntentRequestIds {
    // 请求ID集合
    @JvmField
    val seenIds = HashSet<String>(32)

    // 最近的请求ID记录
    @JvmField
    val recentIds = LinkedList<String>()

    // 最大历史记录数量
    @JvmField
    val maxSize = 10

    // 原子请求计数器，懒加载
    // 初始值基于当前时间计算
    @JvmField
    val requestCounter =
        lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }

    /**
     * Runs once, when the object is first accessed, before any ID is attached.
     */
    init {
        // 解码结果未被使用
        StringDecoder.decode(byteArrayOf(), 151)
        Base64Decryptor.decryptBase64(byteArrayOf(), 95)
    }

    /**
     * 为Intent分配唯一的请求ID
     *
     * @param intent 需要分配ID的Intent
     * @return 分配的请求ID字符串
     */
    @JvmStatic
    fun attachRequestId(intent: Intent): String {
        // 原子地递增计数器
        val requestId = requestCounter.value.incrementAndGet().toString()
        // 将请求ID添加到Intent的extras中
        intent.putExtra(Base64Decryptor.decryptBase64(byteArrayOf(), 28), requestId)
        // The returned string is exactly the value written to the extra. For example, if the
        // counter started at 1200, the first call returns "1201".
        return requestId
    }
}
