/*
 * Fetches active tasks and stores them as the view model's snapshot.
 */
package app.home.viewmodel

suspend fun BaseHomeViewModel.loadHomeData() {

    val repo = repository

    itemsLiveData.value = repo.getActiveTasks()

}
