/*
 * Renders each Int item as one footer line: the app name, a decoded string, the number and a fixed
 * trailing character. Only the number's text is drawn in a decoded color, through applyColorSpan.
 */
package app.scenes.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scenes.LayoutIds
import app.main.module.SceneResourceIds
import app.core.scenes.databinding.FooterBinding
import app.ui.binding2.BaseBindingAdapter
import app.context.AppContext
import app.util.applyColorSpan
import app.security.crypto.StringDecoder as ByteDecryptor
import app.security.crypto.StringDecoder as StringCipher

class TemperatureAdapter : BaseBindingAdapter<Int>() {
    public override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.scenes_item_home_footer, parent, false)
        return TemperatureHolder(view)
    }

    inner class TemperatureHolder constructor(view: View) : BindingViewHolder<Int>(view) {
        override fun bind(item: Int) {
            val time = item.toString()
            // Joins the app_name resource text, a StringDecoder result, the item's decimal text
            // and one fixed character in that order. For item 7 the line ends in 7 followed by
            // that character.
            val temperatureText: String =
                AppContext.get().getText(SceneResourceIds.app_name).toString() + StringCipher.decode(
                    byteArrayOf(), 24
                ) + time + '\u5929'
            (binding as FooterBinding).temperature.text =
                applyColorSpan(
                    temperatureText, arrayOf(time), Color.parseColor(
                        ByteDecryptor.decryptBase64(
                            byteArrayOf(),
                            171
                        )
                    )
                )
        }
    }
}
