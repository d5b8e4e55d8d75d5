/*
 * Saves the currently shown gallery image as a JPEG and closes the gallery, but only while the
 * magnifier state flag is set; otherwise the click just closes it. The visible photo is captured
 * from the view's drawing cache and written to a timestamped file in the host's save directory. A
 * broadcast then announces the file. The item's stored tag is removed, and the flag is cleared
 * before finishing.
 */
package app.magnifier.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.R
import app.security.crypto.StringDecoder
import app.core.data.util.tag.TagStore
import app.gallery.holder.GalleryViewHolder
import app.gallery.preview.GalleryDragHost
import app.magnifier.state.MagnifierState
import com.github.chrisbanes.photoview.PhotoView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import app.security.crypto.StringDecoder as StringCipher

class BiAction(val mAct: GalleryDragHost) : View.OnClickListener {
    override fun onClick(view: View) {
        if (MagnifierState.initialized) {
            val viewHolder: GalleryViewHolder = mAct.requireBinding() as GalleryViewHolder
            val imageView = viewHolder.recyclerView.getChildAt(mAct.currentPosition).findViewById<PhotoView>(R.id.photo)

            // The drawing cache is enabled only long enough to read and copy the view's rendered
            // bitmap, so the saved image is what the view currently displays.
            imageView.isDrawingCacheEnabled = true
            val viewBitmap = imageView.drawingCache
            val edited = Bitmap.createBitmap(viewBitmap)
            imageView.isDrawingCacheEnabled = false

            //save your bitmap
            val dateFormat = StringCipher.decrypt(byteArrayOf(), 141)
            val extension = StringCipher.decrypt(byteArrayOf(), 246)
            // The name is the current time, formatted with the decoded pattern under Locale.US,
            // followed by the decoded extension.
            val fileToSave = File(
                mAct.saveDir,
                SimpleDateFormat(dateFormat, Locale.US).format(System.currentTimeMillis()) + extension
            )
            val out: FileOutputStream?
            try {
                out = FileOutputStream(fileToSave)
                // Quality 100 is the highest JPEG setting.
                edited.compress(Bitmap.CompressFormat.JPEG, 100, out)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // This still runs when the write above failed, because those errors are only printed.
            val intent =
                Intent(StringDecoder.decode(byteArrayOf(), 172))
            val uri = Uri.fromFile(fileToSave)
            intent.data = uri
            mAct.sendBroadcast(intent)
            val imgName = mAct.items[mAct.currentPosition].label
            TagStore.delete(imgName)
            // Once cleared, later clicks skip saving and only finish.
            MagnifierState.initialized = false
            mAct.finish()
        } else {
            mAct.finish()
        }
    }
}
