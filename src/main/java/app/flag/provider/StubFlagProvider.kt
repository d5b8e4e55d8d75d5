/*
 * No-op FlagProvider that always reports disabled and every write as failed.
 */
package app.flag.provider

import android.content.Context

class StubFlagProvider : FlagProvider {
    override fun isEnabled(ctx: Context): Boolean = false
    override fun setEnabled(ctx: Context, enabled: Boolean): Boolean = false
}
