package app.gallery.ui

import android.view.View
import app.drawing.shape.storage.EventReporter
import app.gallery.data.entity.MediaItem
import app.player.dialog.RecycledConfirmFragment
import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import trash.media.list.RecycleBinActivity

class ListOpenClickListener(private val activity: RecycleBinActivity) : View.OnClickListener {
  public override fun onClick(view: View?) {
    val recycledItems: List<MediaItem> = activity.pickItemsByType()
    EventReporter.logEvent(ooO0o0oO.oo000oo0(byteArrayOf(), 31))
    val items = ArrayList<MediaItem>()
    items.addAll(recycledItems)
    val fragment = RecycledConfirmFragment()
    fragment.updateItems(items, ooO0o0oO.oo000oo0(byteArrayOf(), 206))
    fragment.setListener(RecycledConfirmListener(items))
    fragment.showDialog(
      activity.supportFragmentManager, Base64Decryptor.decryptBase64(byteArrayOf(), 120)
    )
  }
}
