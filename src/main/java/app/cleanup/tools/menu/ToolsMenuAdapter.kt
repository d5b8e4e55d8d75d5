/*
 * Shows tool entries as rows in a RecyclerView, each with an icon, a title and a colored bar.
 * onCreateViewHolder inflates the row layout and wraps it in ToolItemHolder, which passes
 * debounced taps to the adapter's itemClickListener along with the tapped ToolItem. bind chooses
 * the title and bar color from the item's numeric type: types 101 to 104 show the item's own
 * subtitle, while the other types take both title and color from StringDecoder calls. For type 511
 * the icon also depends on the shared TorchController.torchOn flag, so that row only shows a new
 * torch state once it is bound again.
 */
package app.cleanup.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BaseBindingAdapter
import app.ads.view.click.setOnDebouncedClick
import app.cleanup.tools.R
import app.cleanup.tools.databinding.UrlUtils
import app.scenes.model.tools.data.ToolItem
import app.torch.TorchController as TorchState
import app.util.CoroutineUtils.setIcon as loadIcon
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder

class ToolsMenuAdapter : BaseBindingAdapter<ToolItem> () {
    override fun onCreateViewHolder(
        inflate: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the layout params resolve against it.
        val view = inflate.inflate(R.layout.cleanupx_tools_item_menu, parent, false)
        return ToolItemHolder(view)
    }
    /**
     * Declared inner so the holder can reach the outer adapter's itemClickListener and
     * adapterItems.
     */
    inner class ToolItemHolder(view : View ) : BindingViewHolder<ToolItem>(view) {

        init {
            // The listener is set once per holder rather than on every bind, so the row is
            // identified by the position read when the tap happens.
            view.setOnDebouncedClick{ clicked ->
                itemClickListener?.let { listener ->
                    val position = layoutPosition
                    // Looking the item up at tap time means a recycled holder reports the item it
                    // currently shows; the cast assumes every entry in adapterItems is a ToolItem.
                    listener.onItemClick(clicked, position, adapterItems[position] as ToolItem)
                }
            }
        }

        override fun bind(item: ToolItem) {
            // The cast assumes the binding created for this row layout is a UrlUtils; any other
            // binding type throws ClassCastException here.
            val subView = binding as UrlUtils

            subView.iconView.apply {
                // Every row first gets its icon from retryCount, and the 511 branch may replace it
                // afterwards.
                loadIcon(this,item.retryCount)
            }

            // Each branch sets both the title and the bar color, so a recycled holder never keeps
            // the previous row's values; any type not listed falls through to else.
            when(item.type){
                511 -> {
                    subView.apply {
                        title.apply {
                            text = StringDecoder.decryptString(byteArrayOf(), 71)
                        }
                        // Color.parseColor throws IllegalArgumentException when the decoded string
                        // is not a color it accepts, such as #RRGGBB, and that would abort the
                        // bind.
                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 94)))
                        // Fall back to the closed icon while the torch is not available
                        if (TorchState.torchOn) {
                            // With the torch on, this sets the same retryCount icon that was
                            // already loaded above.
                            loadIcon(iconView, item.retryCount)
                        } else {
                            loadIcon(iconView, R.drawable.cleanup_icon_tools_flashlight_close)
                        }
                    }

                }
                // Types 101 to 104 share one shape: the title comes from item.subtitle and only
                // the color argument differs.
                101 -> {
                    subView.apply {
                        title.apply {
                            text = item.subtitle
                        }

                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 176)))
                    }
                }
                102 -> {
                    subView.apply {
                        title.apply {
                            text = item.subtitle
                        }
                        colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 76)))
                    }
                }
                // From here on, apart from 101 to 104, each type decodes both its title and its
                // color, each with its own numeric argument.
                111 -> {
                    subView.apply {
                        title.apply {
                            text = StringDecoder.decryptString(byteArrayOf(), 182)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 130)))
                    }
                }
                103 -> {
                    subView.apply {
                        title.apply {
                            text = item.subtitle
                        }
                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 1)))
                    }
                }
                104 -> {
                    subView.apply {
                        title.apply {
                            text = item.subtitle
                        }
                        colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 104)))
                    }
                }
                211 -> {
                    subView.apply {
                        title.apply {
                            text = StringDecoder.decryptString(byteArrayOf(), 188)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 78)))
                    }
                }
                311 -> {
                    subView.apply {
                        title.apply {
                            text = ByteStrings.decrypt(byteArrayOf(), 63)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 158)))
                    }
                }
                411 -> {
                    subView.apply {
                        title.apply {
                            text = StringDecoder.decryptString(byteArrayOf(), 64)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 253)))
                    }
                }
                611 -> {
                    subView.apply {
                        title.apply {
                            text = StringDecoder.decryptString(byteArrayOf(), 69)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 212)))
                    }
                }
                811 -> {
                    subView.apply {
                        title.apply {
                            text = ByteStrings.decrypt(byteArrayOf(), 103)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 252)))
                    }
                }
                711 -> {
                    subView.apply {
                        title.apply {
                            text = ByteStrings.decrypt(byteArrayOf(), 7)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(byteArrayOf(), 125)))
                    }
                }
                else -> {
                    // Any type not matched above, 0 included, gets this default title and color.
                    subView.apply {
                        title.apply {
                            text = StringDecoder.decryptString(byteArrayOf(), 30)
                        }
                        colorBar.setBackgroundColor(Color.parseColor(ByteStrings.decrypt(byteArrayOf(), 237)))
                    }
                }
            }
        }
    }
}
