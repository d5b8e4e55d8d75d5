/*
 * Runs the given Step from a suspending context and returns once run returns.
 */
package app.coroutine

import com.base.lib.core.common.helper.Step

suspend fun runStep(runner: Step) {
    runner.run()
}
