package app.scaffold.ui.timeout

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/** A timeout in [scope]: its [OneTimeJob] is done once, either by the awaited result or by the timeout. */
class TimeoutGuard(val scope: CoroutineScope) {

    class OneTimeJob {
        val done = AtomicBoolean(false)
    }
}
