/*
 * Wraps view clicks in an RxBinding stream so each handler runs at most once per 500 ms burst.
 */
package app.network.connectivity

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

fun setOnDebouncedClickListener(view: View, debouncedClickListener: View.OnClickListener) {
    // Clicks at 0, 200 and 600 ms fire the listener at 0 and 600 only.
    view.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { debouncedClickListener.onClick(view) }
}

fun setOnDebouncedClick(view: View, block: (View) -> Unit) {
    view.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { block.invoke(view) }
}
