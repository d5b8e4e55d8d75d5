package app.library.ui.base.util.size

import android.view.ViewGroup

/** The size the reward dialogs' windows take unless a dialog gives its own: the whole screen. */
object DialogDimensions {
    fun width(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    fun height(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
