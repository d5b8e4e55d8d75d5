/*
 * Runs the delay test, then sets progress to 30 and returns true.
 */
package app.networktest.taskdata

internal suspend fun NetworkTestViewModel.taskDataDelayLambda(): Boolean {
    testNetDelay()
    progress.setValue(30f)
    return true
}
