/*
 * Refreshes the preview screen's index and size labels from the host's items and currentIndex, so
 * it should be called after either of them changes.
 */
package app.gallery.ui

import pp.k.gallery.GalleryPreviewActivity
import app.security.crypto.StringDecoder as SpanHelper
import app.util.SizeFormatter

class PageIndicatorUpdater ( private val host : GalleryPreviewActivity ) { fun update ( ) {
    val list = host.items
    // A null or empty list leaves both labels as they were.
    if ( list == null || list . isEmpty ( ) ) { return }
    val bindingRef = GalleryPreviewActivity.getBinding(host)
    val count = list.size
    // With currentIndex 2 and 5 items, the text ends in 3/5 after the decoded prefix.
    bindingRef.indexText.text = SpanHelper.forText ( byteArrayOf ( ) , 253 , bindingRef.indexText ) . append ( host.currentIndex + 1 ) . append ( '/' ) . append ( count ) . toString ( )
    // The size label changes only when the current item's size is non-null; value and unit are
    // formatted separately and joined.
    list [ host.currentIndex ]  . size?.let { sizeStr ->
        GalleryPreviewActivity.getBinding(host).sizeText.text = SizeFormatter.formatValue ( sizeStr.toLong ( ) ) + SizeFormatter.formatUnit ( sizeStr.toLong ( ) )
     }
 } }
