/*
 * Declares a view model with no members of its own, so it only has BaseViewModel's behavior.
 */
package app.scenes.model

import app.ui.binding2.BaseViewModel

class SceneViewModel : BaseViewModel()
