/*
 * Handles a failed load by logging a decoded prefix plus the error message, then setting the
 * default config, leaving the count untouched.
 */
package app.lottery.viewmodel

import app.security.crypto.Base64Decryptor
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(val owner: LotteryViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        owner.uiMessenger.logError(
            Base64Decryptor.decrypt(byteArrayOf(), 8)
                    + throwable.message
        )
        owner.configData.setValue(owner.createDefaultConfig())
    }
}
