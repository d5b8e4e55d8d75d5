/*
 * Assembles JunkCleaner instances from fixed lists of scan tasks. Each builder collects four
 * tasks, copies them into the list passed as junkFiles, sets the limit from the full flag and
 * attaches the optional callback. The two builders differ in their task set and limits: 64 or 4
 * for newClient, 32 or 2 for newSmallClient. Both provider functions return a fresh
 * PackageScanTask on each call.
 */
package app.scan

import app.cache.sync.DirectoryScanTask
import app.cache.sync.FileScanner
import app.cache.sync.MediaListTask
import app.cache.sync.RecordLoader
import app.cache.sync.StorageFileProvider
import app.cache.sync.StorageScanner
import app.junk.clean.JunkCleaner
import app.packagescan.task.PackageScanTask
import app.scan.task.ScanTask
import app.security.crypto.Base64Decryptor.decryptBase64
import app.security.crypto.StringDecoder as KeyedByteDecoder

object ClientFactory {

    // 建立清理客戶端
    fun newClient(callback: JunkCleaner.CleanCallback?=null,full: Boolean=false): JunkCleaner {
        val tasks = ArrayList<ScanTask>()
        val depth = if (full) 64 else 4

        // 組裝掃描任務
        val lightTasks = ArrayList<ScanTask>()

        this.createSecondaryKeyProvider()
        lightTasks.add(this.createKeyProvider())
        lightTasks.add(RecordLoader())
        lightTasks.add(FileScanner())
        lightTasks.add(StorageFileProvider())

        // 將任務加入最終的執行清單
        tasks.addAll(lightTasks)

        // 設定參數並建立清理器
        val param = JunkCleaner.CleanParams()
        param.limit = depth
        param.junkFiles = tasks
        param.callback = callback

        // The task list keeps insertion order: key provider, RecordLoader, FileScanner,
        // StorageFileProvider.
        return JunkCleaner(param)
    }

    // 建立較小的清理客戶端
    fun newSmallClient(callback: JunkCleaner.CleanCallback?=null,full: Boolean=false): JunkCleaner {
        val tasks = ArrayList<ScanTask>()
        val depth = if (full) 32 else 2

        val lightTasks = ArrayList<ScanTask>()

        this.createSecondaryKeyProvider()
        lightTasks.add(this.createSecondaryKeyProvider())
        lightTasks.add(MediaListTask())
        lightTasks.add(DirectoryScanTask())
        lightTasks.add(StorageScanner())

        tasks.addAll(lightTasks)

        val param = JunkCleaner.CleanParams()
        param.limit = depth
        param.junkFiles = tasks
        param.callback = callback

        return JunkCleaner(param)
    }

    /**
     * Each call creates a new task, so the two builders never share a PackageScanTask instance.
     */
    public fun createKeyProvider(): ScanTask{
        return PackageScanTask(decryptBase64(byteArrayOf(), 24), decryptBase64(byteArrayOf(), 140))
    }

    public fun createSecondaryKeyProvider(): ScanTask{
        return PackageScanTask(KeyedByteDecoder.decode(byteArrayOf(), 191), decryptBase64(byteArrayOf(), 31))
    }

}
