package app.ads.view.click

import android.view.View

/** A click listener that takes one click per half second (app.network.connectivity.setOnDebouncedClick). */
fun View.setOnDebouncedClick(block: (View) -> Unit) = app.network.connectivity.setOnDebouncedClick(this, block)

/** The same for a click listener (app.network.connectivity.setOnDebouncedClickListener). */
fun View.setOnDebouncedClickListener(listener: View.OnClickListener) = app.network.connectivity.setOnDebouncedClickListener(this, listener)
