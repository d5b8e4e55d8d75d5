/*
 * Holds a process-wide current source and model, which default to SUSPENSE and LOTTERY, and turns
 * them into tracking events. applyConfig branches first on the model's ordinal and then on the
 * source's ordinal, and sends each decoded string to EventDispatcher.track. setModel changes which
 * branch later calls take. loadSource logs the current source's desp and then hands that source
 * straight to the caller's callback.
 */
package app.animation

import app.security.crypto.StringDecoder
import app.config.EventDispatcher
import app.log.EventLog
import app.security.crypto.Base64Decryptor
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import app.security.crypto.StringDecoder as KeyedByteDecoder

object SourceController {
    @JvmField
    var source = Source.SUSPENSE
    @JvmField
    var model = Model.LOTTERY

    // Reports an event chosen by the ordinals of the current model and source
    fun applyConfig() {
        // Matching on ordinals ties the behaviour to the order in which the Model and Source
        // constants are declared, and reordering them changes which events fire; model ordinal 0
        // and any ordinal above 3 send nothing.
        when (model.ordinal) {
            1 -> {
                // The model event is sent before any source event, so model 1 with source 7 tracks
                // two events in that order.
                EventDispatcher.track(Base64Decryptor.decryptBase64(byteArrayOf(), 56))
                when (source.ordinal) {
                    1 -> {
                        EventDispatcher.track(Base64Decryptor.decryptBase64(byteArrayOf(), 14))
                    }

                    6 -> {
                        EventDispatcher.track(KeyedByteDecoder.decode(byteArrayOf(), 164))
                    }

                    7 -> {
                        EventDispatcher.track(KeyedByteDecoder.decode(byteArrayOf(), 25))
                    }

                    8 -> {
                        EventDispatcher.track(KeyedByteDecoder.decode(byteArrayOf(), 93))
                    }

                    9 -> {
                        // A hidden string, decoded like every other one
                        val bytes = byteArrayOf()
                        EventDispatcher.track(StringDecoder.decode(bytes, 32))
                    }

                    else -> {}
                }

            }

            2 -> {
                EventDispatcher.track(KeyedByteDecoder.decode(byteArrayOf(), 55))
                // There is no case for source 7 here, so model 2 with source 7 tracks only the
                // model event above.
                when (source.ordinal) {
                    1 -> {
                        EventDispatcher.track(Base64Decryptor.decryptBase64(byteArrayOf(), 183))
                    }

                    6 -> {
                        EventDispatcher.track(Base64Decryptor.decryptBase64(byteArrayOf(), 89))
                    }

                    8 -> {
                        EventDispatcher.track(KeyedByteDecoder.decode(byteArrayOf(), 211))
                    }

                    9 -> {
                        val bytes = byteArrayOf()
                        EventDispatcher.track(StringDecoder.decode(bytes, 190))
                    }

                    else -> {}
                }
            }

            3 -> {
                // Model 3 sends no event of its own, so only source ordinal 9 produces anything
                // for it.
                if (source.ordinal == 9) {
                    val bytes = byteArrayOf()
                    EventDispatcher.track(StringDecoder.decode(bytes, 7))
                }
            }
        }
    }

    /**
     * The callback runs on the caller's thread right after the log line, and it receives whatever
     * source holds at that moment.
     */
    fun loadSource(onGetSource: (Source) -> Unit) {
        EventLog.getLogger(SourceController::class.java.simpleName)
            .log(KeyedByteDecoder.decode(byteArrayOf(), 240) + source.desp)
        onGetSource.invoke(source)
    }

    fun setModel(model: Model) {
        // The parameter shadows the property, so the object name qualifies the target of the
        // assignment.
        SourceController.model = model
    }
}
