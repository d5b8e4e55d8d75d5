package app.ads.sdk.render.plaque.result.listener

/** Told of the plaque page's ad: ready, failed, clicked, closed. */
interface AdEventListener {
    fun onReady()

    fun onFailed()

    fun onClicked()

    fun onClosed()
}
