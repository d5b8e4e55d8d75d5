/*
 * Casts each value to Boolean?, so any other type throws ClassCastException, and finishes the host
 * activity when the check on that value passes.
 */
package app.ui.binding2

import androidx.lifecycle.Observer
import android.app.Activity as BaseBindingActivity

class FinishObserver<T>(val host: BaseBindingActivity) : Observer<T> {
    override fun onChanged(value: T?) {
        val b = value as Boolean?
        if (O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.ooOOoOOo(byteArrayOf(), 137, b)) {
            host.finish()
        }
    }
}
