/*
 * Stores a RouteParams bundle in the shared RouteParamStore, creating the store on first use, then
 * starts an ARouter navigation to a decoded path. The put always comes before navigation, so the
 * bundle is already stored when the route is built. getService returns whatever that navigation
 * yields, cast to BiAction. navigate goes through an ARouterContext when given a Context and
 * through the global ARouter instance otherwise.
 */
package app.webview.client

import app.base.route.params.RouteParamStore
import app.lib.arch.core.mvvm.page.BiAction
import com.alibaba.android.arouter.launcher.ARouter as RouteBuilder
import app.security.crypto.StringDecoder as XorDecryptor
import app.security.crypto.StringDecoder as BuilderDecryptor
import app.security.crypto.StringDecoder as TextDecryptor
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.app.kt.ARouterContext

object RouteHelper {

    init {
        // Decrypted when the helper is loaded; the results are not used.
        XorDecryptor.decryptXor(byteArrayOf(), 230)
        TextDecryptor.decrypt(byteArrayOf(), 169)
    }

    /**
     * Mutable value holder in which every field except path has a default, so callers may pass
     * only path.
     */
    class RouteParams(
        var path: String,
        var group: String = "",
        var name: String = "",
        var extra: String = "",
        var replace: Boolean = false,
    ) {

        /**
         * Two instances are equal only when their runtime classes match and all five fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RouteParams

            if (path != other.path) return false
            if (group != other.group) return false
            if (name != other.name) return false
            if (extra != other.extra) return false
            if (replace != other.replace) return false

            return true
        }

        /**
         * Folds the five fields with the usual 31 multiplier, consistent with equals. Because the
         * fields are var, changing one alters the hash of an instance already held in a hash-based
         * collection.
         */
        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + group.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + extra.hashCode()
            result = 31 * result + if (replace) 1 else 0
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(XorDecryptor.decryptXor(byteArrayOf(), 38)).append(path)
                .append(TextDecryptor.decrypt(byteArrayOf(), 182)).append(group)
                .append(XorDecryptor.decryptXor(byteArrayOf(), 254)).append(name)
                .append(TextDecryptor.decrypt(byteArrayOf(), 46)).append(extra)
                .append(TextDecryptor.decrypt(byteArrayOf(), 170)).append(replace)
            return BuilderDecryptor.appendAndBuild(byteArrayOf(), 76, builder)
        }
    }


    @JvmStatic
    fun getService(params: RouteParams): BiAction {
        // Creates the store on first use, so the put below never works on a null instance.
        if (RouteParamStore.instance == null) {
            RouteParamStore.instance = RouteParamStore()
        }
        RouteParamStore.instance!!.put(XorDecryptor.decryptXor(byteArrayOf(), 94), params)
        // If navigation yields null or something that is not a BiAction, this cast throws.
        return RouteBuilder.getInstance()
            .build(XorDecryptor.decryptXor(byteArrayOf(), 244))
            .navigation() as BiAction
    }


    @JvmStatic
    fun navigate(
        context: Context?,
        params: RouteParams,
    ) {
        if (RouteParamStore.instance == null) {
            RouteParamStore.instance = RouteParamStore()
        }
        RouteParamStore.instance!!.put(TextDecryptor.decrypt(byteArrayOf(), 240), params)
        if (context != null) {
            val routerContext = ARouterContext(context)
            val path = XorDecryptor.decryptXor(byteArrayOf(), 38)
            val postcard: Postcard = routerContext.router.build(path)
            postcard.navigation(routerContext.baseContext)
        } else {
            RouteBuilder.getInstance()
                .build(TextDecryptor.decrypt(byteArrayOf(), 22))
                .navigation()
        }
    }
}
