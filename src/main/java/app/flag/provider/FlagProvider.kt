/*
 * Contract for reading and writing a boolean flag through a Context.
 */
package app.flag.provider

import android.content.Context

interface FlagProvider {
    fun isEnabled(ctx: Context): Boolean
    fun setEnabled(ctx: Context, enabled: Boolean): Boolean
}
