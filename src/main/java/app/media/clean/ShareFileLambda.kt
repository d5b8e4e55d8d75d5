/*
 * Opens a file path in an external app. It first records an event whose name depends on
 * selectedIndex (2, 4 or any other value). It then looks up a MIME type from the extension text
 * and builds an intent carrying the file URI. If no type is found, if no handler outside this app
 * exists, or if launching throws, a toast is posted instead.
 */
package app.media.clean

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.analytics.EventTracker
import app.fileuri.substringAfter
import app.fileuri.toUri
import app.security.crypto.Base64Decryptor
import app.ui.toast.ToastUtil
import java.io.File

/**
 * 按扩展名解析文件的 MIME 类型，并交给能处理它的外部应用打开
 */
class ShareFileLambda(private val fragment: DocumentSortFragment) : (String) -> Unit {

    override fun invoke(file: String) {
        val sortViewModel = fragment.viewModel
        val eventName = when (sortViewModel.selectedIndex) {
            2 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 190)
            4 -> o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 41)
            else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
        }
        EventTracker.recordError(Base64Decryptor.decryptBase64(byteArrayOf(), 7), eventName)

        val activity = fragment.requireActivity()
        val filepath = file.substringAfter()
        // substring(1) drops the first character of filepath, so an empty filepath throws
        // StringIndexOutOfBoundsException here.
        val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filepath.substring(1))

        val intent = Intent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 26))
        val fileUri = File(file).toUri()
        val mimeType = mimeTypeFromExtension ?: ""

        // An empty MIME type is treated like an unknown one, so the intent is never sent with a
        // blank type.
        if (mimeTypeFromExtension == null || mimeTypeFromExtension.isEmpty()) {
            ToastUtil.postToast(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 142))
            return
        }

        // One specific MIME type gets only the data URI plus a boolean extra and no explicit type;
        // every other type is set together with the URI.
        if (o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 132) == mimeType) {
            intent.data = fileUri
            intent.putExtra(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 122), true)
        } else {
            intent.setDataAndType(fileUri, mimeType)
        }

        // The value 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
        // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the receiving app can access the URI.
        intent.addFlags(3)
        try {
            val queryIntentActivities = activity.packageManager.queryIntentActivities(intent, 0)
            // The intent launches only if some handler exists and that handler is not solely this
            // app. For example, a single match with our own packageName goes to the toast, while
            // two matches always launch.
            if (queryIntentActivities.isNotEmpty() && (queryIntentActivities.size != 1 || activity.applicationInfo.packageName != queryIntentActivities[0].activityInfo.packageName)) {
                activity.startActivity(intent)
            } else {
                ToastUtil.postToast(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 153))
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtil.postToast(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 89))
        } catch (e: SecurityException) {
            ToastUtil.postToast(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 108))
        } catch (e: RuntimeException) {
            ToastUtil.postToast(Base64Decryptor.decryptBase64(byteArrayOf(), 128))
        }
    }
}
