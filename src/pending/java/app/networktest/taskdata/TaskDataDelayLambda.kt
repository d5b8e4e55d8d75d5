package app.networktest.taskdata

private suspend fun NetworkTestViewModel.taskDataDelayLambda(): Boolean {
    loadTaskData()
    progress.setValue(30f)
    return true
}
