/*
 * Turns an incoming deep-link URI into navigation, then closes the activity. Paths that split into
 * three or more segments are matched by their second segment against DeepLinkAd positions, and a
 * match opens a fixed route with that position, the third segment and the query. Shorter paths go
 * to ResourceRegistry, whose callback stores a flag in MMKV and opens the resolved route.
 */
package app.deeplink2

import core.framework.base.kit.common.activity.CoroutineHelper
import app.log.EventLog
import app.lifecycle.init.MmkvStore
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.security.crypto.StringDecoder as ByteStrings
import app.ui.widget.pager.registry.ResourceRegistry
import app.security.crypto.StringDecoder as KeyedByteDecoder

import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd

/**
 * Handles incoming deep links: known ad positions open the ad page,
 * other short paths are resolved to an in-app route.
 */
class DeepLinkActivity : CoroutineHelper() {

    companion object {}

    override fun onInit() {
        val path = intent.data?.path
        val query = intent.data?.query

        // A missing URI or an empty path is logged as an error and closes the activity.
        if (path.isNullOrEmpty()) {
            EventLog.tag(KeyedByteDecoder.decode(byteArrayOf(), 253)).error(KeyedByteDecoder.decode(byteArrayOf(), 125))
            finish()
            return
        }

        EventLog.tag(KeyedByteDecoder.decode(byteArrayOf(), 253)).info(ByteStrings.decryptBase64(byteArrayOf(), 132) + path)
        val pathList = path.split(*arrayOf<String>())

        // A size of three guarantees that indexes 1 and 2 exist; this branch always finishes and
        // returns, so ResourceRegistry only sees shorter paths.
        if (pathList.size >= 3) {
            EventLog.tag(KeyedByteDecoder.decode(byteArrayOf(), 253)).info(ByteStrings.decryptBase64(byteArrayOf(), 2) + pathList[1] + ByteStrings.decryptBase64(byteArrayOf(), 164) + pathList[2])
            // No match yields null, which is only logged before finishing.
            val deepLinkAdType = DeepLinkAd.values().find { it.position == pathList[1] }

            if (deepLinkAdType != null) {
                Router.getInstance()
                    .build(KeyedByteDecoder.decode(byteArrayOf(), 147))
                    .withString(ByteStrings.decryptBase64(byteArrayOf(), 36), deepLinkAdType.position)
                    .withString(ByteStrings.decryptBase64(byteArrayOf(), 215), pathList[2])
                    .withString(KeyedByteDecoder.decode(byteArrayOf(), 90), query)
                    .navigation()
                finish()
            } else {
                EventLog.tag(KeyedByteDecoder.decode(byteArrayOf(), 253)).info(KeyedByteDecoder.decode(byteArrayOf(), 177) + path)
                finish()
            }
            return
        }

        // An empty resolved path skips the flag and navigation; otherwise the postcard is built,
        // the activity is finished, and navigation then runs with the wrapper's base context.
        ResourceRegistry.getInstance().resolve(path, query) { path: String ->
            if (path.isNotEmpty()) {
                MmkvStore.instance.kv.encode(KeyedByteDecoder.decode(byteArrayOf(), 242), true)
                val context = ARouterContext(this@DeepLinkActivity)
                val postcard = context.router.build(path)
                this@DeepLinkActivity.finish()
                postcard.navigation(context.baseContext)
            }
        }
    }
}
