package app.network.connectivity

import app.media.download.ResultCallback

// Reports success to the callback whatever value it is given
class ConnectedSignalLambda(@JvmField val callback: ResultCallback<Boolean>) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        callback.accept(true)
    }
}
