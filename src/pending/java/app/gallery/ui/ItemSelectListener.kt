/*
 * On a tag click, copies the tag's title and key to the host's owner, picks a label from the tag's
 * link and asks the owner to redisplay.
 */
package app.gallery.ui

import android.view.View
import app.model.tag.TagInfo
import app.security.crypto.Base64Decryptor
import app.core.base.ui.OnItemClickListener

class ItemSelectListener ( private val host : AlbumObserver ) : OnItemClickListener < TagInfo > { override fun onItemClick ( v : View , idx : Int , data : TagInfo ) {
    host.owner.itemTitle = data.title
    // Branch order matters: a link containing the first decoded text, matched case-sensitively,
    // wins even when hasLink is also true.
    val label = when {
        data.link.contains ( Base64Decryptor.decrypt ( byteArrayOf ( ) , 172 ) , false ) -> Base64Decryptor.decrypt ( byteArrayOf ( ) , 249 )
        data.hasLink ( ) -> Base64Decryptor.decrypt ( byteArrayOf ( ) , 228 )
        else -> Base64Decryptor.decrypt ( byteArrayOf ( ) , 2 )
     }
    host.owner.selectedLabel = label
    host.owner.selectedKey = data.key
    // Runs last, so the display update sees title, label and key set together.
    host.owner.updateDisplay ( )
 } }
