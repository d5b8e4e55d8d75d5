package app.securitycheck.ui

import app.ui.binding2.BaseViewModel
import app.main.scenes.network.info.NetworkManager
import app.main.scenes.repository.SecurityCheckRepository
import app.network.check.DnsStateCheck
import app.network.check.SecurityCheckLambda
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.protect.text.codec.impl.StringDecoder
import o00oo00O.O0O0O0O.oo0o0O0O
import ooO00oO0.ooO0o0oO.oo0o0000
import support.text.codec.keyed.KeyedByteDecoder
import java.util.Objects
import kotlinx.coroutines.withContext

class SecurityCheckViewModel(
    val repository: SecurityCheckRepository
) :
    BaseViewModel() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 8)
        }
    }

    val taskData: RuleSet
        get() {
            progress.oo0O(0f)
            val map = mutableListOf<NamedHandler>()
            map.add(
                NamedHandler(
                    KeyedByteDecoder.decode(byteArrayOf(), 61)
                ) {
                    val network = NetworkManager.getInstance().currentNetwork()
                    Objects.requireNonNull(repository.getDataSource())
                    val safeIp = withContext(oo0o0000.oooOoOoo, SecurityCheckLambda(network, null))
                    // count a failed check
                    if (!safeIp) {
                        val value = retryCount.ooOoo0()
                        retryCount.oo0O((value ?: 0) + 1)
                    }

                    progress.oo0O(30f)
                    return@NamedHandler true
                }
            )
            map.add(
                NamedHandler(
                    KeyedByteDecoder.decode(byteArrayOf(), 139)
                ) {
                    NetworkManager.getInstance().currentNetwork()
                    Objects.requireNonNull(repository.getDataSource())
                    val safeIp = withContext(oo0o0000.oooOoOoo, DnsStateCheck(null))
                    // count a failed check
                    if (!safeIp) {
                        val value = retryCount.ooOoo0()
                        retryCount.oo0O((value ?: 0) + 1)
                    }

                    progress.oo0O(60f)
                    return@NamedHandler true
                }
            )
            map.add(
                NamedHandler(
                    StringDecoder.decode(byteArrayOf(), 126)
                ) {
                    val network = NetworkManager.getInstance().currentNetwork()
                    val safeIp =
                        repository.fetchNetworkState(network)
                    // count a failed check
                    if (!safeIp) {
                        val value = retryCount.ooOoo0()
                        retryCount.oo0O((value ?: 0) + 1)
                    }

                    progress.oo0O(100f)
                    return@NamedHandler true
                }
            )
            val handler = RuleSet(
                StringDecoder.decode(byteArrayOf(), 154)
                , "", map
            )
            return handler
        }

    var retryCount: oo0o0O0O<Int> = oo0o0O0O()
    val progress: oo0o0O0O<Float> = oo0o0O0O()
}
