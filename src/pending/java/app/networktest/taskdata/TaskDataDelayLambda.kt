package app.networktest.taskdata

private suspend fun NetworkTestViewModel.taskDataDelayLambda(): Boolean {
    loadTaskData()
    progress.oo0O(30f)
    return true
}
