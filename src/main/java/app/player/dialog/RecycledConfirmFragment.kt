/*
 * Shows a confirmation dialog for a list of media items, with one of two state views, title,
 * subtitle and message texts built from the first item's name and the item count, and a native ad
 * in a container. Callers must call updateItems before the view is created, because onCreateView
 * reads both the state string and the first list element. Button clicks go to listener objects
 * that are each built with this fragment, and getBinding exposes the binding from outside the
 * class.
 */
package app.player.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.library.ui.base.dialog.BaseDialogFragment as BaseDialog
import com.framework.ui.core.app.drawable.shape.RoundedDrawable as RoundedBackgroundDrawable
import app.config.pipeline.AdLoader
import ui.nativead.container.ContainerFactory
import app.gallery.data.entity.MediaItem
import app.player.cleanup.databinding.RecycledConfirmBinding
import app.gallery.ui2.NativeRenderHolder
import app.gallery.util.SpanFactory
import app.security.crypto.StringDecoder
import app.text.support.outline.StringOutlines
import app.security.crypto.StringDecoder as KeyedByteDecoder

internal class RecycledConfirmFragment : BaseDialog() {
    /**
     * Must hold at least one element by the time onCreateView runs.
     */
    private val items: MutableList<MediaItem> = ArrayList<MediaItem>()
    private lateinit var binding: RecycledConfirmBinding
    /**
     * Selects the visible state view; if it matches neither decoded value, both views keep their
     * inflated visibility.
     */
    private var state = ""
    /**
     * Declared lateinit, so reading it before it is assigned throws.
     */
    lateinit var listener: RecycledConfirmListener

    /**
     * Replaces the list contents rather than appending, and sets the state that onCreateView
     * reads.
     */
    public fun updateItems(list: List<MediaItem>, type: String) {
        this.state = type
        items.clear()
        items.addAll(list)
    }

    override fun getBackgroundDrawable(): Drawable {
        return RoundedBackgroundDrawable(getContext(), 0)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = RecycledConfirmBinding.inflate(inflater, parent, false)

        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so each matching branch shows one view
        // and hides the other.
        when (state) {
            KeyedByteDecoder.decode(byteArrayOf(), 249) -> {
                binding.primaryStateView.setVisibility(0)
                binding.secondaryStateView.setVisibility(8)
            }

            StringDecoder.decode(byteArrayOf(), 196) -> {
                binding.secondaryStateView.setVisibility(0)
                binding.primaryStateView.setVisibility(8)
            }
        }
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        binding.cancelButton.setOnClickListener(CancelClickListener(this))
        binding.actionButton.setOnClickListener(ItemClickListener(this))

        val count = items.size
        // Throws if the list is empty or the first item's displayName is null; only this first
        // item decides the labels for the whole list.
        val name: String = items.get(0).displayName!!
        var name2: String
        // A name that lacks the decoded substring gets the same decoded string as its label; any
        // other name gets a different one.
        val representClip = !name.contains(KeyedByteDecoder.decode(byteArrayOf(), 124))
        name2 = if (representClip) {
            KeyedByteDecoder.decode(byteArrayOf(), 124)
        } else {
            KeyedByteDecoder.decode(byteArrayOf(), 223)
        }
        val representMedia =
            name.contains(StringDecoder.decode(byteArrayOf(), 254))
        val text: String
        if (representMedia) {
            text = KeyedByteDecoder.decode(byteArrayOf(), 72)
        } else {
            text = StringDecoder.decode(byteArrayOf(), 170)
        }
        // The title is the chosen text plus a fixed suffix; the subtitle below reuses the same
        // text.
        binding.titleText.setText(text + KeyedByteDecoder.decode(byteArrayOf(), 40))
        binding.subtitleText.setText(
            StringOutlines.builderOf(
                byteArrayOf(),
                67,
                binding.subtitleText
            ).append(
                StringDecoder.decode(byteArrayOf(), 129)
            )
                .append(text)
                .toString()
        )

        // Color.parseColor throws IllegalArgumentException if the decoded color string cannot be
        // parsed.
        val factory = SpanFactory()
        val span = factory.createColoredText(
            StringOutlines.countWithSuffix(count, name2),
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 23)
            )
        )
        // The message is a prefix, then the colored count span, then a trailing text in a second
        // color.
        val span2 = SpannableStringBuilder()
        val append =
            span2.append(KeyedByteDecoder.decode(byteArrayOf(), 95)).append(span)
                .append(
                    factory.createColoredText(
                        KeyedByteDecoder.decode(byteArrayOf(), 190),
                        Color.parseColor(
                            StringDecoder.decode(byteArrayOf(), 217)
                        )
                    )
                )
        // The summary repeats the count span and follows it with its own colored tail.
        val span3 = SpannableStringBuilder()
        val append2 = span3.append(span).append(
            factory.createColoredText(
                StringDecoder.decode(byteArrayOf(), 114),
                Color.parseColor(
                    KeyedByteDecoder.decode(byteArrayOf(), 70)
                )
            )
        )
        binding.messageText.setText(append)
        binding.summaryText.setText(append2)
        // The completion callback is empty, so the load result is ignored.
        AdLoader.getInstance().loadAdWithOptions(
            KeyedByteDecoder.decode(byteArrayOf(), 107),
            ContainerFactory.wrap(binding.adContainer),
            this,
            NativeRenderHolder()
        ) {}

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }

    public interface RecycledConfirmListener {
        fun confirm()

        fun delete()
    }

    companion object {
        @JvmStatic
        public fun getBinding(fragment: RecycledConfirmFragment): RecycledConfirmBinding {
            return fragment.binding
        }
    }
}
