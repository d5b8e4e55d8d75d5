/*
 * Declares task storage queries over the ad config parcel types: fetching active, failed, all and
 * listed tasks, deleting or checking a batch, and counting by state.
 */
package app.download.dao

import app.drawing.shape.model.AdConfigParcel
import app.drawing.shape.model.DefaultAdConfigParcel
import app.drawing.shape.model.ParcelStub

/**
 * Every method except countByState suspends, so countByState runs synchronously on its caller's
 * thread.
 */
interface TaskDao {
    suspend fun getActiveTasks(): List<AdConfigParcel>?
    
    suspend fun deleteTasks(tasks: List<AdConfigParcel>): Boolean
    
    suspend fun getFailedTasks(): List<ParcelStub>?
    
    fun countByState(state: Int): Int
    
    suspend fun getAllTasks(): List<DefaultAdConfigParcel>?
    
    suspend fun containsAll(tasks: List<AdConfigParcel>): Boolean
    
    suspend fun getTaskList(): List<AdConfigParcel>?
    
    suspend fun loadRecords(): List<DefaultAdConfigParcel>?
    
}
