/*
 * Base for native-ad list templates: a GlideManagerHolder over NativeAd whose nested holder lets
 * each template expose its container, title, image and description views. Subclasses override only
 * the views their layout has, and the rest stay null.
 */
package app.news.ad.template

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.binding.GlideManagerHolder
import com.vellafen.api.biz.ad.entity.NativeAd

abstract class Callback2 : GlideManagerHolder<NativeAd>() {
    abstract class ImageViewHolder<DB : ViewDataBinding>(view: View) :
        BindingViewHolder<NativeAd>(view) {
        abstract val container: ViewGroup?
        open val titleView: TextView? get() = null
        open val imageView: ImageView? get() = null
        open val descriptionView: TextView? get() = null

        /**
         * Built once on first access, in the order container, title, description, image, with null
         * views skipped; a holder exposing only a container yields a one-element list.
         */
        private val views by lazy {
            mutableListOf<View>().apply {
                container?.let { add(it) }
                titleView?.let { add(it) }
                descriptionView?.let { add(it) }
                imageView?.let { add(it) }
            }
        }

        override fun bind(item: NativeAd) {
            // Always fails: the lateinit property needed for binding is never initialised.
            throw UninitializedPropertyAccessException()
        }
    }
}
