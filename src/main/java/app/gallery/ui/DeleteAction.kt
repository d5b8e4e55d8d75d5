/*
 * Listens to the recycled-item confirm dialog. On its delete choice it hands the captured media
 * items to RecycledItemStore and posts a BooleanFlag over EventBus. The confirm choice does
 * nothing.
 */
package app.gallery.ui

import org.greenrobot.eventbus.EventBus
import app.gallery.common.BooleanFlag
import app.gallery.data.entity.MediaItem
import app.player.dialog.RecycledConfirmFragment
import app.gallery.recycle.RecycledItemStore

class DeleteAction ( private val files : List < MediaItem > ) : RecycledConfirmFragment . RecycledConfirmListener { override fun confirm ( ) { }
                                                                                                                 override fun delete ( ) {
                                                                                                                     // The store call comes before the post, so
                                                                                                                     // subscribers are notified only after applyItems has
                                                                                                                     // returned.
                                                                                                                     RecycledItemStore.instance . applyItems ( files, true )
                                                                                                                     EventBus.getDefault ( ) . post ( BooleanFlag ( true ) )
                                                                                                                  } }
