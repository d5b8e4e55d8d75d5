/*
 * Contract for building a Fragment on demand. Implementations may throw RuntimeException when
 * creation fails.
 */
package app.fragment.factory

import androidx.fragment.app.Fragment

interface FragmentSupplier {
    @Throws(RuntimeException::class)
    fun createFragment(): Fragment
}
