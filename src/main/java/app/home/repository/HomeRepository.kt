package app.home.repository

import app.download.dao.TaskDao
import app.download.model.TaskSnapshot

/**
 * The home page's data: one snapshot of the function list, the user's tool list (in the order saved),
 * the extra tools and the header entries, read from the [taskDao]; each entry gets its icon from the dao.
 */
class HomeRepository(val taskDao: TaskDao) {

    suspend fun getActiveTasks(): TaskSnapshot {
        val snapshot = TaskSnapshot(
            taskDao.getActiveTasks(),
            taskDao.getAllTasks(),
            taskDao.loadRecords(),
            taskDao.getTaskList(),
            taskDao.getFailedTasks(),
            0
        )
        listOfNotNull(snapshot.pendingItems, snapshot.runningItems, snapshot.doneItems, snapshot.failedItems)
            .forEach { items -> items.forEach { it.retryCount = taskDao.countByState(it.type) } }
        return snapshot
    }
}
