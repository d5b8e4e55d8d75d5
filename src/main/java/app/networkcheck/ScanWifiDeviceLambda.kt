/*
 * Runs one host scan for the host in the view model's connection info and publishes each found
 * label to hostResults as it arrives. It then reports the checker's Boolean result through
 * onResult, after padding the total time to at least eight seconds. A missing or empty host
 * reports false with no scan.
 */
package app.networkcheck

import android.util.Log
import app.drawing.shape.model.SceneLabel
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.manager.network.ConnectInfo
import androidx.core.util.Consumer as ooO0o0oO
import java.util.ArrayList

class ScanWifiDeviceLambda (private val viewModel: NetworkCheckViewModel, private val onResult: (Boolean) -> Unit
) {

    suspend operator fun invoke() {
        val hostResourceMaybeNull = viewModel.connectInfoResource.value
        val connectInfoMaybeNull: ConnectInfo? = hostResourceMaybeNull?.data
        val targetHostMaybeNull = connectInfoMaybeNull?.host

        if (targetHostMaybeNull.isNullOrEmpty()){
            return onResult(false)
        }
        val startTime = System.currentTimeMillis()
        val resultList = ArrayList<SceneLabel>()
        // The same growing list is reassigned on each find, so observers get the whole list
        // gathered so far.
        val callback: ooO0o0oO<SceneLabel> = object :
            ooO0o0oO<SceneLabel> {
            override fun accept(t: SceneLabel) {
                Log.i(
                    Base64Decryptor.decryptBase64(byteArrayOf(), 23),
                    Base64Decryptor.decryptBase64(byteArrayOf(), 29) + t
                )
                resultList.add(t)
                viewModel.hostResults.value = resultList
            }
        }

        val hostChecker = viewModel.networkManager.checker

        val result = hostChecker.checkHost(targetHostMaybeNull, callback)
        val endTime = System.currentTimeMillis()
        // For example, a scan that takes 3000 ms waits another 5000 ms, while one that takes 9000
        // ms reports at once.
        val costTime = endTime - startTime
        // Keep the scan running for at least 8 seconds before reporting
        if (costTime < 8000L) viewModel.waitAdLoadEnd(8000L - costTime)
        onResult(result)
    }


}
