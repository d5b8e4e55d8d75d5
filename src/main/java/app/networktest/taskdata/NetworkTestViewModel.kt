/*
 * Holds the network test's state and runs a shell delay check whose outcome goes to delayResult.
 * The download listener feeds netDelay, and the progress block feeds progress.
 */
package app.networktest.taskdata

import androidx.lifecycle.MutableLiveData
import app.security.crypto.StringDecoder as StringHelper
import app.security.crypto.StringDecoder
import app.device.shell.ShellRunner
import app.device.shell.TrafficParser
import app.model.core.TaggedValue
import app.ui.binding2.BaseViewModel
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job as o00O0oo0
import kotlinx.coroutines.Dispatchers as oo0o0000

class NetworkTestViewModel : BaseViewModel() {

    var testing = false
    var downloadManager: NetworkDownloadManager? = null
    var job: o00O0oo0? = null
    val netDelay = MutableLiveData<TaggedValue<Long>>()
    val progress = MutableLiveData<Float>()
    val delayResult = MutableLiveData<Int>()

    suspend fun testNetDelay(){
        val delayCmd = StringDecoder.decode(byteArrayOf(), 13)
        val command = StringHelper.appendAndBuild(byteArrayOf(), 209, StringBuilder(), delayCmd)
        var result: ShellRunner.CommandResult? = null
        // The command runs on the IO dispatcher, and withContext suspends until it returns, so
        // result is set before it is read below.
        withContext(oo0o0000.IO) {
            result = ShellRunner.execute(command)
        }
        val output = result?.output
        // Null or empty output is reported as -1, and otherwise the parsed stats' maxIndex is
        // used. Setting value directly needs the caller on the main thread.
        if (output.isNullOrEmpty()) {
            delayResult.value = -1
        } else {
            delayResult.value = TrafficParser.parseStats(delayCmd, output).maxIndex
        }
    }


}
