package app.lib.arch.core.mvvm.model.base

import androidx.lifecycle.ViewModel

// Base view model of the binding pages.
abstract class ScopedViewModel : ViewModel()
