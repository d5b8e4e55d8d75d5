package app.prefs

import android.content.SharedPreferences

// Adapter that writes a single key/value pair into a SharedPreferences.Editor.
class PrefsEditorAction(
    private val key: String,
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
