/*
 * Builds a three-step security check for the current Wi-Fi as a RuleSet of NamedHandler steps, and
 * reports its state through two MutableLiveData fields that every step shares. Each step runs one
 * check, adds one to retryCount when that check returns false, then raises progress. The progress
 * values rise 30, 60 and 100 in list order. Reading taskData resets progress to 0, so each read
 * restarts the reported progress.
 */
package app.securitycheck.ui

import app.ui.binding2.BaseViewModel
import app.network.data.NetworkData as NetworkManager
import app.main.scenes.repository.SecurityCheckRepository
import app.network.check.DnsStateCheck
import app.network.check.CheckArpAttackLambda as SecurityCheckLambda
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.security.crypto.StringDecoder
import androidx.lifecycle.MutableLiveData as oo0o0O0O
import kotlinx.coroutines.Dispatchers as oo0o0000
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.util.Objects
import kotlinx.coroutines.withContext

class SecurityCheckViewModel(
    val repository: SecurityCheckRepository
) :
    BaseViewModel() {

    companion object {
        init {
            // Runs once, when the class is first initialized; the decoded result is discarded.
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }

    /**
     * A computed getter, so every read builds a new list and a new RuleSet, and two reads give two
     * separate rule sets.
     */
    val taskData: RuleSet
        get() {
            progress.setValue(0f)
            val map = mutableListOf<NamedHandler>()
            map.add(
                NamedHandler(
                    KeyedByteDecoder.decode(byteArrayOf(), 61)
                ) {
                    val network = NetworkManager.getInstance().getCurrentWifi()
                    // Throws NullPointerException when the repository has no data source, which
                    // ends the step before its check runs.
                    Objects.requireNonNull(repository.getDataSource())
                    val safeIp = withContext(oo0o0000.IO, SecurityCheckLambda()())
                    // count a failed check
                    if (!safeIp) {
                        val value = retryCount.getValue()
                        // A missing value counts as 0, so the first failure stores 1.
                        retryCount.setValue((value ?: 0) + 1)
                    }

                    progress.setValue(30f)
                    // Every step returns true even when its check fails; a failure shows only in
                    // retryCount.
                    return@NamedHandler true
                }
            )
            map.add(
                NamedHandler(
                    KeyedByteDecoder.decode(byteArrayOf(), 139)
                ) {
                    NetworkManager.getInstance().getCurrentWifi()
                    Objects.requireNonNull(repository.getDataSource())
                    // The DNS check runs on the IO dispatcher, and the result comes back before
                    // the LiveData updates below.
                    val safeIp = withContext(oo0o0000.IO) { DnsStateCheck().checkDnsState() }
                    // count a failed check
                    if (!safeIp) {
                        val value = retryCount.getValue()
                        retryCount.setValue((value ?: 0) + 1)
                    }

                    progress.setValue(60f)
                    return@NamedHandler true
                }
            )
            map.add(
                NamedHandler(
                    StringDecoder.decode(byteArrayOf(), 126)
                ) {
                    val network = NetworkManager.getInstance().getCurrentWifi()
                    // This step asks the repository for the state of the Wi-Fi network fetched
                    // just above, with no dispatcher switch here.
                    val safeIp =
                        repository.fetchNetworkState(network)
                    // count a failed check
                    if (!safeIp) {
                        val value = retryCount.getValue()
                        retryCount.setValue((value ?: 0) + 1)
                    }

                    progress.setValue(100f)
                    return@NamedHandler true
                }
            )
            val handler = RuleSet(
                StringDecoder.decode(byteArrayOf(), 154)
                , "", map
            )
            return handler
        }

    /**
     * Has no value until the first failure, which is why readers of it must handle null.
     */
    var retryCount: oo0o0O0O<Int> = oo0o0O0O()
    val progress: oo0o0O0O<Float> = oo0o0O0O()
}
