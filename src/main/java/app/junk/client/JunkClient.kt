/*
 * Keeps one shared JunkClient and a map of JunkCleaner objects keyed by their limit, so later
 * scans, cleans and collects reuse the first cleaner registered for that limit. The scan methods
 * and silentScan register a cleaner when none is cached for its limit. collect runs only against
 * an already cached cleaner, so some scan must register it first. Work either suspends the caller
 * or is launched through ScopeHelper.launch.
 */
package app.junk.client

import app.junk.clean.JunkCleaner.CleanCallback as CleanResultCallback
import app.media.download.MediaItem
import app.media.download.MenuSection
import app.media.download.ProgressCallback
import app.media.download.MenuSection as ScanResult
import app.junk.CleanCallbackCoroutine
import app.junk.CleanCoroutine
import app.junk.clean.JunkCleaner
import app.junk.clean.ScanCoroutine
import app.storage.files.ScopeHelper

// Singleton; кэширует JunkCleaner по ключу limit

class JunkClient {

    companion object {
        val instance: JunkClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JunkClient() }

        @JvmName("client")
        fun getInstance(): JunkClient = instance
    }

    /**
     * Keys are cleaner limits; a later cleaner with an already cached limit is never stored.
     */
    private val cache: MutableMap<Int, JunkCleaner> by lazy { mutableMapOf() }

    suspend fun silentScan(cleaner: JunkCleaner, onCompleted: ProgressCallback<Int, MenuSection?, ScanResult?>? = null, onStage: ((ScanResult?) -> Unit)?) {
        // If a limit-5 cleaner is cached, passing another limit-5 cleaner runs the cached one
        // instead.
        val cached = cache[cleaner.limit]
        if (cached != null) {
            cached.runCleanSuspend(onCompleted)
        } else {
            cleaner.runCleanSuspend(onCompleted)
            // Registered only after its run returns.
            cache[cleaner.limit] = cleaner
        }
    }

    /**
     * Bypasses the cache and runs the given cleaner directly.
     */
    fun launchClean(cleaner: JunkCleaner, onRequeueCallback: (MediaItem) -> Unit) {
        CleanCallbackCoroutine(cleaner, onRequeueCallback).let { coroutine ->
            ScopeHelper.launch { coroutine() }
        }
    }

    /**
     * cleanedId is looked up as a limit key; with no cached cleaner nothing is launched and no
     * callback fires.
     */
    fun collect(cleanedId: Int, exceptions: List<MediaItem>, onCompleted: CleanResultCallback? = null, onRequeueCallback: ((Any?) -> Unit)? = null) {
        val cached = cache[cleanedId]
        if (cached != null) {
            CleanCoroutine(cached, exceptions, onCompleted, onRequeueCallback).let { coroutine ->
                ScopeHelper.launch { coroutine() }
            }
        }
    }

    // The scan the scenes wait for: runs the (cached) cleaner's scan, then hands its result to [onResult]
    suspend fun scan(cleaner: JunkCleaner, onResult: (ScanResult) -> Unit) {
        val target = cache.getOrPut(cleaner.limit) { cleaner }
        ScanCoroutine(target)()
        // Falls back to an empty ScanResult when the queue value or its effect is null.
        onResult(target.taskQueue.value?.effect ?: ScanResult())
    }

    fun scan(cleaner: JunkCleaner) {
        val cached = cache[cleaner.limit]
        if (cached != null) {
            ScanCoroutine(cached).let { coroutine ->
                ScopeHelper.launch { coroutine() }
            }
        } else {
            ScanCoroutine(cleaner).let { coroutine ->
                ScopeHelper.launch { coroutine() }
            }
            // Stored right after launch, without waiting for the scan to finish.
            cache[cleaner.limit] = cleaner
        }
    }
}
