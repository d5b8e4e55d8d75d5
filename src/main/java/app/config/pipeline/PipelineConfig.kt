package app.config.pipeline

import ad.queue.AdItem
import ad.queue.AdSourceList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.media.download.Resource
import com.core.func.callback.ResultMapper
import support.state.ValueHolder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ad pipeline's shared configuration, one instance held by [DEFAULT_HOLDER]: the interceptors
 * that may hold back an ad load (each answers true to claim a task), the results of the SDK config
 * jobs (the ad source list, the submitted config), the keys of the ads to preload and the default
 * load delay of each slot type.
 */
class PipelineConfig {
    val interceptors: MutableList<ResultMapper<Any?, Boolean>> = CopyOnWriteArrayList()

    /** Result of the ad-config fetch: a [Resource] whose data is the [AdSourceList]. Observers added before it arrives get it when it does. */
    val pendingQueue = ResultQueue<Resource<*>>()

    /** Result of the ad-config submit job. */
    val completedQueue = ResultQueue<Resource<*>>()

    /** Keys of the ads to preload, matched against each item's type ([urls]), platform ([hosts]) or id ([tags]). */
    val urls: MutableList<String> = CopyOnWriteArrayList()
    val hosts: MutableList<String> = CopyOnWriteArrayList()
    val tags: MutableList<String> = CopyOnWriteArrayList()

    /** Switch for the preload into the ad cache. */
    @Volatile
    var putDuration: Boolean = true

    /** Default load delay (ms) of each slot type. */
    private val durations: MutableMap<String, Long> = ConcurrentHashMap()

    @Suppress("UNCHECKED_CAST")
    fun addInterceptor(interceptor: ResultMapper<Any?, *>) {
        interceptors.add(interceptor as ResultMapper<Any?, Boolean>)
    }

    /** The ad source list of the latest fetch, or null while none has arrived (or it failed). */
    fun getSourceList(): AdSourceList? = pendingQueue.latest()?.data as? AdSourceList

    /** The source-list item of the ad with this id. */
    fun findEntry(adId: String): AdItem? = getSourceList()?.findItem(adId, 0)

    fun getDurations(): MutableMap<String, Long> = durations

    /** A pipeline result: set from any thread, read as the latest one, handed to observers when it arrives. */
    class ResultQueue<T> : ValueHolder<T>() {
        fun push(value: T) = update(value)

        fun latest(): T? = getCurrent()

        fun add(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
    }

    /** Holds the one [PipelineConfig]. */
    class Holder {
        val instance: PipelineConfig by lazy { PipelineConfig() }

        fun get(): PipelineConfig = instance
    }

    companion object {
        @JvmField
        val DEFAULT_HOLDER = Holder()

        fun getInstance(): PipelineConfig = DEFAULT_HOLDER.instance
    }
}
