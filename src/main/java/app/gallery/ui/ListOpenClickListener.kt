/*
 * Handles a click in the recycle-bin activity by copying the items from pickItemsByType into a new
 * list, logging an event, and showing a RecycledConfirmFragment whose listener is a DeleteAction
 * built over that same list.
 */
package app.gallery.ui

import android.view.View
import app.drawing.shape.storage.EventReporter
import app.gallery.data.entity.MediaItem
import app.player.dialog.RecycledConfirmFragment
import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import al.bzz.fb.RecycledActivity as RecycleBinActivity
import al.bzz.fb.RecycledActivity.Companion.pickItemsByType
import app.gallery.ui.DeleteAction as RecycledConfirmListener

class ListOpenClickListener(private val activity: RecycleBinActivity) : View.OnClickListener {
  public override fun onClick(view: View?) {
    val recycledItems: List<MediaItem> = activity.pickItemsByType()
    EventReporter.logEvent(ooO0o0oO.oo000oo0(byteArrayOf(), 31))
    // This one ArrayList instance goes to both the fragment and its listener, so both work on the
    // same items.
    val items = ArrayList<MediaItem>()
    items.addAll(recycledItems)
    val fragment = RecycledConfirmFragment()
    fragment.updateItems(items, ooO0o0oO.oo000oo0(byteArrayOf(), 206))
    fragment.listener = RecycledConfirmListener(items)
    fragment.show(
      activity.supportFragmentManager, Base64Decryptor.decryptBase64(byteArrayOf(), 120)
    )
  }
}
