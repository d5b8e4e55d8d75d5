/*
 * Checks whether a remote host on port 80 can be reached with a plain socket, stores the outcome
 * in UpdateScheduler.enabled, and asks UpdateScheduler to run it again. startWork passes a shared
 * StartWorkAction to CallbackToFutureAdapter. Its attachCompleter starts the probe on the IO
 * dispatcher and completes the future with success once the probe finishes.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.sync.UpdateScheduler
import com.google.common.util.concurrent.ListenableFuture
import app.log.EventLog
import app.security.crypto.Base64Decryptor
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.security.crypto.StringDecoder as KeyedByteDecoder

class NetworkUpdate(context: Context, params: WorkerParameters) :
    ListenableWorker(context, params) {

    companion object {
        init {
            // Decoded once at class load; the result is not kept
            Base64Decryptor.decryptBase64(byteArrayOf(), 56)
        }

        /**
         * This getter runs again on every access, so each log call builds a new tagged logger.
         */
        private val logger: EventLog.Logger
            get() = EventLog.tag(KeyedByteDecoder.decode(byteArrayOf(), 214))
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(StartWorkAction.instance)
    }

    private class StartWorkAction : CallbackToFutureAdapter.Resolver<Result> {

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            // GlobalScope ties the coroutine to no worker lifecycle, so stopping the worker does
            // not cancel it; attachCompleter returns at once and the future resolves later.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val socket = Socket()
                    // soTimeout limits reads only; the connect call below passes no timeout of its
                    // own.
                    socket.soTimeout = 5000
                    socket.connect(
                        InetSocketAddress(
                            KeyedByteDecoder.decode(
                                byteArrayOf(95, 40, 95, 113, 19, 114, 27, 127, 10, 36, 71, 40, 69),
                                0x28
                            ), 80
                        )
                    )
                    val connected = socket.isConnected
                    socket.close()
                    logger.info(KeyedByteDecoder.decode(byteArrayOf(), 73) + connected)
                    // A failed connect throws into the catch block, so this line runs only after
                    // connect returned.
                    UpdateScheduler.enabled = connected
                } catch (e: Exception) {
                    logger.error(Base64Decryptor.decryptBase64(byteArrayOf(), 0xce))
                    UpdateScheduler.enabled = false
                    completer.set(Result.success())
                    UpdateScheduler.scheduleUpdate(1500)
                }
                completer.set(Result.success())
                // This reads the current second of the minute, so the delay reaches the next full
                // minute: at second 45 it is 15, and at second 0 it is 60.
                val minute = Calendar.getInstance().get(Calendar.SECOND)
                val time = Math.abs(60 - minute)
                UpdateScheduler.scheduleUpdate(if (time > 0) time.toLong() else 60)
            }
            // CallbackToFutureAdapter uses the returned object only as a label in the future's
            // description.
            return KeyedByteDecoder.decode(byteArrayOf(), 177)
        }

        companion object {
            /**
             * A single lazily built resolver with no fields is shared by every run of the worker.
             */
            val instance by lazy {
                StartWorkAction()
            }
        }
    }
}
