/*
 * Moves a media entry into the app's recycle area. execute copies the file named by the request's
 * TagRecord label to a path from Saver, and only after a successful copy calls deleteRecord to
 * remove the MediaStore row. deleteRecord reports a RemoveStatus through a lambda; execute turns
 * REMOVED into a MediaItem stored through RecycledRepository. For REJECT_BY_PERMISSION it forwards
 * the status and removes the local file. The optional constructor callback receives the final
 * status.
 */
package app.gallery.job.recycled

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import app.context.AppContext
import app.gallery.data.entity.MediaItem
import app.gallery.recycle.Job
import app.gallery.saver.Saver
import app.media.store.MediaStoreHelper
import app.media.store.VideoFileInserter
import app.model.tag.TagRecord
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringDecryptor
import app.log.EventLog
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import gallery.viewmodel.RecycledRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies a media file into the recycle folder, then removes it from the MediaStore.
 */
class MediaRemover(private val request: Job.Holder, val context: Context,
                   private val callback: ((RemoveStatus) -> Unit)?) : Job {
  companion object {
    init {
      // Runs one decrypt call when the class is first loaded; its result is discarded.
      StringDecryptor.decrypt(byteArrayOf(), 144)
    }
  }

  /**
   * Images (hasDomain true) and videos use separate content URIs, each built by appending the
   * record id. A null id throws, and an empty or null label returns without calling the callback.
   */
  fun deleteRecord(o: TagRecord, callback: ((RemoveStatus) -> Unit)) {
    if (o.hasDomain()) {   //图片
      val imageWriter = MediaStoreHelper()
      if (!o.label.isNullOrEmpty()) {
        val appCon: Context = context.applicationContext
        val resolver = appCon.contentResolver
        val uri =
          ContentUris.withAppendedId(imageWriter.getImageUri(), o.id!!)
        try {
          resolver.delete(uri, null, null)
          Log.d(StringDecryptor.decrypt(byteArrayOf(), 196), StringDecryptor.decrypt(byteArrayOf(), 160) + o.label)
        } catch (e: Exception) {
          // On Android 10+ with an Activity context, a RecoverableSecurityException launches the
          // system consent sender with request code 100 and the label in the extras, then reports
          // REJECT_BY_PERMISSION. Other failures in this image branch report nothing.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException && context is Activity) {
            val extras = Bundle()
            extras.putString(StringDecryptor.decrypt(byteArrayOf(), 155), o.label)
            val intentSender = e.userAction.actionIntent.intentSender
            context.startIntentSenderForResult(
              intentSender, 100, null, 0, 0, 0, extras
            )
            callback(RemoveStatus.REJECT_BY_PERMISSION)
          }
          Log.d(StringDecryptor.decrypt(byteArrayOf(), 72), Base64Decryptor.decrypt(byteArrayOf(), 213) + o.label)
          return
        }
        // Reached only when delete returned without throwing.
        callback(RemoveStatus.REMOVED)
      }
    } else {    // 视频
      val videoWriter = VideoFileInserter()
      if (!o.label.isNullOrEmpty()) {
        val resolver = context.contentResolver
        val uri = ContentUris.withAppendedId(videoWriter.getVideoUri(), o.id!!)
        try {
          resolver.delete(uri, null, null)
          Log.d(StringDecryptor.decrypt(byteArrayOf(), 139), Base64Decryptor.decrypt(byteArrayOf(), 150) + o.label)
        } catch (e: Exception) {
          // Unlike the image branch, the Activity check is nested. A recoverable exception without
          // an Activity reports nothing.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
            if (context is Activity) {
              val intentSender = e.userAction.actionIntent.intentSender
              context.startIntentSenderForResult(
                intentSender, 100, null, 0, 0, 0, null
              )
              callback(RemoveStatus.REJECT_BY_PERMISSION)
            }
          } else //Android 10 以下或其他异常、直接告诉视图已清除
            callback(RemoveStatus.REMOVED)
          Log.d(Base64Decryptor.decrypt(byteArrayOf(), 218), StringDecryptor.decrypt(byteArrayOf(), 162) + o.label)
          return
        }
        callback(RemoveStatus.REMOVED)
      }
    }
  }

  /**
   * Returns true in every case, whatever the copy or delete outcome.
   */
  override fun execute(): Boolean {
    Log.d(Base64Decryptor.decrypt(byteArrayOf(), 25), Base64Decryptor.decrypt(byteArrayOf(), 217))
    if (request.value is TagRecord) {
      val o = request.value as TagRecord
      o.label?.let {
        // A null target path ends the job without copying or deleting.
        val mediaPath = Saver.saveImageToMediaPath(AppContext.getContext(), it)
        mediaPath?.let { targetPath ->
          Log.d(Base64Decryptor.decrypt(byteArrayOf(), 212), StringDecryptor.decrypt(byteArrayOf(), 172) + targetPath)
          var copyResult = false
          try {
            val sourceFile = File(it)
            // Missing, non-regular or unreadable sources leave copyResult false, so nothing is
            // deleted.
            if (sourceFile.exists() && sourceFile.isFile && sourceFile.canRead()) {
              val inputStream = FileInputStream(it)
              val fs = FileOutputStream(targetPath)
              var byteCount = 0
              val buffer = ByteArray(1024) // byte的数组

              // read returns the byte count, or -1 at end of stream. Only that many bytes are
              // written. For example, a 2500-byte file is written as 1024, 1024 and 452.
              while (-1 != inputStream.read(buffer).also { read ->
                  byteCount = read
                }) {
                fs.write(buffer, 0, byteCount)

              }
              inputStream.close()
              fs.flush()
              fs.close()
              copyResult = true
            }
          } catch (e: Exception) {
            Log.d(StringDecryptor.decrypt(byteArrayOf(), 236), Base64Decryptor.decrypt(byteArrayOf(), 77) + e.message)
          }
          Log.d(Base64Decryptor.decrypt(byteArrayOf(), 239), StringDecryptor.decrypt(byteArrayOf(), 159) + copyResult)
          // Deletion happens only after the copy finished, so a failed copy keeps the original in
          // the MediaStore.
          if (copyResult) {
            deleteRecord(o) {
              when (it) {
                RemoveStatus.REMOVED -> {
                  // Images map to one label and URL-backed records to another. Anything else
                  // stores a null displayName.
                  val type = if (o.hasDomain()) StringDecryptor.decrypt(byteArrayOf(), 244)
                  else if (o.hasUrl()) Base64Decryptor.decrypt(byteArrayOf(), 93) else null
                  // size receives the current time in milliseconds, and deletedAt comes from the
                  // record's timestamp.
                  val item =  MediaItem(
                    mediaId = o.id!!,
                    path = targetPath,
                    deletedAt = o.timestamp,
                    displayName = type,
                    size = System.currentTimeMillis()
                  )
                  val dao = GalleryDataBase.database.value.galleryDao()
                  val repo = RecycledRepository(dao)
                  repo.insert(item)
                  callback?.invoke(it)
                }
                // The status is forwarded before the file at the label path is removed, using
                // deleteRecursively when the path is not a regular file. Failures are only logged
                // to EventLog.
                RemoveStatus.REJECT_BY_PERMISSION -> {
                  callback?.invoke(it)
                  o.label?.let {
                    val file = File(it)
                    if (file.isFile) {
                      try {
                        file.delete()
                      } catch (e: Exception) {
                        EventLog.log("FileUtils deleteFile failed,file=${it}")
                      }

                    } else {
                      try {
                        file.deleteRecursively()
                      } catch (e: IOException) {
                        EventLog.log("FileUtils deleteFile-dir failed,file=${it}")
                      }

                    }
                  }

                }
              }
            }
          }
        }
      }
    }
    return true
  }
}
