/*
 * Pairs an integer type tag with a mutable menu item payload.
 */
package app.clean.model

import app.media.download.MenuItem

data class TypedItem(var type: Int, var payload: MenuItem)
