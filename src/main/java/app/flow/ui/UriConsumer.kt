package app.flow.ui

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

object UriConsumer : ValueConsumer<Uri> {
    // The received uri is deliberately ignored.
    override fun accept(t: Uri) {
    }
}
