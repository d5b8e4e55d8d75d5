/*
 * Builds tab records, tab-type lists, a confirmation dialog and a tab view for the file screens.
 * Each tab list pairs a decoded label and a boolean flag with a callback from the caller. The
 * dialog message is composed from StorageUtils.coloredText spans and passed to
 * NormalDialogFragment. Nothing is cached, so every call builds new objects.
 */
package app.fileuri

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.di.component.AppComponentHolder
import app.media.download.MediaItem
import app.security.crypto.Base64Decryptor
import app.sort.model.NamedFlagRecord
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import app.security.crypto.StringDecoder

class TabFactory {

    fun buildTabs(
        onPrimarySelected: () -> Unit,
        onSecondarySelected: () -> Unit
    ): List<NamedFlagRecord> {
        // Only the first record is flagged true, and the records keep the order of the two
        // callbacks.
        return arrayListOf(
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 195), true, onPrimarySelected),
            NamedFlagRecord(StringDecoder.decode(byteArrayOf(), 64), false, onSecondarySelected)
        )
    }

    fun buildOptionTabs(
        onOptionSelected: () -> Unit,
        onOptionUnselected: () -> Unit
    ): List<NamedFlagRecord> {
        return arrayListOf(
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 96), true, onOptionSelected),
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 146), false, onOptionUnselected)
        )
    }

    /**
     * Each call returns a new mutable list, so a caller can change it without affecting later
     * calls.
     */
    fun defaultTabTypes(): ArrayList<Int> {
        return arrayListOf(4, 8)
    }

    fun secondaryTabTypes(): ArrayList<Int> {
        return arrayListOf(1, 2)
    }

    fun showConfirmDialog(
        activity: FragmentActivity,
        items: List<MediaItem>,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        itemUnit: String
    ) {
        // The message is a plain lead-in, then the item count in one color, then a trailing
        // segment in a second color. The count is joined to itemUnit with no space, so three items
        // give "3" directly followed by the unit. Color.parseColor throws IllegalArgumentException
        // if a decoded color string is not a valid color.
        val message = SpannableStringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 102))
            .append(StorageUtils.coloredText(
                "${items.size}$itemUnit",
                Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 68))
            ))
            .append(StorageUtils.coloredText(
                StringDecoder.decode(byteArrayOf(), 53),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 36))
            ))

        // The dialog gets both callbacks and is shown on the activity's supportFragmentManager
        // under a fixed tag. Calling this after the activity has saved its state makes the commit
        // throw IllegalStateException.
        NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                Base64Decryptor.decryptBase64(byteArrayOf(), 243),
                message,
                Base64Decryptor.decryptBase64(byteArrayOf(), 178),
                Base64Decryptor.decryptBase64(byteArrayOf(), 29),
                onConfirm,
                onCancel
            )
        ).show(activity.supportFragmentManager, Base64Decryptor.decryptBase64(byteArrayOf(), 4))
    }

    fun createTabView(title: String, tabs: List<NamedFlagRecord>): TxTab {
        // The constructor receives the application context from AppComponentHolder, not the
        // activity passed elsewhere in this class.
        return TxTab(AppComponentHolder.baseAppComponent.application()).apply {
            setupWithTabLayout(TxTab.TabData(title, tabs))
        }
    }
}
