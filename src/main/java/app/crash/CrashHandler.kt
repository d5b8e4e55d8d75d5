/*
 * Records uncaught exceptions to a timestamped file and then ends the process. ExceptionHandler is
 * the entry point: it calls writeCrashLog, which picks a directory from the storage state, builds
 * a file name from the current time and writes the deviceInfo text followed by the stack trace. It
 * then reports the exception through EventLog, passes it to defaultHandler if one is set, and
 * kills the process. Every text piece, including both date patterns, is produced by
 * Base64Decryptor or StringDecoder at the moment it is used.
 */
package app.crash

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.di.component.AppComponentHolder
import app.log.EventLog
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringAppender
import app.security.crypto.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 全局异常捕获类
 */
internal object CrashHandler {
    var initialized = false
    // 系统默认的UncaughtException处理类
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    init {
        // 初始化时解码，结果未使用
        StringDecoder.decodeString(byteArrayOf(), 205)
    }

    // 捕获异常信息，写入日志文件
    internal fun writeCrashLog(thread: Thread, ex: Throwable): Boolean {
        // 根据外部存储状态选择日志目录：外部 files 目录或应用内部 files 目录
        val crashFile: File
        // The external files directory is used when the decoded value matches the storage state or
        // when external storage is not removable; otherwise the internal files directory is used.
        if((Base64Decryptor.decryptBase64(byteArrayOf(), 247).equals(Environment.getExternalStorageState())) || !Environment.isExternalStorageRemovable())  {
            crashFile = File(AppComponentHolder.baseAppComponent.application().getExternalFilesDir(""), StringDecoder.decodeString(byteArrayOf(), 104))
        }else {
            crashFile = File(AppComponentHolder.baseAppComponent.application().filesDir, StringDecoder.decodeString(byteArrayOf(), 154))
        }
        // 如果文件夹不存在，则创建
        if (!crashFile.exists()) {
            // The result of mkdirs is not checked, so a failure only shows up later as an
            // exception from FileWriter.
            crashFile.mkdirs()
        }
        // 创建异常文件
        val curDateTime = SimpleDateFormat(Base64Decryptor.decryptBase64(byteArrayOf(), 109), Locale.getDefault()).format(Date())
        val fileNameBuilder = StringBuilder()
        // The file name is built as a decoded prefix, then the timestamp, then the decoded suffix
        // added on the next line.
        StringAppender.appendDecoded(byteArrayOf(), 162, fileNameBuilder, curDateTime)
        val logFile = File(crashFile, StringAppender.appendDecodedAndBuild(byteArrayOf(), 37, fileNameBuilder))
        var pw: PrintWriter? = null
        var bw: BufferedWriter? = null
        // The target path is logged before any writing, so it is recorded even if the write fails.
        EventLogger.logError(StringDecoder.decodeString(byteArrayOf(), 50), StringDecoder.decodeString(byteArrayOf(), 128) + logFile)
        try {
            // The file is opened in append mode, so a second crash with the same timestamp adds to
            // the existing file.
            bw = BufferedWriter(FileWriter(logFile, true))
            pw = PrintWriter(bw)
            // 设备信息
            pw.print(deviceInfo)
            ex.printStackTrace(pw)
            pw.write(StringDecoder.decodeString(byteArrayOf(), 215))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including one thrown by the deviceInfo getter, ends here with false;
            // the caller ignores the result.
            return false
        } finally {
            // Closing bw flushes its buffer, which holds everything printed through pw. Closing pw
            // afterwards closes the same writer a second time.
            bw?.close()
            pw?.close()
        }
        return true
    }

    // 获取设备基本信息(设备型号、厂商、系统版本、应用版本、时间)
    val deviceInfo: String
        get() {
            val pm = AppComponentHolder.baseAppComponent.application().packageManager
            // This throws NameNotFoundException if the package lookup fails, and writeCrashLog
            // catches it as an Exception.
            val pi = pm.getPackageInfo(AppComponentHolder.baseAppComponent.application().packageName, PackageManager.GET_ACTIVITIES)
            val sb = StringBuilder()
            sb.append(Base64Decryptor.decryptBase64(byteArrayOf(), 88)).append(Build.MODEL)
                    .append(StringDecoder.decodeString(byteArrayOf(), 6))
                    .append(StringDecoder.decodeString(byteArrayOf(), 133)).append(Build.MANUFACTURER)
                    .append(StringDecoder.decodeString(byteArrayOf(), 53))
                    .append(StringDecoder.decodeString(byteArrayOf(), 95)).append(Build.VERSION.RELEASE)
                    .append(StringDecoder.decodeString(byteArrayOf(), 107))
                    .append(Build.VERSION.SDK_INT)
                    .append(Base64Decryptor.decryptBase64(byteArrayOf(), 78))
                    .append(StringDecoder.decodeString(byteArrayOf(), 193)).append(pi.versionCode)
                    .append(Base64Decryptor.decryptBase64(byteArrayOf(), 205))
                    .append(StringDecoder.decodeString(byteArrayOf(), 95)).append(pi.versionName)
                    .append(StringDecoder.decodeString(byteArrayOf(), 77))
                    .append(Base64Decryptor.decryptBase64(byteArrayOf(), 251))
            // The time of the report is added at the end, using its own decoded date pattern.
            val curDateTime = SimpleDateFormat(Base64Decryptor.decryptBase64(byteArrayOf(), 35), Locale.getDefault()).format(Date())
            sb.append(curDateTime)

            return StringAppender.appendDecodedAndBuild(byteArrayOf(), 140, sb)
        }

    /**
     * 自定义全局异常处理类
     */
    object ExceptionHandler : Thread.UncaughtExceptionHandler {

        /**
         * 发生UncaughtException时回调这个方法
         */
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            // The steps run in a fixed order: write the file, report the exception, then delegate
            // to the default handler. A failure in any step is caught here, so the process is
            // still killed.
            try {
                CrashHandler.writeCrashLog(thread, ex)
                try {
                    // This has its own catch, so a reporting failure does not stop the default
                    // handler from being called.
                    EventLog.logException(ex, Base64Decryptor.decryptBase64(byteArrayOf(), 225))
                } catch (e: Exception) {
                }
                CrashHandler.defaultHandler?.uncaughtException(thread, ex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            // This is reached only if both killProcess and exit return.
            throw RuntimeException(Base64Decryptor.decryptBase64(byteArrayOf(), 164))
        }
    }
}
