package app.textcallback

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GalleryActivity {


    // Shows every new value in the bound text view
    class TextSetCallback(initialValue: String, private val gallery: GalleryActivity) :
        ObservableProperty<String>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            gallery.binding.contentText.text = newValue
        }
    }
}
