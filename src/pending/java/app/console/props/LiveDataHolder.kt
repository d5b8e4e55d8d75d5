package app.console.props

import app.common.ui.base.model.BaseViewModel
import support.state.ValueHolder

class LiveDataHolder : BaseViewModel() {
    val liveData = ValueHolder<Boolean>()
}
