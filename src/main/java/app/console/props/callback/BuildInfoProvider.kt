/*
 * Builds an insertion-ordered map of device properties: brand, model, SDK level, a string returned
 * by a static single-String method of Build found by reflection, the detected ROM's name and the
 * project id from AppBootstrap. The ROM checks choose the argument passed to that reflective call,
 * and the found method is stored in a MethodCache before it is invoked. A failed lookup or
 * invocation is printed and leaves that entry as an empty string instead of throwing.
 */
package app.console.props.callback

import android.os.Build
import android.text.TextUtils
import app.config.AppBootstrap
import app.console.props.reflect.MethodCache
import app.system.rom.RomDetector
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.LinkedHashMap

internal class BuildInfoProvider : () -> Map<String, String> {
    override fun invoke(): Map<String, String> {
        val deviceInfo = LinkedHashMap<String, String>()
        val brand = android.os.Build.BRAND
        deviceInfo[Base64Decryptor.decryptBase64(byteArrayOf(), 101)] = brand
        deviceInfo[Base64Decryptor.decryptBase64(byteArrayOf(), 134)] = android.os.Build.MODEL
        // SDK_INT is stored as decimal text, for example 33 becomes "33".
        deviceInfo[KeyedByteDecoder.decode(byteArrayOf(), 217)] = android.os.Build.VERSION.SDK_INT.toString()
        val serialKey = Base64Decryptor.decryptBase64(byteArrayOf(), 24)
        val cache = MethodCache()
        // 后面的判断会覆盖前面的结果
        var default = ""
        if (RomDetector.isRomA()) {
            default = KeyedByteDecoder.decode(byteArrayOf(), 98)
        }
        if (RomDetector.isRomB()) {
            default = Base64Decryptor.decryptBase64(byteArrayOf(), 206)
        }
        if (RomDetector.isRomC()) {
            default = Base64Decryptor.decryptBase64(byteArrayOf(), 104)
        }
        if (RomDetector.isRomD()) {
            default = Base64Decryptor.decryptBase64(byteArrayOf(), 154)
        }
        // 反射方法只查找一次（双重检查）
        if (cache.method == null) {
            synchronized(cache) {
                if (cache.method == null) {
                    // A missing method is printed and yields null, so cache.method stays unset,
                    // getMethod below is null and the value becomes "".
                    val declaredMethod: Method? = try {
                        Build::class.java.getDeclaredMethod(
                            Base64Decryptor.decryptBase64(byteArrayOf(), 90),
                            String::class.java
                        )
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                        null
                    }
                    if (declaredMethod != null) {
                        // Marked accessible before caching, so the invoke below can reach a
                        // non-public method.
                        declaredMethod.isAccessible = true
                        cache.method = declaredMethod
                    }
                }
            }
        }
        val getMethod = cache.method
        val propValue = if (getMethod != null) {
            try {
                // The method is static, so the receiver is null; a null result is mapped to "".
                getMethod.invoke(null, default) as String? ?: ""
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
                ""
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
        // A non-empty result equal to one decoded constant is replaced by "", so that value is
        // never reported; an empty result stays empty either way.
        val serial = if (
            !TextUtils.isEmpty(propValue) && Base64Decryptor.decryptBase64(
                byteArrayOf(),
                250
            ) == propValue
        ) {
            ""
        } else {
            propValue
        }
        deviceInfo[serialKey] = serial
        val romKey = Base64Decryptor.decryptBase64(byteArrayOf(), 32)
        // Only the name of the detected ROM info is stored, not the object itself.
        val romValue = RomDetector.romInfo().name
        deviceInfo[romKey] = romValue
        deviceInfo[Base64Decryptor.decryptBase64(byteArrayOf(), 91)] =
            AppBootstrap.projectId()
        return deviceInfo
    }
}
