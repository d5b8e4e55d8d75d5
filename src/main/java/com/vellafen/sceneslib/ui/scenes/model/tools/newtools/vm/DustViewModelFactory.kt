/*
 * ViewModelProvider factory that builds a new DustViewModel and throws for any other requested
 * class.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the speaker dust page's view model. */
class DustViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(DustViewModel::class.java)) {
            return DustViewModel() as T
        }
        // The message is the unsupported class name.
        throw IllegalArgumentException(modelClass.name)
    }
}
