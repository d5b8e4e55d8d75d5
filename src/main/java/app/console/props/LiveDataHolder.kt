/*
 * A view model whose only state is a single Boolean ValueHolder.
 */
package app.console.props

import app.ui.binding2.BaseViewModel
import support.state.ValueHolder

class LiveDataHolder : BaseViewModel() {
    val liveData = ValueHolder<Boolean>()
}
