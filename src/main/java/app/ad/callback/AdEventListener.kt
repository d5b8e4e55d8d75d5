/*
 * Callbacks for an ad's lifecycle; only onStart has a default no-op body.
 */
package app.ad.callback

interface AdEventListener {

    fun onStart() {}

    fun onLoaded()

    fun onShow()

    fun onClick()

    fun onClose()

    fun onError(message: String)

    fun onFinish()

    fun onReward()

    fun onExpose()
}
