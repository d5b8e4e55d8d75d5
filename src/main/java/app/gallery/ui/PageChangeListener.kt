/*
 * Keeps the tab host's type in step with the selected page: each selection decodes a label and
 * writes it to pager.type, while scroll callbacks are ignored.
 */
package app.gallery.ui

import androidx.viewpager.widget.ViewPager
import al.bzz.fb.RecycledActivity as GalleryTabHost
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class PageChangeListener ( private val pager : GalleryTabHost ) : ViewPager.OnPageChangeListener { override fun onPageSelected ( position : Int ) {
    // Position 0 uses Base64Decryptor with key 149; every other position, such as 1 or 2, uses the
    // other decoder with key 30.
    val typeLabel = if ( position == 0 ) { Base64Decryptor.decrypt ( byteArrayOf ( ) , 149 ) } else { KeyedByteDecoder.decode ( byteArrayOf ( ) , 30 ) }
    pager.type = typeLabel
 }
                                                                                         override fun onPageScrollStateChanged ( state : Int ) { }
                                                                                         override fun onPageScrolled ( position : Int , offset : Float , offsetPixels : Int ) { } }
