/*
 * Runnable that opens an about-feed route from an AboutFragment. In a coroutine on the fragment's
 * lifecycle scope, it turns three AppBootstrap values into key=value pairs and joins them into a
 * query. It encodes that query as URL-safe Base64 and appends it to a decoded route path. It then
 * routes there through RouteHelper with decoded extra and group values. The raw and encoded
 * queries are logged when level 1 is loggable.
 */
package app.about.feed.open

import androidx.lifecycle.lifecycleScope
import app.util.CoroutineUtils
import app.config.AppBootstrap
import app.core.base.common.log.debug.DebugLogger
import app.feed.core.FeedSdk
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as DecodedConcat
import app.security.crypto.StringDecoder
import app.webview.client.RouteHelper
import com.vellafen.openlib.ui.about.AboutFragment
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

class AboutFeedLauncher(
    val fragment: AboutFragment
) : Runnable {

    override fun run() {
        val fragment = fragment
        FeedSdk.HOLDER.get()
        // Using the fragment's lifecycleScope means the routing is cancelled if the fragment is
        // destroyed before it runs.
        fragment.lifecycleScope.launch {
            // For example, the pairs (k1, v1) and (k2, v2) become "k1=v1" and "k2=v2", which are
            // then joined with the decoded separator.
            val query = listOf(
                StringDecoder.decode(byteArrayOf(), 68) to AppBootstrap.pN,
                StringDecoder.decode(byteArrayOf(), 255) to AppBootstrap.projectId,
                StringDecoder.decode(byteArrayOf(), 138) to AppBootstrap.lsn
            ).map { "${it.first}=${it.second}" }
                .joinToString(Base64Decryptor.decrypt(byteArrayOf(), 199)) { it }

            if (CoroutineUtils.isLoggable(1)) {
                DebugLogger.log(DecodedConcat.appendDecoded(byteArrayOf(), 206, StringBuilder(), query))
            }

            val encodedQuery =
                query.toByteArray().toByteString().base64Url()

            if (CoroutineUtils.isLoggable(1)) {
                DebugLogger.log(StringDecoder.decode(byteArrayOf(), 196) + encodedQuery)
            }

            val routePath = DecodedConcat.appendDecoded(byteArrayOf(), 248, StringBuilder(), encodedQuery)
            RouteHelper.routeTo(
                fragment.context, RouteHelper.RouteParams(
                    path = routePath,
                    extra = StringDecoder.decode(byteArrayOf(), 143),
                    group = StringDecoder.decode(byteArrayOf(), 137)
                )
            )
        }
    }
}
