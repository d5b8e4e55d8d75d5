package app.gift.state

import app.config.EventDispatcher
import app.security.crypto.StringDecoder

/** What the gift dialogs report as they are shown: the "shown" event, as the big gift dialog sends it at the same step. */
object GiftDialogState {
    fun onShown() {
        EventDispatcher.instance.track(StringDecoder.decode(byteArrayOf(), 48))
    }
}
