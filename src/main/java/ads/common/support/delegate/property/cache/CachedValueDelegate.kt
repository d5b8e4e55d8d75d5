package ads.common.support.delegate.property.cache

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for config values parsed from text: computes the value once from [valueCallable]
 * (null when the text is absent or not a number, then [defaultCallable] gives it) and keeps it; a set value replaces it.
 */
open class CachedValueDelegate<T>(
    private val defaultCallable: Callable<T>,
    private val valueCallable: Callable<T?>
) : ReadWriteProperty<Any?, T> {

    @Volatile
    private var cached: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val current = cached
        if (current !== UNSET) return current as T
        val value = valueCallable.call() ?: defaultCallable.call()
        cached = value
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cached = value
    }

    private companion object {
        val UNSET = Any()
    }
}
