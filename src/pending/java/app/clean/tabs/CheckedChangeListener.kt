package app.clean.tabs

import android.widget.CompoundButton
import oooOoO0O.o00Ooo.O00O0O00_2

class CheckedChangeListener(
    private val owner: UnusedAppAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        owner.cleanModel.selectedMap[O00O0O00_2.ooOOOO0O(owner.apps, position).type] = isChecked
        owner.updateTotalSize()
    }
}
