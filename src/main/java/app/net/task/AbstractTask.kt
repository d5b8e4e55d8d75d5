/*
 * Gives file-loading tasks two atomic run-state flags, starting as running and not stopped, plus a
 * helper that builds MediaItem records. stop clears running, sets stopped, and logs before and
 * after, appending both flag values to the second message.
 */
package app.net.task

import android.net.Uri
import app.base.core.util.log.log
import app.media.download.MediaItem
import app.storage.files.DirectoryKey
import app.security.crypto.Base64Decryptor
import java.util.concurrent.atomic.AtomicBoolean
import app.security.crypto.StringDecoder as KeyedByteDecoder

abstract class AbstractTask : FileLoader {
    val running = AtomicBoolean(true)
    val stopped = AtomicBoolean(false)

    fun createRequest(
        id: Int, code: Int, source: String,
        ogTitle: String? = "", uuid: String? = "", ext: String,
        fileBytes: Long, batchId: Uri? = null
    ): MediaItem {
        // Parameters land under other names: source becomes title, id index, code progress, ext
        // path, fileBytes lastModified and batchId contentUri. A null ogTitle or uuid gives an
        // empty artist or album, and size is always 0.
        return MediaItem(
            title = source, index = id, progress = code,
            album = uuid?: "",
            artist = ogTitle?: "",
            size = 0, lastModified = fileBytes, path = ext,
            contentUri = batchId
        )
    }

    override fun stop() {
        val instance = DirectoryKey.instance
        instance.log(KeyedByteDecoder.decode(byteArrayOf(), 29), Base64Decryptor.decryptBase64(byteArrayOf(), 6))
        running.set(false)
        stopped.set(true)

        instance.log(
            KeyedByteDecoder.decode(byteArrayOf(), 108),
            Base64Decryptor.decryptBase64(byteArrayOf(), 116) + running.get()
                    + Base64Decryptor.decryptBase64(byteArrayOf(), 76) + stopped.get()
        )
    }

}
