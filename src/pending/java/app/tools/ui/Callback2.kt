/*
 * Factory that builds a ToolsViewModel backed by a new ToolsRepository each time, and rejects any
 * other requested class.
 */
package app.tools.ui

import app.security.crypto.StringDecoder as ByteStrings
import app.tools.data.ToolsRepository
import androidx.lifecycle.ViewModelProvider as ComponentBuilder
import androidx.lifecycle.ViewModel as ComponentRef

class Callback2 : ComponentBuilder.Factory {
    override fun <T : ComponentRef> create(modelClass: Class<T>): T {
        // The check passes for ToolsViewModel or any of its supertypes. An unrelated ViewModel
        // class throws.
        if (!modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            throw IllegalArgumentException(ByteStrings.decode(byteArrayOf(), 81))
        }
        return ToolsViewModel(ToolsRepository()) as T
    }
}
