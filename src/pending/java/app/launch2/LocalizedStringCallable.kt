/*
 * Supplies a string resolved by key through ThemeResolver, using the given fallback when nothing
 * is found.
 */
package app.launch2

import android.content.Context
import app.common.core.support.base.theme.ThemeResolver
import java.util.concurrent.Callable

open class LocalizedStringCallable(private val context: Context, private val key: String, private val fallback:
String) : Callable<String> {
	override fun call(): String {
		// The fallback also covers a null result from the resolver, so call never returns null.
		return ThemeResolver.resolveString(context, key, fallback) ?: fallback
	}
}
