package app.media.clean

import androidx.lifecycle.Observer

class EmptyStateObserver<T>(private val binding: CleanScreen) : Observer<T> {

    // Dims and disables the title and action views while the list is empty.
    override fun onChanged(value: T) {

        val hasItems = (value as List<*>).isNotEmpty()

        if (!hasItems) {
            binding.viewBinding.titleView.isEnabled = false
            binding.viewBinding.titleView.alpha = 0.5f
            binding.viewBinding.actionView.isClickable = false
            binding.viewBinding.actionView.alpha = 0.5f
            return
        }
        binding.viewBinding.titleView.isEnabled = true
        binding.viewBinding.titleView.alpha = 1f
        binding.viewBinding.actionView.isEnabled = true
        binding.viewBinding.actionView.alpha = 1f

    }

}
