package app.common.widget.text.style

import android.text.SpannableString
import app.util.applyColorSpan

/** Text styling for scene pages: PopupMessenger colours the keywords of an explain text. */
object ThemeResolver {

    object PopupMessenger {
        // The text with each keyword in the given colour.
        fun highlight(text: String, keywords: Array<String?>, color: Int): SpannableString =
            applyColorSpan(text, keywords, color)
    }
}
