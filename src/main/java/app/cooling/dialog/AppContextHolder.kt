/*
 * Callable that puts the integer 2 into an ARouter Postcard under a decoded key.
 */
package app.cooling.dialog

import com.alibaba.android.arouter.facade.Postcard
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

object AppContextHolder : (Postcard) -> Unit {

    override fun invoke(activity: Postcard) {
        activity.withInt(ooO0o0oO.oo000oo0(byteArrayOf(), 98),2)
    }

}
