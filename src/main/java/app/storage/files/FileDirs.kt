/*
 * Builds directory paths from StorageHelper's storage path and the package name, creating each
 * directory when absent before returning it. Both methods join the base, a separator and the
 * package name with decoded segments through StringDecoder's builder helpers.
 */
package app.storage.files

import app.config.AppBootstrap
import app.security.crypto.StringDecoder as TextBuilders
import app.security.crypto.StringDecoder
import java.io.File

/**
 * 文件目录工具。
 *
 * 提供基于基础目录与包名的存储目录路径获取，
 * 并在目录不存在时自动创建。
 */
object FileDirs {

    init {
        StringDecoder.decode(byteArrayOf(), 254)
    }

    /** 基础目录 + 包名下的子目录，不存在时创建 */
    fun getExternalDirectory(): String {
        val pkg = AppBootstrap.packageName()
        val base = StorageHelper.getStoragePath()
        // An empty base gives an empty path here, so no package folder is part of it.
        val path = if (base.isNotEmpty()) TextBuilders.concatDecoded(
            byteArrayOf(), 59,
            TextBuilders.builderOf(base).append(File.separatorChar).append(pkg).append(File.separatorChar)
        ) else ""
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
        // The returned string adds one more decoded segment to the path that was created.
        return TextBuilders.concatDecoded(byteArrayOf(), 23, TextBuilders.builderOf(path))
    }

    /** 基础目录 + 包名下的子目录，不存在时创建 */
    fun getInternalDirectory(): String {
        val pkg = AppBootstrap.packageName()
        val base = StorageHelper.getStoragePath()
        val path = TextBuilders.appendDecoded(
            byteArrayOf(), 131,
            TextBuilders.builderOf(
                if (base.isNotEmpty()) TextBuilders.builderOf(base).append(File.separatorChar).append(pkg).toString() else ""
            )
        )
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
        return TextBuilders.concatDecoded(byteArrayOf(), 88, TextBuilders.builderOf(path))
    }
}
