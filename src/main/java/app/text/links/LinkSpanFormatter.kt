package app.text.links

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of the welcome and confirm dialogs: the dialog texts, and their link spans kept so
 * that LinkMovementMethod makes them clickable.
 */
class LinkSpanFormatter : ViewModel() {
    val textSubject = MutableLiveData<CharSequence>()
    val secondarySubject = MutableLiveData<CharSequence>()

    fun linkify(text: CharSequence): CharSequence = SpannableString(text)

    fun formatLinks(text: CharSequence): CharSequence = linkify(text)
}
