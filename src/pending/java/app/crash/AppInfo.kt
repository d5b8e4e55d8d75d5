/*
 * Gathers app identity values and hands them to RouteHelper. Both send functions join decoded text
 * fragments with the getMaxRetries value, the app name and the channel, then navigate with a
 * RouteParams built from that string and two decoded labels.
 */
package app.crash

import app.di.component.AppComponentHolder
import app.main.core.R
import app.security.crypto.StringDecoder as ByteStrings
import app.webview.client.RouteHelper
import app.config.AppBootstrap
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

fun getAppName(): String {
    return AppComponentHolder.baseAppComponent.context.getString(R.string.app_name)
}

// 拼接配置值、应用名与渠道信息，交给 RouteHelper 打开
fun sendAppInfo() {
    val route = ooO0o0oO.oo000oo0(byteArrayOf(), 59) + getMaxRetries() + ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 234) + getAppName() + ooO0o0oO.oo000oo0(byteArrayOf(), 64) + AppBootstrap.getChannel()
    val title = ooO0o0oO.oo000oo0(byteArrayOf(), 238)
    val subtitle = ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 240)
    RouteHelper.navigate(null, RouteHelper.RouteParams(route, title, subtitle))
}

// 读取配置项并转成整数，取不到或不是数字时返回 1
fun getMaxRetries(): Int {
    // toIntOrNull turns non-numeric text into null, so "3" yields 3 while "abc" yields 1.
    return AssetSource.provider.lookup(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 191)).toIntOrNull() ?: 1
}

fun sendAppDetails() {
    val details = ooO0o0oO.oo000oo0(byteArrayOf(), 105) + getMaxRetries() + ooO0o0oO.oo000oo0(byteArrayOf(), 105) + getAppName() + ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 143) + AppBootstrap.getChannel()
    val subtitle = ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 138)
    val title = ooO0o0oO.oo000oo0(byteArrayOf(), 76)
    // Here the subtitle value is passed second and the title third, the reverse of the order used
    // in sendAppInfo.
    RouteHelper.navigate(null, RouteHelper.RouteParams(details, subtitle, title))
}
