package app.cache.sync

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.di.component.AppComponentHolder
import app.media.download.Caption
import app.media.download.FileRecord
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.scan.task.ScanTask
import app.storage.files.StorageHelper
import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.Base64Decryptor
import io.reactivex.rxjava3.functions.Consumer
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import java.io.File

class StorageFileProvider : ScanTask() {

    fun listTreeFiles(): List<FileRecord> {
        val result = mutableListOf<FileRecord>()
        val sp = AppComponentHolder.baseAppComponent.application().getSharedPreferences(ooO0o0oO.oo000oo0(byteArrayOf(), 19), Context.MODE_PRIVATE)
        val folder = Uri.parse(sp.getString(ooO0o0oO.oo000oo0(byteArrayOf(), 168), ""))
        val selectFolder = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), folder)?.uri ?: return emptyList()
        val trees = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), selectFolder)!!.listFiles()
        for (tree in trees) {
            if (tree.isDirectory && DocumentsContract.getDocumentId(tree.uri) == "${Base64Decryptor.decryptBase64(byteArrayOf(), 191)}${ooO0o0oO.oo000oo0(byteArrayOf(), 65)}") {
                walkTree(tree.uri) { mediaItem ->
                    result.add(mediaItem)
                }
            }
        }
        return result
    }

    /**
     * Recurses into sub-folders; files of a folder with the matching document id are reported to [action].
     */
    fun walkTree(tree: Uri, action: Consumer<FileRecord>) {
        val folders = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), tree)!!.listFiles()
        for (folder in folders) {
            if (folder.isDirectory) {
                if (DocumentsContract.getDocumentId(folder.uri) == "${Base64Decryptor.decryptBase64(byteArrayOf(), 191)}${Base64Decryptor.decryptBase64(byteArrayOf(), 26)}") {
                    val childTree = DocumentFile.fromTreeUri(AppComponentHolder.baseAppComponent.application(), folder.uri)!!.listFiles()
                    for (file in childTree) {
                        if (file.isFile) {
                            val mimeType = file.name?.substring(folder.name!!.indexOf(Base64Decryptor.decryptBase64(byteArrayOf(), 191)) + 1) ?: ""
                            action.accept(
                                FileRecord(
                                    fileId = file.lastModified(),
                                    checksum = "",
                                    fileSize = file.length(),
                                    fileName = file.name!!,
                                    mimeType = mimeType,
                                    contentUri = file.uri
                                )
                            )
                        }
                    }
                } else {
                    walkTree(folder.uri, action)
                }
            }
        }
    }

    fun listLegacyFiles(): List<FileRecord>? {
        val result = mutableListOf<FileRecord>()
        val path = SpanHelper.decodeWith(byteArrayOf(), 58, SpanHelper.buildPath(StorageHelper.getExternalPath()))
        val cacheDirectory = File(path).takeIf { it.exists() } ?: return null
        for (file in cacheDirectory.listFiles() ?: emptyArray()) {
            val mimeType = file.name.substring(file.name.indexOf(Base64Decryptor.decryptBase64(byteArrayOf(), 84)) + 1)
            result.add(
                FileRecord(
                    fileId = file.lastModified(),
                    checksum = SpanHelper.appendSeparator(path, '/').append(file.name).toString(),
                    fileSize = file.length(),
                    mimeType = mimeType,
                    fileName = file.name
                )
            )
        }
        return result
    }

    override fun execute(action: Consumer<MenuItem>): Boolean {
        val menuItem = MenuItem(
            type = 4,
            title = ooO0o0oO.oo000oo0(byteArrayOf(), 91),
            summary = Base64Decryptor.decryptBase64(byteArrayOf(), 26),
            null,
            caption = Caption(ooO0o0oO.oo000oo0(byteArrayOf(), 96), Base64Decryptor.decryptBase64(byteArrayOf(), 194))
        )
        try {
            val cacheList = mutableListOf<FileRecord>()
            // Android 11+ reads through the stored document tree, older versions read the directory directly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) cacheList.addAll(listTreeFiles()) else listLegacyFiles()?.let { cacheList.addAll(it) }
            var timestamp = 0L
            val cache = cacheList.map { fileRecord ->
                timestamp += fileRecord.fileSize
                MediaItem(
                    index = 0,
                    progress = 100,
                    mimeType = fileRecord.mimeType,
                    contentUri = fileRecord.contentUri,
                    path = fileRecord.checksum,
                    lastModified = fileRecord.fileSize,
                    album = fileRecord.fileName
                )
            }
            menuItem.timestamp = timestamp
            menuItem.children = cache
        } catch (e: Exception) {
            return false
        }
        action.accept(menuItem)
        return true
    }

    override fun validate(item: MenuItem): Boolean {
        return true
    }

    override fun release() {

    }
}
