package app.gallery.ui

import org.greenrobot.eventbus.EventBus
import app.gallery.common.BooleanFlag
import app.model.tag.TagRecord
import app.player.dialog.RecycledConfirmFragment
import app.gallery.recycle.RecycledItemStore

class DeleteAction ( private val files : List < TagRecord > ) : RecycledConfirmFragment . RecycledConfirmListener { override fun confirm ( ) { }
                                                                                                                 override fun delete ( ) {
                                                                                                                     RecycledItemStore.getInstance ( ) . applyItems ( files, true )
                                                                                                                     EventBus.getDefault ( ) . post ( BooleanFlag ( true ) )
                                                                                                                  } }
