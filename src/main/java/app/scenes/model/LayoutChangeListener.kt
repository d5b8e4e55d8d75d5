package app.scenes.model

import app.ui.binding2.BaseViewModel

/** A view model that the magnifier page's factory can make; it holds nothing. */
internal class LayoutChangeListener : BaseViewModel()
