/*
 * Wraps ARouter navigation: each helper builds a postcard for a route, adds one string extra under
 * a decoded key, then navigates from the given context. The page, service and callback helpers use
 * a fixed decoded route and send their path argument as that extra, not as the route.
 */
package app.network.connectivity

import android.content.Context
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

fun navigateToPage(context: Context, path: String) {
    navigateWithParam(context, Base64Decryptor.decryptBase64(byteArrayOf(), 57), path)
}

fun navigateToService(context: Context, path: String) {
    navigateWithParam(context, Base64Decryptor.decryptBase64(byteArrayOf(), 162), path)
}

fun navigateWithParam(context: Context, routePath: String, param: String) {
    ARouter.getInstance().build(routePath).withString(StringDecoder.decode(byteArrayOf(), 164), param).navigation(context)
}

fun navigateWithCallback(context: Context, path: String, modifier: (Postcard) -> Unit) {
    navigateWithParamCallback(context, Base64Decryptor.decryptBase64(byteArrayOf(), 64), path, modifier)
}

fun navigateWithParamCallback(context: Context, routePath: String, param: String, block: (Postcard) -> Unit) {
    val postcard = ARouter.getInstance().build(routePath).withString(Base64Decryptor.decryptBase64(byteArrayOf(), 36), param)
    // Runs after the extra is set and before navigation, so the block can add fields to the
    // postcard.
    block.invoke(postcard)
    postcard.navigation(context)
}
