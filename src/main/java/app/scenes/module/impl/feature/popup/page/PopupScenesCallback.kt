package app.scenes.module.impl.feature.popup.page

/** What the popup scene page hears from its flow: the flow has finished, or the popup was dismissed. */
interface PopupScenesCallback {
    fun onFinished()

    fun onDismiss()
}
