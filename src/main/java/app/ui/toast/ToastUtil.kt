/*
 * Shows short, centered toasts that use an inflated TextView as their view. postToast can be
 * called from any thread because it posts to a Handler on the main looper, and showToast builds
 * and shows the toast there. Null content shows nothing.
 */
package app.ui.toast

import app.util.CoroutineUtils
import app.GlideManagerHolder
import app.context.AppContext
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

object ToastUtil {

    private val mainHandler = CoroutineUtils.lazy {
        Handler(Looper.getMainLooper())
    }

    fun postToast(content: CharSequence?) {
        // Posting keeps creating and showing the toast on the main thread, whatever thread calls
        // this.
        mainHandler.value.post { showToast(content) }
    }


    private fun showToast(content: CharSequence?) {
        content?.let {
            Toast(AppContext.context).run {
                val textView = LayoutInflater.from(AppContext.context)
                    .inflate(GlideManagerHolder.base_black_toast, null) as TextView
                textView.text = it
                view = textView
                duration = Toast.LENGTH_SHORT
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }
}
