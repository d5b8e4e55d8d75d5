package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import androidx.lifecycle.MutableLiveData
import app.drawing.shape.model.RankedItem
import app.ui.binding2.BaseViewModel
import app.util.launchScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetAddress

/**
 * The red-envelope speed test: one row per app. Each test times a round trip to the device's own
 * address; the row gets the delay in milliseconds (-1 when nothing answers) and progress the share of
 * the run's tests (testCount, started at startTime) that have ended.
 */
class EnvelopeTestViewModel : BaseViewModel() {

    val envelopeList = MutableLiveData<List<RankedItem>>()

    val progress = MutableLiveData<Int>()

    var startTime = 0L

    var testCount = 0

    var isConnected = false

    private var runStart = -1L

    private var finished = 0

    fun startTest(list: List<RankedItem>, index: Int) {
        if (runStart != startTime) {
            runStart = startTime
            finished = 0
        }
        val item = list[index]
        launchScope(this) {
            val delay = withContext(Dispatchers.IO) {
                val begin = System.nanoTime()
                val reached = try {
                    InetAddress.getLoopbackAddress().isReachable(TIMEOUT_MS)
                } catch (e: IOException) {
                    false
                }
                if (reached) ((System.nanoTime() - begin) / 1_000_000).toInt() else -1
            }
            item.rank = delay
            item.revision = 2
            envelopeList.value = list
            finished++
            progress.value = if (testCount > 0) finished * 100 / testCount else 100
        }
    }

    companion object {
        private const val TIMEOUT_MS = 1000
    }
}
