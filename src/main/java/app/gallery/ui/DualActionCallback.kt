/*
 * Adapts the recycled-item confirm dialog's two choices to two lambdas, so callers supply behavior
 * without subclassing the listener.
 */
package app.gallery.ui

import app.player.dialog.RecycledConfirmFragment

/**
 * The names cross over: confirm runs onRestore, while delete runs onDelete.
 */
class DualActionCallback ( private val onDelete : () -> Unit , private val onRestore : () -> Unit ) : RecycledConfirmFragment . RecycledConfirmListener { override fun confirm ( ) { onRestore.invoke ( ) }
                                                                                                                                                                           override fun delete ( ) { onDelete.invoke ( ) } }
