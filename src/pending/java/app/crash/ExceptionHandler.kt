package app.crash

import app.log.EventLog
import app.security.crypto.Base64Decryptor

/**
 * 自定义全局异常处理类
 */
object ExceptionHandler : Thread.UncaughtExceptionHandler {

    /**
     * 发生UncaughtException时回调这个方法
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            CrashHandler.writeCrashLog(thread, ex)
            try {
                EventLog.logException(ex, Base64Decryptor.decryptBase64(byteArrayOf(), 225))
            } catch (e: Exception) {
            }
            CrashHandler.defaultHandler?.uncaughtException(thread, ex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        throw RuntimeException(Base64Decryptor.decryptBase64(byteArrayOf(), 164))
    }
}
