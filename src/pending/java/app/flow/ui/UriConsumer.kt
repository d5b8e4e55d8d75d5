package app.flow.ui

import android.net.Uri
import reactive.core.functions.base.ValueConsumer

object UriConsumer : ValueConsumer<Uri?> {
    // The received uri is deliberately ignored.
    override fun accept(t: Uri?) {
    }
}
