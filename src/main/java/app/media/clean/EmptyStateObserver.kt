/*
 * Observes a list and switches the clean and restore buttons between a half-opacity disabled look
 * when it is empty and full opacity when it has items.
 */
package app.media.clean

import androidx.lifecycle.Observer

class EmptyStateObserver<T>(private val binding: CleanScreen) : Observer<T> {

    // Dims and disables the title and action views while the list is empty.
    override fun onChanged(value: T) {

        // Casting to List means a non-list value throws.
        val hasItems = (value as List<*>).isNotEmpty()

        if (!hasItems) {
            binding.binding.cleanButton.isEnabled = false
            binding.binding.cleanButton.alpha = 0.5f
            binding.binding.restoreButton.isClickable = false
            binding.binding.restoreButton.alpha = 0.5f
            return
        }
        binding.binding.cleanButton.isEnabled = true
        binding.binding.cleanButton.alpha = 1f
        binding.binding.restoreButton.isEnabled = true
        binding.binding.restoreButton.alpha = 1f

    }

}
