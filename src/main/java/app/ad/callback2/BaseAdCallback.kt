/*
 * Tracks one ad's state: its creation time, a status field that subclasses extend through
 * updateStatus, and atomic flags. dispatchStatus sends every status change to the main thread,
 * running it at once when already there and otherwise posting it through a main-looper Handler.
 * Timer handling comes from TimeoutCallback.
 */
package app.ad.callback2

import android.os.Handler
import android.os.Looper
import app.security.crypto.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseAdCallback : TimeoutCallback() {

    val createdAt = System.currentTimeMillis()
    /**
     * Building this Handler needs the main looper to exist when the callback is created.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    open var status: AdStatus = AdStatus.NORMAL

    private val cancelled = AtomicBoolean(false)
    private val loaded = AtomicBoolean(false)
    private val finished = AtomicBoolean(false)
    private val shown = AtomicBoolean(false)
    private var released = AtomicBoolean(false)
    private var failed = AtomicBoolean(false)
    private var timedOut = AtomicBoolean(false)
    var closed = AtomicBoolean(false)

    private var clicked = AtomicBoolean(false)

    fun isFinished() = finished.get()

    /**
     * A posted update runs later, so status read right after this call from a worker thread may
     * still hold the old value.
     */
    fun dispatchStatus(status: AdStatus, msg: String = "") {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateStatus(status, msg)
        } else {
            mainHandler.post(Runnable {
                updateStatus(status, msg)
            })
        }
    }

    open fun updateStatus(status: AdStatus, message: String = "") {
        this.status = status
    }

    /**
     * This is recomputed on each read, for example created at 1000 ms and read at 1500 ms gives
     * 500.
     */
    val elapsedTime: Long get() = System.currentTimeMillis() - createdAt

    companion object {
        init {
            // Decoder call made at class load; its result is not used.
            StringDecoder.decode(byteArrayOf(), 139)
        }
    }
}
