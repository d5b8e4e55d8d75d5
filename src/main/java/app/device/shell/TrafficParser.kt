/*
 * Builds a HostPath for a host by locating decoded marker strings in a frame statistics text and
 * slicing out the text between them. Null or empty input returns minIndex -1; otherwise minIndex
 * is set to 0. A first slice yields a count that is only parsed and logged. A second slice is
 * split into fields, and the second field becomes maxIndex. Parse failures in either section are
 * logged, not thrown.
 */
package app.device.shell

import android.util.Log
import app.drawing.shape.model.HostPath
import app.security.crypto.StringDecoder as StringAppender
import app.security.crypto.StringDecoder
import app.ui.draw.page.fragment.ext.toIndex
import app.security.crypto.StringDecoder as TextDecoder

 object TrafficParser {
    init {
        StringDecoder.decode(byteArrayOf(), 3)
    }

  @JvmStatic
  fun parseStats(host: String, frameStats: String?): HostPath {
        val graphData = HostPath(host, "")
        if (frameStats.isNullOrEmpty()) {
            graphData.minIndex = -1
            return graphData
        }
        graphData.minIndex = 0
        var startIndex =
            frameStats.indexOf(TextDecoder.decode(byteArrayOf(), 139), ignoreCase = true)

        // Only a match past position 0 moves the start 10 characters beyond it, so a marker at
        // index 5 starts the slice at 15.
        if (startIndex > 0) {
            startIndex += 10
        }
        val endIndex =
            frameStats.indexOf(TextDecoder.decode(byteArrayOf(), 216), ignoreCase = true)
        // The count is read only when both markers lie past position 0 and in order.
        if (startIndex > 0 && endIndex > 0 && startIndex < endIndex) {
            val count = frameStats.substring(startIndex, endIndex)
            Log.i(TextDecoder.decode(byteArrayOf(), 152), StringDecoder.decode(byteArrayOf(), 222) + count)
            try {
                // The parsed value only tests that the text is an integer; bad text reaches the
                // catch and is logged with the slice.
                val total = count.toInt()
            } catch (e: Exception) {
                val tag = StringDecoder.decode(byteArrayOf(), 193)
                val builder = StringBuilder()
                StringAppender.append(byteArrayOf(), 189, builder, count)
                Log.e(tag, builder.append(TextDecoder.decode(byteArrayOf(), 159)).toString())
            }
        }
        // Unlike the first search, this one is case-sensitive.
        startIndex = frameStats.indexOf(StringDecoder.decode(byteArrayOf(), 142), ignoreCase = false)
        if (startIndex > 0) {
            // Shadows the outer variable; the slice begins 8 characters after the marker.
            val startIndex = startIndex + 8
            val substring = frameStats.substring(
                startIndex,
                frameStats.indexOf(StringDecoder.decode(byteArrayOf(), 76), ignoreCase = false)
            )
            val params = substring.split(*arrayOf<String>(), ignoreCase = false, limit = 0)
            try {
                // Fields are converted in order, so with only two or three fields maxIndex is set
                // before the missing index throws and the catch logs the slice.
                val params1 = params[0].toFloat().toIndex()
                graphData.maxIndex  = params[1].toFloat().toIndex()
                val params2 = params[2].toFloat().toIndex()
                val params3 = params[3].toFloat().toIndex()

            } catch (e: Exception) {
                val tag = TextDecoder.decode(byteArrayOf(), 53)
                val builder = StringBuilder()
                StringAppender.append(byteArrayOf(), 98, builder, substring)
                Log.e(tag, builder.append(TextDecoder.decode(byteArrayOf(), 134)).toString())
            }
        }
        return graphData
    }
}
