/*
 * Makes sure a resource file is present and current locally before passing a CacheConfig to the
 * next Interceptor2 link. intercept checks the internal-directory file and a stored version
 * record, then either calls startDownload or finishes with markDone. startDownload fetches
 * entry.name asynchronously with OkHttp into the external-directory file. Each response outcome
 * runs verifyCachedFile, which compares the file's hex digest with entry.path and then either
 * copies the file inside or deletes it and downloads again. taskInfo, taskWrapper and retryCount
 * are shared across these calls, so intercept must run first.
 */
package app.download.cache

import android.util.Log
import app.cache.config.CacheConfig
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as DecodedAppender
import app.storage.files.FileDirs
import app.storage.files.StorageHelper
import app.network.client.ApiClientHolder
import com.vellafen.api.db.JunkDatabase
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class CacheDownloader : Interceptor2 {
    
    /**
     * Checked before each request: requests go out while it is 0 through 5, and at 6 startDownload
     * gives up and calls markDone. Failures, response paths and digest mismatches all increment
     * it, so one bad response can use more than one step.
     */
    private var retryCount = 0
    /*
    1、判断本地是否已缓存资源；
    2、下载资源，新建本地文件，并指定路径
    3、开启输出流，调用url获取响应的body的输入流，然后将输入流数据复制到本地文件中。
     */
    private lateinit var taskInfo: CacheConfig
    /**
     * Saved by intercept so that markDone can proceed the chain later, including from OkHttp
     * callback threads.
     */
    private lateinit var taskWrapper: Interceptor2.Chain

    /**
     * Stores the request and chain before any branch, because markDone and startDownload both read
     * them. A disabled config or a null entry goes straight to markDone.
     */
    override fun intercept(chain: Interceptor2.Chain) {
        this.taskInfo = chain.request
        this.taskWrapper = chain

        if (taskInfo.enabled) {
            val entry = taskInfo.entry
            if (entry != null) {
                val localPath = FileDirs.getInternalDirectory()
                val localFile = File(localPath)

                // A missing, non-regular or unreadable internal file forces a download without
                // consulting the version record.
                if (!localFile.exists() ||
                    !localFile.isFile ||
                    !localFile.canRead()) {
                    startDownload()
                } else {
                    val version = entry.version
                    // With no record the stored version counts as 0, so an entry.version of 3
                    // against no record triggers a download.
                    val record = JunkDatabase.getDatabase().versionDao()
                        .queryByKey(KeyedByteDecoder.decryptKeyed(byteArrayOf(), 51))
                    val netVersion = record?.version ?: 0

                    val tag = Base64Decryptor.decryptBase64(byteArrayOf(), 127)
                    val builder = StringBuilder()
                    DecodedAppender.appendDecodedInt(byteArrayOf(), 188, builder, netVersion)
                    Log.d(tag, builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 94)).append(version).toString())

                    // Downloads only when the stored version is lower; with equal values, such as
                    // 4 against 4, the existing file is kept.
                    if (netVersion < version) {
                        startDownload()
                    } else {
                        Log.d(KeyedByteDecoder.decryptKeyed(byteArrayOf(), 248), Base64Decryptor.decryptBase64(byteArrayOf(), 216))
                        markDone()
                    }
                }
                return
            }
        }
        markDone()
    }

    /**
     * Sets active to true and proceeds the chain with the same config object.
     */
    fun markDone() {
        taskInfo.active = true
        taskWrapper.proceed(taskInfo)
    }

    fun startDownload() {
        val resource = taskInfo.entry
        val remoteUrl = resource?.name
        val localPath = FileDirs.getExternalDirectory()

        // Needs a non-empty entry.name as the URL and a retryCount of at most 5; otherwise it logs
        // the count and finishes without a new file.
        if (!remoteUrl.isNullOrEmpty() && retryCount <= 5) {
            val request = Request.Builder().url(remoteUrl!!).build()
            // When the client is null, call is null, so no request is sent and neither callback
            // runs.
            val call = ApiClientHolder.instance.client?.newCall(request)

            call?.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Removes any partial external file and recurses; the recursive call re-checks
                    // the retry limit.
                    retryCount++
                    StorageHelper.delete(localPath)
                    startDownload()
                }

                override fun onResponse(call: Call, response: Response) {
                    // Streams the body in 2048-byte chunks into the external-directory file,
                    // overwriting any earlier content.
                    val buf = ByteArray(2048)
                    var len = 0
                    var ins: InputStream? = null
                    var fos: FileOutputStream? = null
                    var ex: Exception? = null
                    try {
                        // The inner catch stores the exception in ex and starts another download
                        // at once. The outer catch sees only Throwables the inner one lets
                        // through; it closes the streams, verifies the file and rethrows.
                        try {
                            ins = response.body?.byteStream()
                            val file = File(localPath)
                            fos = FileOutputStream(file)
                            // A null body makes ins!! throw inside the try, so control lands in
                            // the inner catch.
                            while (ins!!.read(buf).also { len = it } != -1) {
                                fos.write(buf, 0, len)
                            }
                            fos.flush()
                        } catch (e: Exception) {
                            ex = e
                            retryCount++
                            StorageHelper.delete(localPath)
                            startDownload()
                            e.printStackTrace()
                        }
                    } catch (e: Throwable) {
                        Log.d(Base64Decryptor.decryptBase64(byteArrayOf(), 94), Base64Decryptor.decryptBase64(byteArrayOf(), 230) + remoteUrl)
                        retryCount++
                        ins?.close()
                        fos?.close()
                        verifyCachedFile()
                        throw e
                    }
                    // On both branches the streams are closed and verifyCachedFile decides, by
                    // digest, whether the file is kept.
                    if (ex == null) {
                        Log.d(Base64Decryptor.decryptBase64(byteArrayOf(), 45), Base64Decryptor.decryptBase64(byteArrayOf(), 174) + remoteUrl)
                        retryCount++
                        ins!!.close()
                        fos!!.close()
                        verifyCachedFile()
                    } else {
                        Log.d(KeyedByteDecoder.decryptKeyed(byteArrayOf(), 76), KeyedByteDecoder.decryptKeyed(byteArrayOf(), 204) + remoteUrl)
                        retryCount++
                        ins?.close()
                        fos?.close()
                        verifyCachedFile()
                    }
                }

            })
        } else {
            Log.d(Base64Decryptor.decryptBase64(byteArrayOf(), 4), KeyedByteDecoder.decryptKeyed(byteArrayOf(), 113) + retryCount)
            markDone()
        }
    }

    // 校验下载文件的摘要，一致则复制到缓存目录，否则删除并重新下载
    private fun verifyCachedFile() {
        // entry.path holds the expected hex digest. A null or empty path always counts as a
        // mismatch, and so does the empty string returned when hashing fails.
        val file = FileDirs.getExternalDirectory()
        val hashCode = CacheDownloader.constructHashCode(file)
        val path: String? = taskInfo.entry?.path
        if (path.isNullOrEmpty() || hashCode != path) {
            val tag = KeyedByteDecoder.decryptKeyed(byteArrayOf(), 226)
            val builder = StringBuilder()
            DecodedAppender.appendDecodedString(byteArrayOf(), 37, builder, path)
            Log.d(tag, builder.append(KeyedByteDecoder.decryptKeyed(byteArrayOf(), 90)).append(hashCode).toString())
            retryCount++
            StorageHelper.delete(file)
            startDownload()
        } else {
            // A matching file is copied in 1024-byte chunks to the internal-directory path, which
            // is the path intercept checks on the next run.
            val destPath = FileDirs.getInternalDirectory()
            try {
                val oldFile = File(file)
                if (oldFile.exists() && oldFile.isFile && oldFile.canRead()) {
                    val fis = FileInputStream(file)
                    val fos = FileOutputStream(destPath)
                    val buffer = ByteArray(1024)
                    var byteRead: Int = 0
                    while (-1 != fis.read(buffer).also { byteRead = it }) { //读取旧文件
                        fos.write(buffer, 0, byteRead)
                    }
                    fis.close()
                    fos.flush()
                    fos.close()
                }
            } catch (ex: Exception){

            }
            // Exceptions during the copy are swallowed. The external file is then deleted and the
            // chain proceeds whether or not the copy completed.
            StorageHelper.delete(file)
            markDone()
        }
    }

    companion object {
        init {
            // Runs one decode call when the companion is first loaded; its result is discarded.
            Base64Decryptor.decryptBase64(byteArrayOf(), 144)
        }

        // 计算文件的摘要并以十六进制字符串返回
        private fun constructHashCode(targetPath: String): String {
            // Any open, algorithm or read error is caught and leaves the builder empty, so the
            // caller receives an empty string.
            var sb = StringBuilder()
            try {
                val fis = FileInputStream(File(targetPath))
                val md = MessageDigest.getInstance(Base64Decryptor.decryptBase64(byteArrayOf(), 99))
                // The file is read in 10240-byte blocks, so large files are never loaded whole.
                val dataBytes = ByteArray(1024 * 10)

                while (true) {
                    val nread = fis.read(dataBytes)
                    if (nread == -1) {
                        break
                    }
                    md.update(dataBytes, 0, nread)
                }

                val mdbytes = md.digest()

                for (i in mdbytes.indices) {
                    // Masking with 0xFF keeps negative bytes positive. For example, byte 0x0A
                    // becomes "a" and is padded to "0a", so every byte yields exactly two hex
                    // digits.
                    var temp = Integer.toHexString(0xFF and mdbytes[i].toInt())
                    if (temp.length == 1) {
                        temp = "0$temp"
                    }
                    sb.append(temp)
                }

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return sb.toString()
        }
    }
}
