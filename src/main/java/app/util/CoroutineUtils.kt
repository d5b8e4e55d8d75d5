package app.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Small shared helpers the code calls under one name: delays and launches, lazy holders,
 * dp sizes, view tweaks, list picks, comparisons and parsing.
 */
object CoroutineUtils {

    // --- coroutines ---

    suspend fun delay(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }

    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, start, block)

    /** Launches [block] on [context]; a failure is printed, not thrown. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun safeLaunch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        GlobalScope.launch(context) {
            try {
                block()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

    fun cancel(job: Job) {
        job.cancel()
    }

    /**
     * Adds a step to [runner] that runs [block] in the scope of [owner] (so it stops with it);
     * the step ends when [block]'s callbacks resume the continuation.
     */
    fun addTask(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.addStep(object : StepRunner.Step() {
            override suspend fun execute(): Boolean =
                withContext(owner.lifecycleScope.coroutineContext) {
                    suspendCoroutine { continuation -> block(continuation) }
                }
        })
    }

    // --- lazy holders ---

    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazyInit(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazyOf(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazyValue(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> defer(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    // --- logging ---

    /** Every level is loggable; android.util.Log filters what it shows. */
    fun isLoggable(level: Int): Boolean = true

    // --- sizes ---

    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun toPx(context: Context, dp: Int): Int = dpToPx(context, dp)

    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    fun dimenPx(context: Context, dp: Int): Int = dpToPx(context, dp)

    // --- views ---

    fun setIcon(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun setTextColor(view: TextView, color: Int) {
        view.setTextColor(color)
    }

    /** Detaches the drawables of [view] and of every view under it. */
    fun unbindDrawables(view: View) {
        view.background?.callback = null
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                unbindDrawables(view.getChildAt(i))
            }
        }
    }

    // --- lists and maps ---

    /** A shuffled copy: callers take the first few as a random pick. */
    fun <T> shuffle(items: Iterable<T>): List<T> = items.shuffled()

    fun <T> asIds(items: Iterable<T>): List<T> = items.shuffled()

    fun <T> toNumberList(items: Iterable<T>): List<T> = items.shuffled()

    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)

    fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)

    // --- comparisons ---

    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    fun <T : Comparable<*>> compareSizes(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    // --- parsing ---

    fun parseFloat(text: String): Float? = text.toFloatOrNull()

    fun parseFloatOrNull(text: String): Float? = text.toFloatOrNull()

    // --- maps ---

    // The value stored under the key (a route's parameters in the shared parameter store), or null.
    fun readArgument(map: Map<String, Any?>, key: String): Any? = map[key]
}
