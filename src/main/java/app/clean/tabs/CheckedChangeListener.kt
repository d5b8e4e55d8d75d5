/*
 * Stores a checkbox state in the adapter's selection map under the title at its position, then
 * refreshes the total size.
 */
package app.clean.tabs

import android.widget.CompoundButton

class CheckedChangeListener(
    private val owner: UnusedAppAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        owner.cleanModel.selectedMap[owner.apps.elementAt(position).title] = isChecked
        owner.updateTotalSize()
    }
}
