package app.network.base.common.model.state.result

/** A result that a flow emits in place of data when its request failed, with the message to show. */
class ResultState<T>(val message: String)
