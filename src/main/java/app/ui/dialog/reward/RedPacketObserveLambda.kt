/*
 * Attaches a RedPacketTextObserver to the given LiveData, bound to the dialog's view lifecycle, so
 * a view must exist.
 */
package app.ui.dialog.reward

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketObserveLambda<T>(val dialog: RedPacketDialog) : (MutableLiveData<T>) -> Unit {
    override fun invoke(value: MutableLiveData<T>) {
        value.observe(dialog.viewLifecycleOwner, RedPacketTextObserver(this))
    }
}
